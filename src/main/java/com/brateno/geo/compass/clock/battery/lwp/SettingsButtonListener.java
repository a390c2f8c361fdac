/*
 * Forwards a click on its view to the welcome activity's openWallpaperSettings method.
 */
package com.brateno.geo.compass.clock.battery.lwp;

import android.view.View;

class SettingsButtonListener
        implements View.OnClickListener {

    final WelcomeActivity activity;

    SettingsButtonListener(WelcomeActivity welcomeActivity) {
        activity = welcomeActivity;
    }

    public void onClick(View view) {
        activity.openWallpaperSettings();
    }

}
