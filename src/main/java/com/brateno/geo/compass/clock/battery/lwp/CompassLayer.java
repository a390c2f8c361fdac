/*
 * Shows a compass needle image inside a holder entity and passes it an angle from rotateNeedle.
 * createSprites must run before setPosition, which reads the needle sprite's sizes and creates the
 * entities.
 */
package com.brateno.geo.compass.clock.battery.lwp;

import org.andengine.c.c_2;
import org.andengine.opengl.c.a.a.a_2;

import com.brateno.engine.EngineContext;

public class CompassLayer {

    private c_2 entity;
    private org.andengine.opengl.c.c.d needleSprite;
    private org.andengine.c.d.e needleEntity;
    private a_2 atlas;
    private EngineContext context;

    public CompassLayer(EngineContext context) {
        this.context = context;
    }

    public void createSprites() {
        atlas = new a_2(context.H(), 444, 444, org.andengine.opengl.c.f.f);
        // The result is discarded, so this image goes into the atlas at 0,0 but no sprite is kept
        // for it.
        org.andengine.opengl.c.a.a.b.a(atlas, context, "compass/compass_empty.png", 0, 0);
        needleSprite = org.andengine.opengl.c.a.a.b.a(atlas, context, "compass/compass.png", 1, 1);
        atlas.i();
    }

    public void rotateNeedle(float angle) {
        // Before setPosition, needleEntity is null and the call does nothing.
        if(needleEntity != null) {
            needleEntity.c(angle);
        }
    }

    public void setPosition(float x, float y) {
        entity = new org.andengine.c.a_2(x - needleSprite.b()/2, y - needleSprite.c()/2);
        needleEntity = new org.andengine.c.d.e(0, 0, needleSprite, context.G());
        entity.b(needleEntity);
    }


    public c_2 getEntity() {
        return entity;
    }
}
