/*
 * Runs a feed download when started with a URL and may show one notification for the item it gets.
 * onStartCommand hands the intent's data URL to a DownloadTask. That task parses the feed, checks
 * the item with isComplete and calls processEntry. processEntry records the item's id in a local
 * database and shows a notification only for an id not seen before whose status matches the
 * expected value. Tapping the notification opens the item's link.
 */
package com.brateno.geo.compass.clock.battery.lwp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;

import com.brateno.feed.FeedItem;
import com.brateno.storage.db.DatabaseHelper;

import java.net.URL;

public class DataDownloadService extends Service {

    private DownloadTask downloader;

    protected void processEntry(FeedItem data, Bitmap iconBitmap) {
        // checkAndStore is called first and stores the id even when the status check then fails,
        // so an id first seen with another status is never shown later.
        if (!checkAndStore(data.getId()) &&
                FeedItem.EXPECTED_STATUS.equalsIgnoreCase(data.getStatus())) {
            showNotification(data, iconBitmap);
        }
    }

    /**
     * The image URL is not required; every other field must be non-null.
     */
    public boolean isComplete(FeedItem item) {
        return item.getId() != null && item.getStatus() != null
                && item.getTicker() != null && item.getTitle() != null
                && item.getText() != null && item.getLink() != null;
    }

    /**
     * Returns true when the id was already stored, and otherwise adds it and returns false. A
     * SQLException is logged and rethrown to the caller.
     */
    protected boolean checkAndStore(String id) {
        try {
            DatabaseHelper databaseHelper = new DatabaseHelper(this,
                    "data.db",
                    null, 1);
            boolean isExist = databaseHelper.hasEntry(id);
            if (!isExist) {
                databaseHelper.addEntry(id);
            }
            return isExist;
        } catch (SQLException e) {
            Log.e(toString(), "Error while getting database");
            throw e;
        }
    }

    protected void showNotification(FeedItem data, Bitmap iconBitmap) {
        try {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = new Notification(R.drawable.ads_icon,
                    data.getTicker(), System.currentTimeMillis());
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.getLink()));
            // FLAG_CANCEL_CURRENT cancels any earlier pending intent for request code 0 before
            // creating this one.
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            notification.defaults |= Notification.DEFAULT_SOUND;
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notification.setLatestEventInfo(getApplicationContext(), data.getTitle(), data.getText(), contentIntent);

            // The LED settings and custom view content are applied only when an image was loaded.
            if (iconBitmap != null) {
                notification.ledARGB = Color.RED;
                notification.ledOffMS = 300;
                notification.ledOnMS = 300;
                // Look up the internal view ids of the default notification layout; where that
                // fails, the notification keeps its default content.
                try {
                    Class<?> idClass = Class.forName("com.android.internal.R$id");
                    int idFieldTitleValue = idClass.getField("title").getInt(idClass);
                    int idFieldTextValue = idClass.getField("text").getInt(idClass);
                    int idFieldIconValue = idClass.getField("icon").getInt(idClass);

                    notification.contentView.setImageViewBitmap(idFieldIconValue, iconBitmap);
                    notification.contentView.setTextViewText(idFieldTitleValue, data.getTitle());
                    // The text is prefixed with a tab character in the custom view.
                    notification.contentView.setTextViewText(idFieldTextValue, "\t" + data.getText());
                } catch (Exception e) {
                }
            }
            // The fixed id 1 means each new notification replaces the one already shown.
            notificationManager.notify(1, notification);
        } catch (Exception ex) {
        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent can be null when the system restarts this sticky service, and then no
        // download starts.
        if (intent != null) {
            try {
                // A missing or malformed data string throws here and is ignored, so no task runs.
                final URL url = new URL(intent.getDataString());
                downloader = new DownloadTask(this);
                downloader.execute(url);
            } catch (Exception e) {
            }
        }
        return START_STICKY;
    }
}
