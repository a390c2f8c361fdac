/*
 * Draws an analog clock from four images: a face with hour, minute and second hands placed as
 * children of it. createSprites loads all four into one atlas at stacked offsets, and layout
 * builds the entities from those sprites, so it must come after createSprites. updateTime reads
 * the current local time and passes each hand an angle; it needs layout first, since the hand
 * entities are created there.
 */
package com.brateno.geo.compass.clock.battery.lwp;

import java.util.Calendar;

import org.andengine.c.c_2;
import org.andengine.opengl.c.a.a.a_2;

import com.brateno.engine.EngineContext;

public class ClockLayer{

    /**
     * Degrees per unit on a full 360 turn: 6 for each second and each minute, and 30 for each
     * hour.
     */
    public static float secondsStep = 360f/60f;
    public static float minutesStep = 360f/60f;
    public static float hoursStep = 360f/12f;

    private EngineContext context;
    private c_2 root;
    private org.andengine.opengl.c.c.d faceSprite;
    private org.andengine.c.d.e faceEntity;
    private org.andengine.opengl.c.c.d hourSprite;
    private org.andengine.c.d.e hourEntity;
    private org.andengine.opengl.c.c.d minuteSprite;
    private org.andengine.c.d.e minuteEntity;
    private org.andengine.opengl.c.c.d secondSprite;
    private org.andengine.c.d.e secondEntity;
    private a_2 atlas;

    public ClockLayer(EngineContext context) {
        this.context = context;
    }

    public void createSprites() {
        atlas = new a_2(context.H(), 352, 1405, org.andengine.opengl.c.f.f);
        faceSprite = org.andengine.opengl.c.a.a.b.a(atlas, context, "clock/clock.png", 1, 1);
        hourSprite = org.andengine.opengl.c.a.a.b.a(atlas, context, "clock/hour_hand.png", 1, 351);
        minuteSprite = org.andengine.opengl.c.a.a.b.a(atlas, context, "clock/minute_hand.png", 1, 701);
        secondSprite = org.andengine.opengl.c.a.a.b.a(atlas, context, "clock/second_hand.png", 1, 1051);
        atlas.i();
    }

    public void layout(float x, float y) {
        root = new org.andengine.c.a_2(x - faceSprite.b()/2, y - faceSprite.c()/2);
        // The hands use the hour hand's size for their offset, so all three hands share one
        // position relative to the face.
        float handsDx = (faceSprite.b()/2)- hourSprite.b()/2;
        float handsDy = (faceSprite.c()/2) - hourSprite.c()/2;

        faceEntity = new org.andengine.c.d.e(0, 0, faceSprite, context.G());
        hourEntity = new org.andengine.c.d.e(handsDx, handsDy, hourSprite, context.G());
        faceEntity.b(hourEntity);
        minuteEntity = new org.andengine.c.d.e(handsDx, handsDy, minuteSprite, context.G());
        faceEntity.b(minuteEntity);
        secondEntity = new org.andengine.c.d.e(handsDx, handsDy, secondSprite, context.G());
        faceEntity.b(secondEntity);
        root.b(faceEntity);
    }

    public void updateTime() {
        Calendar calendar = Calendar.getInstance();
        int seconds = calendar.get(Calendar.SECOND);
        int minutes = calendar.get(Calendar.MINUTE);
        // Calendar.HOUR is 0..11, so noon and midnight both give 0 and an angle of 0.
        int hours = calendar.get(Calendar.HOUR);

        secondEntity.c(seconds * secondsStep);
        // Adds 0.1 degree per second; for example 15 minutes 30 seconds gives 90 + 3 = 93.
        minuteEntity.c(minutes * minutesStep + (minutesStep / 60f) * seconds);
        // Hours give 30 degrees each, minutes 0.5 each and seconds 1/120 each; for example 3:30:00
        // gives 90 + 15 = 105.
        hourEntity.c(hours * hoursStep + (minutes * (hoursStep / 60f)) + seconds * ((hoursStep / 60f)/60f));

    }


    public c_2 getEntity() {
        return root;
    }
}
