// Stand-in for the drawing engine's vertex buffer manager: there is no renderer, so it holds nothing.
package org.andengine.opengl;

public class BufferManager {
}
