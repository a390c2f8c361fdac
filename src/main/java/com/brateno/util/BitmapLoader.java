/*
 * Decodes the image behind a URL string of any scheme java.net.URL opens, file included, closing
 * the stream on every path; a malformed URL counts as an IOException too.
 */
package com.brateno.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Loads an image from a URL.
 */
public class BitmapLoader {

    /**
     * Returns null when the image can't be read or decoded.
     */
    public static Bitmap loadBitmap(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
