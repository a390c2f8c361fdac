/*
 * Gives each wallpaper service built on it one texture manager, one buffer manager and one scene
 * engine. All three are made with the service object and are handed to every caller of H, G and
 * getSceneEngine, so all engines and layers share them.
 */
package com.brateno.engine;

import android.service.wallpaper.WallpaperService;

import org.andengine.SceneEngine;
import org.andengine.opengl.BufferManager;
import org.andengine.opengl.TextureManager;

/**
 * The Context that the layers receive: a wallpaper service that holds the drawing engine and its
 * texture and buffer managers.
 */
public abstract class EngineContext extends WallpaperService {

    private final TextureManager textureManager = new TextureManager();
    private final BufferManager bufferManager = new BufferManager();
    private final SceneEngine sceneEngine = new SceneEngine();

    public TextureManager H() {
        return textureManager;
    }

    public BufferManager G() {
        return bufferManager;
    }

    public SceneEngine getSceneEngine() {
        return sceneEngine;
    }
}
