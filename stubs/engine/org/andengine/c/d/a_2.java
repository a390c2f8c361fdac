// Stand-in for the drawing engine's tiled sprite: an entity that shows one tile of a tiled
// region, drawing nothing.
package org.andengine.c.d;

import org.andengine.opengl.BufferManager;
import org.andengine.opengl.c.c.f;

public class a_2 extends org.andengine.c.a_2 {

    private int tileIndex;

    /**
     * Region and buffers are ignored here, while the engine's tiled sprite takes its tiles from
     * the region and its vertex buffer from the buffer manager.
     */
    public a_2(float x, float y, f region, BufferManager buffers) {
        super(x, y);
    }

    /** Sets the tile shown, counted along the rows from the top left. */
    public void a(int tileIndex) {
        this.tileIndex = tileIndex;
    }

    public int getTileIndex() {
        return tileIndex;
    }
}
