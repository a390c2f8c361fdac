/*
 * Forwards a click on its view to the welcome activity's openLiveWallpaper method.
 */
package com.brateno.geo.compass.clock.battery.lwp;

import android.view.View;

class WallpaperButtonListener
        implements View.OnClickListener {

    final WelcomeActivity activity;

    WallpaperButtonListener(WelcomeActivity welcomeActivity) {
        activity = welcomeActivity;
    }

    public void onClick(View view) {
        activity.openLiveWallpaper();
    }

}
