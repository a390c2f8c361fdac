/*
 * Drives DataDownloadService end to end on feed files written to a temporary folder, reading the
 * results off the shadowed NotificationManager and the seen-id database. poll starts the service
 * and then waits on the serial AsyncTask executor, so each test sees the finished outcome of one
 * poll before the next. The other tests call DownloadTask directly, render a notification's
 * content view, and send the alarm and boot broadcasts.
 */
package com.brateno.geo.compass.clock.battery.lwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brateno.storage.db.DatabaseHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager =
            (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private final ShadowNotificationManager notifications = shadowOf(manager);

    /** Writes a feed and runs the service on it as AlarmReceiver starts it, until its task ends. */
    private void poll(String fields) throws Exception {
        File feed = folder.newFile();
        Files.write(feed.toPath(), ("<item>" + fields + "</item>").getBytes(StandardCharsets.UTF_8));
        Intent start = new Intent(app, DataDownloadService.class).setData(Uri.fromFile(feed));
        Robolectric.buildService(DataDownloadService.class, start).create().startCommand(0, 1);
        CountDownLatch done = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs one task at a time in submission order, so this countdown runs only
        // after the task the service queued.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        // A stuck task fails the test after 20 seconds instead of hanging it.
        assertTrue(done.await(20, TimeUnit.SECONDS));
    }

    /**
     * Fields of a complete entry with no image; callers append an image or strip the link.
     */
    private static String entry(String id, String status) {
        return "<id>" + id + "</id><status>" + status + "</status><ticker>New</ticker>"
                + "<title>Title " + id + "</title><text>Text " + id + "</text>"
                + "<link>https://example.com/" + id + "</link>";
    }

    @Test
    public void newCompleteEntryNotifiesOnce() throws Exception {
        // A status in capitals still notifies, so the status check ignores case; the notification
        // is expected under id 1.
        poll(entry("1", "ACTIVE"));
        assertEquals(1, notifications.size());
        Notification shown = notifications.getNotification(1);
        assertEquals("New", shown.tickerText.toString());
        assertEquals("Title 1", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Text 1", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals("https://example.com/1", tap.getDataString());

        // From here nothing may notify: id 1 is already seen, id 2 lacks a link, and id 3 is
        // closed.
        manager.cancelAll();
        poll(entry("1", "active"));
        poll(entry("2", "active").replace("<link>https://example.com/2</link>", ""));
        poll(entry("3", "closed"));
        assertEquals(0, notifications.size());
        // A closed entry is still recorded as seen, in the same data.db the service opens.
        assertTrue(new DatabaseHelper(app, "data.db", null, 1).hasEntry("3"));
        // Id 2 notifies now, so an incomplete entry was not recorded as seen the first time.
        poll(entry("2", "active"));
        assertEquals(1, notifications.size());
    }

    @Test
    public void databaseFailureFailsThePollWithoutCrash() throws Exception {
        File feed = folder.newFile();
        Files.write(feed.toPath(), ("<item>" + entry("5", "active") + "</item>").getBytes(StandardCharsets.UTF_8));
        // A directory at the database path makes opening it fail; downloadInBackground must then
        // return false and post nothing.
        assertTrue(app.getDatabasePath("data.db").mkdirs());
        DataDownloadService service = Robolectric.setupService(DataDownloadService.class);
        assertFalse(new DownloadTask(service).downloadInBackground(feed.toURI().toURL()));
        assertEquals(0, notifications.size());
    }

    @Test
    public void loadedImageFillsContentView() throws Exception {
        File image = folder.newFile("icon.png");
        try (InputStream icon = app.getResources().openRawResource(R.drawable.icon)) {
            Files.copy(icon, image.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // The image element holds a file URI to a copy of the app icon.
        poll(entry("4", "active") + "<image>" + Uri.fromFile(image) + "</image>");
        Notification shown = notifications.getNotification(1);
        View content = shown.contentView.apply(app, new FrameLayout(app));
        // The content view uses platform layout ids, found by reflection on the internal R class.
        Class<?> ids = Class.forName("com.android.internal.R$id");
        ImageView icon = content.findViewById(ids.getField("icon").getInt(null));
        assertEquals(48, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());
        assertEquals("Title 4", ((TextView) content.findViewById(ids.getField("title").getInt(null))).getText().toString());
        // The text view shows the entry text after a leading tab.
        assertEquals("\tText 4", ((TextView) content.findViewById(ids.getField("text").getInt(null))).getText().toString());
    }

    @Test
    public void alarmStartsPollAndBootReschedulesIt() {
        // An empty intent is enough: the receiver starts the service with the fixed feed URL as
        // its data.
        new AlarmReceiver().onReceive(app, new Intent());
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DataDownloadService.class.getName(), started.getComponent().getClassName());
        assertEquals("https://www.feedhost.example/data/data.xml", started.getDataString());

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        long before = System.currentTimeMillis();
        // Two boots still leave one alarm, so rescheduling replaces the alarm rather than adding
        // one; idle delivers both broadcasts first.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        // The first poll is due no sooner than one interval after boot.
        assertTrue(alarm.triggerAtTime >= before + AlarmManager.INTERVAL_DAY);
    }
}
