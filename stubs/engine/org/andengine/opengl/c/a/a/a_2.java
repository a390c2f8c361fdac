// Stand-in for the drawing engine's texture atlas; with no renderer there is nothing to load.
package org.andengine.opengl.c.a.a;

import org.andengine.opengl.TextureManager;
import org.andengine.opengl.c.f;

public class a_2 {

    /**
     * Every argument is dropped here, whereas the engine's atlas keeps its size, options and
     * texture manager.
     */
    public a_2(TextureManager textures, int width, int height, f options) {
    }

    /** Loads the atlas; without a renderer there is nothing to upload. */
    public void i() {
    }
}
