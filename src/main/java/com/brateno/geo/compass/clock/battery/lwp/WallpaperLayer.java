/*
 * Combines the compass, clock and battery layers under one scene entity and forwards updates to
 * them. The calls must run in order: createLayers loads every layer's images, and setPosition then
 * builds each layer at 0,0 and attaches it to a new scene.
 */
package com.brateno.geo.compass.clock.battery.lwp;

import org.andengine.c.a_2;
import org.andengine.c.c_2;

import com.brateno.engine.EngineContext;

public class WallpaperLayer{

    private c_2 scene;
    private EngineContext context;

    private CompassLayer compassLayer = null;
    private ClockLayer clockLayer = null;
    private BatteryLevelLayer batteryLayer = null;

    public WallpaperLayer(EngineContext context) {
        this.context = context;
        compassLayer = new CompassLayer(context);
        clockLayer =  new ClockLayer(context);
        batteryLayer = new BatteryLevelLayer(context);
    }

    public void createLayers() {
        compassLayer.createSprites();
        clockLayer.createSprites();
        batteryLayer.createSprites();
    }

    public void rotateCompass(float angle) {
        // The layers are set in the constructor and never cleared, so these null checks always
        // pass.
        if(compassLayer != null) {
            compassLayer.rotateNeedle(angle);
        }
    }

    public void setPosition(float x, float y){
        // Each call creates a new scene, so getScene returns null before the first call.
        scene = new a_2(x, y);
        compassLayer.setPosition(0, 0);
        clockLayer.layout(0, 0);
        batteryLayer.setPosition(0, 0);
        scene.b(compassLayer.getEntity());
        scene.b(clockLayer.getEntity());
        scene.b(batteryLayer.getEntity());
    }


    public void setBatteryLevel(int value) {
        if(batteryLayer != null) {
            batteryLayer.setLevel(value);
        }
    }

    public void updateClock(){
        if(clockLayer != null) {
            clockLayer.updateTime();
        }
    }

    /**
     * Needs setPosition first, because scene is null until then.
     */
    public void moveScene(float offset, float pixelOffset) {
        scene.a_(offset, pixelOffset);
    }

    public c_2 getScene() {
        return scene;
    }

    public void onResume() {
        updateClock();
    }

}
