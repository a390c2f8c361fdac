/*
 * Schedules the repeating feed alarm again for any broadcast it receives, through AlarmScheduler.
 */
package com.brateno.geo.compass.clock.battery.lwp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brateno.util.AlarmScheduler;

public class PollReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AlarmScheduler.scheduleAlarm(context);
    }

}
