// Stand-in for the drawing engine's plain entity: a node of the scene tree, drawing nothing.
package org.andengine.c;

public class a_2 extends c_2 {

    public a_2(float x, float y) {
        super(x, y);
    }
}
