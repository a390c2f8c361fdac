package com.brateno.geo.compass.clock.battery.lwp;

import org.andengine.c.c_2;
import org.andengine.opengl.c.a.a.a_2;

import com.brateno.engine.EngineContext;

public class BatteryLevelLayer{

    private EngineContext activity;
    private c_2 entity;
    private a_2 vertexBuffer;
    private org.andengine.opengl.c.c.f sprite;
    private org.andengine.c.d.a_2 levelModifier;

    public BatteryLevelLayer(EngineContext activity) {
        this.activity = activity;
    }

    public void createSprites() {
        vertexBuffer = new a_2(activity.H(), 3850, 350, org.andengine.opengl.c.f.f);
        sprite = org.andengine.opengl.c.a.a.b.a(vertexBuffer, activity, "battery/battery_level.png", 0,0,11,1);
        vertexBuffer.i();
    }

    /**
     * Needs createSprites first, because it reads sprite.
     */
    public void setPosition(float x, float y) {
        entity = new org.andengine.c.a_2(x - sprite.b()/2, y - sprite.c()/2);
        levelModifier = new org.andengine.c.d.a_2(0, 0, sprite, activity.G());
        entity.b(levelModifier);
    }

    /**
     * Needs setPosition first, which creates levelModifier. The value is clamped to 0..100 and
     * integer-divided by ten, giving 0..10; for example 57 gives 5 and 100 gives 10.
     */
    public void setLevel(int value){
        if (value < 0) {
            value = 0;
        }
        if (value > 100) {
            value = 100;
        }
        levelModifier.a(value/10);
    }

    public c_2 getEntity() {
        return entity;
    }
}
