/*
 * Checks the live wallpaper on a 1080x1920 surface shown through Start.show, with an orientation
 * sensor added first so the engine can register for it. Battery readings, heading events and
 * scroll offsets are injected and read back from the scene tree by child position. The clock is
 * driven by advancing the main looper's clock, and the settings test goes through the package
 * metadata the picker reads.
 */
package com.brateno.geo.compass.clock.battery.lwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import org.andengine.c.c_2;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    private ProxyWallpaperService service;
    private WallpaperService.Engine engine;
    private ShadowSensorManager sensors;
    private Sensor heading;

    @Before
    public void showWallpaper() {
        service = Robolectric.setupService(ProxyWallpaperService.class);
        sensors = shadowOf((SensorManager) service.getSystemService(Context.SENSOR_SERVICE));
        heading = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        sensors.addSensor(heading);
        engine = Start.show(service);
    }

    private c_2 scene() {
        return service.getSceneEngine().getScene();
    }

    /**
     * Index 0, 1 or 2 picks the hour, minute or second hand under the clock's first child.
     */
    private c_2 hand(int index) {
        return scene().getChildren().get(1).getChildren().get(0).getChildren().get(index);
    }

    /**
     * Not sticky, because the engine is already listening; idling the main looper delivers the
     * broadcast.
     */
    private void battery(int level, int scale) {
        service.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, scale));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sceneIsCentredAndFollowsBatteryHeadingAndScroll() {
        assertEquals(540f, scene().getX(), 0f);
        assertEquals(960f, scene().getY(), 0f);
        c_2 compass = scene().getChildren().get(0);
        // Child positions are relative to the scene centre: the compass sits 221 left of it and
        // the battery group 175 left.
        assertEquals(-221f, compass.getX(), 0f);
        org.andengine.c.d.a_2 gauge =
                (org.andengine.c.d.a_2) scene().getChildren().get(2).getChildren().get(0);
        assertEquals(-175f, scene().getChildren().get(2).getX(), 0f);

        battery(57, 100);
        assertEquals(5, gauge.getTileIndex());
        battery(100, 100);
        assertEquals(10, gauge.getTileIndex());
        // 150 of 200 is 75%, which the gauge shows as tile 7, just as 57% shows tile 5.
        battery(150, 200);
        assertEquals(7, gauge.getTileIndex());

        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(heading).setValues(new float[] {90f, 0f, 0f}).build());
        assertEquals(-90f, compass.getChildren().get(0).getRotation(), 0f);

        // xPixelOffset -300 moves the scene to 540 - 300 = 240, and yPixelOffset 0 leaves it at
        // 960.
        engine.onOffsetsChanged(0.5f, 0f, 0.25f, 0f, -300, 0);
        assertEquals(240f, scene().getX(), 0f);
        assertEquals(960f, scene().getY(), 0f);
    }

    @Test
    public void handsShowTimeEachSecondWhileVisible() {
        for (int attempt = 0; ; attempt++) {
            Calendar before = Calendar.getInstance();
            // Set to -1 so that only a tick during the idle can give the second hand a real angle.
            hand(2).c(-1f);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Calendar after = Calendar.getInstance();
            // If the second changed while idling, the tick may have read either second, so the
            // loop retries; after three retries it asserts anyway.
            if (before.get(Calendar.SECOND) != after.get(Calendar.SECOND) && attempt < 3) {
                continue;
            }
            int h = after.get(Calendar.HOUR);
            int m = after.get(Calendar.MINUTE);
            int s = after.get(Calendar.SECOND);
            // The hour hand moves 30 degrees an hour, plus half a degree a minute and s/120 a
            // second; at 3:20:30 that is 90 + 10 + 0.25 = 100.25.
            assertEquals(30f * h + 0.5f * m + s / 120f, hand(0).getRotation(), 0.001f);
            assertEquals(6f * m + 0.1f * s, hand(1).getRotation(), 0.001f);
            assertEquals(6f * s, hand(2).getRotation(), 0.001f);
            break;
        }

        // Once hidden, the tick is removed, so the -1 survives two seconds, and the sensor
        // listener is gone.
        engine.onVisibilityChanged(false);
        hand(2).c(-1f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(-1f, hand(2).getRotation(), 0f);
        assertTrue(sensors.getListeners().isEmpty());
    }

    @Test
    public void settingsOpenFromThePicker() throws Exception {
        Intent wallpapers = new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(service.getPackageName());
        ResolveInfo resolved = service.getPackageManager()
                .queryIntentServices(wallpapers, PackageManager.GET_META_DATA).get(0);
        // WallpaperInfo reads the wallpaper metadata from the manifest, so this checks the
        // picker's settings link, not just the class.
        WallpaperInfo info = new WallpaperInfo(service, resolved);
        assertEquals(ProxyWallpaperSettings.class.getName(), info.getSettingsActivity());
        Activity settings = Robolectric.setupActivity(ProxyWallpaperSettings.class);
        assertFalse(settings.isFinishing());
    }
}
