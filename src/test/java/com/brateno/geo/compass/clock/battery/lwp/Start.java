/*
 * Primes the shadowed sensor manager and a sticky battery reading before the engine is shown, so
 * the first readings reach the scene through the same registration paths as on a device. It then
 * reads the scene back by child position: 0 is the compass, 1 is the clock whose first child holds
 * the hour, minute and second hands, and 2 is the battery gauge.
 */
package com.brateno.geo.compass.clock.battery.lwp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.widget.TextView;

import org.andengine.c.c_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/**
 * Starts the app in its host as a user would: opens the welcome screen, then shows the live
 * wallpaper on a 1080x1920 surface of a device at 80% battery heading 45 degrees east of north,
 * and prints what each shows. Run by the README's start command; not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        Activity welcome = Robolectric.setupActivity(ProxyOpenApplication.class);
        System.out.println("Welcome screen: " + welcome.getTitle());
        System.out.println("  " + text(welcome, R.id.wallpaper_text));
        System.out.println("  [" + text(welcome, R.id.wallpaper_button) + "] ["
                + text(welcome, R.id.wallpaper_settings) + "] ["
                + welcome.findViewById(R.id.wallpaper_imageMore).getContentDescription() + "]");

        ProxyWallpaperService service = Robolectric.setupService(ProxyWallpaperService.class);
        ShadowSensorManager sensors = shadowOf((SensorManager) service.getSystemService(Context.SENSOR_SERVICE));
        Sensor heading = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        // Registered before show, since startListening asks for the default orientation sensor
        // when it registers.
        sensors.addSensor(heading);
        // Sent sticky so that the receiver registered later in show still gets 80 of 100 at once.
        service.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
        show(service);
        // A heading of 45 should leave the needle at -45.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(heading).setValues(new float[] {45f, 0f, 0f}).build());
        // Runs the main-looper work pending now, such as the battery broadcast.
        shadowOf(Looper.getMainLooper()).idle();

        c_2 scene = service.getSceneEngine().getScene();
        c_2 face = scene.getChildren().get(1).getChildren().get(0);
        System.out.println("Wallpaper scene at " + scene.getX() + ", " + scene.getY());
        System.out.println("  compass needle: " + scene.getChildren().get(0).getChildren().get(0).getRotation() + " deg");
        System.out.println("  clock hands (hour, minute, second): " + face.getChildren().get(0).getRotation()
                + ", " + face.getChildren().get(1).getRotation() + ", " + face.getChildren().get(2).getRotation() + " deg");
        // Other tests show that 57% gives tile 5, 75% gives tile 7 and 100% gives tile 10.
        System.out.println("  battery tile: " + ((org.andengine.c.d.a_2) scene.getChildren().get(2)
                .getChildren().get(0)).getTileIndex() + " of 0..10");
    }

    /** Creates the wallpaper's engine as the system does and shows it on a 1080x1920 surface. */
    static WallpaperService.Engine show(ProxyWallpaperService service) {
        // Same order as the system: create, then size the surface, which installs the scene, then
        // show, which starts listening.
        WallpaperService.Engine engine = service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 1080, 1920);
        engine.onVisibilityChanged(true);
        return engine;
    }

    /**
     * Assumes the view under id is a TextView.
     */
    private static CharSequence text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }
}
