/*
 * Sets a repeating wake-up alarm that broadcasts to AlarmReceiver, which starts the feed download.
 */
package com.brateno.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.brateno.geo.compass.clock.battery.lwp.AlarmReceiver;

import java.util.Calendar;

public class AlarmScheduler {

    /**
     * One day in milliseconds, used both as the first delay and as the repeat period.
     */
    public static long interval = AlarmManager.INTERVAL_DAY;

    public static void scheduleAlarm(Context context) {
        Intent poller = new Intent(context, AlarmReceiver.class);
        // The request code is always 0 for the same receiver, so each call yields the same
        // PendingIntent. setRepeating with that intent replaces any alarm already set.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
                poller, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The first alarm fires one interval after the call, not immediately.
        long when = Calendar.getInstance().getTimeInMillis() + interval;
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, when, interval, pendingIntent);
    }

}
