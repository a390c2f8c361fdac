// Stand-in for the drawing engine's texture region: the size of a rectangle of an atlas.
package org.andengine.opengl.c.c;

public class d {

    private final int width;
    private final int height;

    public d(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The width. */
    public float b() {
        return width;
    }

    /** The height. */
    public float c() {
        return height;
    }
}
