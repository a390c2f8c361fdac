/*
 * Shows one battery graphic inside a holder entity and passes it a 0..10 value derived from a
 * 0..100 level. The calls must run in order: createSprites loads "battery/battery_level.png" into
 * the atlas, setPosition builds entity and levelEntity from that sprite, and setLevel then updates
 * levelEntity. getEntity returns null until setPosition has run.
 */
package com.brateno.geo.compass.clock.battery.lwp;

import org.andengine.c.c_2;
import org.andengine.opengl.c.a.a.a_2;

import com.brateno.engine.EngineContext;

public class BatteryLevelLayer{

    private EngineContext context;
    private c_2 entity;
    private a_2 atlas;
    private org.andengine.opengl.c.c.f sprite;
    private org.andengine.c.d.a_2 levelEntity;

    public BatteryLevelLayer(EngineContext context) {
        this.context = context;
    }

    public void createSprites() {
        atlas = new a_2(context.H(), 3850, 350, org.andengine.opengl.c.f.f);
        sprite = org.andengine.opengl.c.a.a.b.a(atlas, context, "battery/battery_level.png", 0,0,11,1);
        atlas.i();
    }

    public void setPosition(float x, float y) {
        // Subtracts half of sprite.b() and sprite.c() from x and y, so this needs createSprites
        // first; each call replaces both entities.
        entity = new org.andengine.c.a_2(x - sprite.b()/2, y - sprite.c()/2);
        levelEntity = new org.andengine.c.d.a_2(0, 0, sprite, context.G());
        entity.b(levelEntity);
    }

    /**
     * Needs setPosition first, which creates levelEntity. The value is clamped to 0..100 and
     * integer-divided by ten, giving 0..10; for example 57 gives 5 and 100 gives 10.
     */
    public void setLevel(int value){
        if (value < 0) {
            value = 0;
        }
        if (value > 100) {
            value = 100;
        }
        levelEntity.a(value/10);
    }

    public c_2 getEntity() {
        return entity;
    }
}
