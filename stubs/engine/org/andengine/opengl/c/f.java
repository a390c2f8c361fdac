// Stand-in for the drawing engine's texture options; with no renderer there is nothing to set.
package org.andengine.opengl.c;

public class f {

    public static final f f = new f();
}
