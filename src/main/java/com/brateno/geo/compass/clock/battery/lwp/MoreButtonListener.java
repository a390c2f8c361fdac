/*
 * Forwards a click on its view to the welcome activity's openMoreApps method.
 */
package com.brateno.geo.compass.clock.battery.lwp;

import android.view.View;

class MoreButtonListener
        implements View.OnClickListener {

    final WelcomeActivity activity;

    MoreButtonListener(WelcomeActivity welcomeActivity) {
        activity = welcomeActivity;
    }

    public void onClick(View view) {
        activity.openMoreApps();
    }

}
