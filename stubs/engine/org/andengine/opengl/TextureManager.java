// Stand-in for the drawing engine's texture manager: there is no renderer, so it holds nothing.
package org.andengine.opengl;

public class TextureManager {
}
