// Stand-in for the drawing engine's entity, which can't be had here: it keeps its position,
// rotation and children as the callers set them, and draws nothing.
package org.andengine.c;

import java.util.ArrayList;
import java.util.List;

public abstract class c_2 {

    private float x;
    private float y;
    private float rotation;
    private final List<c_2> children = new ArrayList<c_2>();

    protected c_2(float x, float y) {
        a_(x, y);
    }

    /** Sets the position. */
    public void a_(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** Attaches a child. */
    public void b(c_2 child) {
        // Adds the child without any parent check, so one entity can be attached twice or under
        // two parents; the engine's entity throws when given a child that already has a parent.
        children.add(child);
    }

    /** Sets the rotation in degrees, clockwise. */
    public void c(float degrees) {
        rotation = degrees;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getRotation() {
        return rotation;
    }

    public List<c_2> getChildren() {
        return children;
    }
}
