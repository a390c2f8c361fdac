/*
 * Launches the welcome activity once and walks through its buttons in order, reading each started
 * intent off the shadow activity. The order matters because each getNext call consumes one intent.
 * The picker result must come last, since it finishes the activity.
 */
package com.brateno.geo.compass.clock.battery.lwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void launchSchedulesPollAndButtonsOpenPickerSettingsAndMoreApps() {
        Activity activity = Robolectric.setupActivity(ProxyOpenApplication.class);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        // Opening the screen alone schedules the daily poll.
        assertEquals(AlarmManager.INTERVAL_DAY, alarms.getScheduledAlarms().get(0).interval);
        ShadowActivity screen = shadowOf(activity);
        assertEquals(activity.getString(R.string.thx_open),
                ((TextView) activity.findViewById(R.id.wallpaper_text)).getText().toString());
        assertEquals(activity.getString(R.string.open_button),
                ((Button) activity.findViewById(R.id.wallpaper_button)).getText().toString());

        // The picker is opened for result with request code 1 and this app's wallpaper component
        // preselected.
        activity.findViewById(R.id.wallpaper_button).performClick();
        ShadowActivity.IntentForResult picker = screen.getNextStartedActivityForResult();
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", picker.intent.getAction());
        assertEquals(new ComponentName(activity, ProxyWallpaperService.class), picker.intent
                .getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));
        assertEquals(1, picker.requestCode);

        // Settings use the same request code 1.
        activity.findViewById(R.id.wallpaper_settings).performClick();
        ShadowActivity.IntentForResult settings = screen.getNextStartedActivityForResult();
        assertEquals(ProxyWallpaperSettings.class.getName(), settings.intent.getComponent().getClassName());
        assertEquals(1, settings.requestCode);

        activity.findViewById(R.id.wallpaper_imageMore).performClick();
        Intent more = screen.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        // Opens a store search URI for the publisher's other apps without finishing the screen.
        assertEquals("market://search?q=pub:feedhost.example", more.getDataString());
        assertFalse(activity.isFinishing());
        // From here on, starting an activity that nothing resolves throws, as when no store app is
        // installed; the second click must survive that.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.wallpaper_imageMore).performClick();
        assertFalse(activity.isFinishing());

        // A RESULT_OK from the picker, under request code 1, finishes the screen.
        screen.receiveResult(picker.intent, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
    }
}
