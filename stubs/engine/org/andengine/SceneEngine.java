// Stand-in for the drawing engine itself: it holds the scene that it shows, and draws nothing.
package org.andengine;

import org.andengine.c.c_2;

public class SceneEngine {

    private c_2 scene;

    public void setScene(c_2 scene) {
        this.scene = scene;
    }

    public c_2 getScene() {
        return scene;
    }
}
