/*
 * Handles any broadcast it receives by starting DataDownloadService with a fixed feed address as
 * the intent data, which the service then reads as the URL to download.
 */
package com.brateno.geo.compass.clock.battery.lwp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent service = new Intent(context, DataDownloadService.class);
        service.setData(Uri.parse("https://www.feedhost.example/data/data.xml"));
        context.startService(service);
    }

}
