// Stand-in for the drawing engine's region factory: a region takes its size from the asset image.
package org.andengine.opengl.c.a.a;

import android.content.Context;
import android.graphics.BitmapFactory;

import org.andengine.opengl.c.c.d;
import org.andengine.opengl.c.c.f;

import java.io.IOException;
import java.io.InputStream;

public class b {

    /** A region of the atlas at x, y, as large as the image. */
    public static d a(a_2 atlas, Context context, String asset, int x, int y) {
        // The atlas, x and y go unused, so nothing is placed in the atlas as the engine's factory
        // would do; only the image's size is read.
        BitmapFactory.Options size = readSize(context, asset);
        return new d(size.outWidth, size.outHeight);
    }

    /** A region of the atlas at x, y, as large as the image, split into columns and rows of tiles. */
    public static f a(a_2 atlas, Context context, String asset, int x, int y, int columns, int rows) {
        BitmapFactory.Options size = readSize(context, asset);
        return new f(size.outWidth, size.outHeight, columns, rows);
    }

    private static BitmapFactory.Options readSize(Context context, String asset) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getAssets().open(asset)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new IllegalArgumentException("No asset " + asset, e);
        }
        return options;
    }
}
