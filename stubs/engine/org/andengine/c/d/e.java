// Stand-in for the drawing engine's sprite: an entity that shows one texture region, drawing nothing.
package org.andengine.c.d;

import org.andengine.opengl.BufferManager;
import org.andengine.opengl.c.c.d;

public class e extends org.andengine.c.a_2 {

    /**
     * Ignores region and buffers, which the engine's sprite uses to draw.
     */
    public e(float x, float y, d region, BufferManager buffers) {
        super(x, y);
    }
}
