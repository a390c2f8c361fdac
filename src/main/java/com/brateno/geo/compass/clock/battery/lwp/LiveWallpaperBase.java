/*
 * Each engine the system asks for builds its own WallpaperLayer and puts that layer's scene into
 * the shared scene engine when the surface is sized. While visible, the engine feeds the layer
 * from three sources: orientation events, battery broadcasts and a one-second main-thread tick.
 * When hidden or destroyed, it drops all three. The listening flag keeps those registrations
 * paired across the visibility, surface and destroy callbacks.
 */
package com.brateno.geo.compass.clock.battery.lwp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;
import android.view.SurfaceHolder;

import com.brateno.engine.EngineContext;

/**
 * Shows a WallpaperLayer centred on the surface and keeps it live while the wallpaper is visible:
 * the needle follows the heading, the gauge the battery level, the hands the time each second,
 * and the scene the home-screen scroll.
 */
public abstract class LiveWallpaperBase extends EngineContext {

    @Override
    public Engine onCreateEngine() {
        return new LayerEngine();
    }

    class LayerEngine extends Engine implements SensorEventListener, Runnable {

        private final Handler handler = new Handler(Looper.getMainLooper());
        private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Integer percentage: level 150 of scale 200 gives 150*100/200 = 75, while a
                // missing level reads as 0 and a missing scale as 100.
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                layer.setBatteryLevel(level * 100 / scale);
            }
        };
        private WallpaperLayer layer;
        private float centreX;
        private float centreY;
        /**
         * True between startListening and stopListening, so the sensor, receiver and tick are
         * never registered twice. It also means unregisterReceiver, which throws for a receiver
         * that isn't registered, is only called after registration.
         */
        private boolean listening;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            layer = new WallpaperLayer(LiveWallpaperBase.this);
            layer.createLayers();
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            // Surface centre, e.g. 1080x1920 gives 540, 960; it is kept so that scroll offsets can
            // be added to it later.
            centreX = width / 2f;
            centreY = height / 2f;
            layer.setPosition(centreX, centreY);
            getSceneEngine().setScene(layer.getScene());
            // The new scene starts blank: listening again brings the battery level and time back.
            if (listening) {
                stopListening();
                startListening();
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible && !listening) {
                startListening();
            } else if (!visible && listening) {
                stopListening();
            }
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep,
                float yOffsetStep, int xPixelOffset, int yPixelOffset) {
            // A scroll of xPixelOffset -300 on a 1080-wide surface puts the scene at 540 - 300 =
            // 240.
            layer.moveScene(centreX + xPixelOffset, centreY + yPixelOffset);
        }

        @Override
        public void onDestroy() {
            if (listening) {
                stopListening();
            }
            super.onDestroy();
        }

        private void startListening() {
            listening = true;
            SensorManager sensors = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            sensors.registerListener(this, sensors.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                    SensorManager.SENSOR_DELAY_UI);
            // The battery broadcast is sticky, so registering brings the last reading without
            // waiting for the level to change.
            registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            layer.onResume();
            // The first tick is due a second out; run reposts itself each time, so only
            // removeCallbacks in stopListening ends the chain.
            handler.postDelayed(this, DateUtils.SECOND_IN_MILLIS);
        }

        private void stopListening() {
            listening = false;
            ((SensorManager) getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
            unregisterReceiver(batteryReceiver);
            handler.removeCallbacks(this);
        }

        /** The clock's tick. */
        @Override
        public void run() {
            layer.updateClock();
            handler.postDelayed(this, DateUtils.SECOND_IN_MILLIS);
        }

        /** values[0] is the heading in degrees east of north; turning back by it points north. */
        @Override
        public void onSensorChanged(SensorEvent event) {
            // A heading of 90 turns the needle to -90.
            layer.rotateCompass(-event.values[0]);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }
}
