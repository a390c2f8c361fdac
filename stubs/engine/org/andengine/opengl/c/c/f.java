// Stand-in for the drawing engine's tiled texture region: a rectangle of an atlas split into
// columns and rows of equal tiles.
package org.andengine.opengl.c.c;

public class f {

    private final d tile;

    public f(int width, int height, int columns, int rows) {
        tile = new d(width / columns, height / rows);
    }

    /** The width of one tile. */
    public float b() {
        return tile.b();
    }

    /** The height of one tile. */
    public float c() {
        return tile.c();
    }
}
