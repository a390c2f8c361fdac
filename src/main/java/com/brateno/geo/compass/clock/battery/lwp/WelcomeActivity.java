/*
 * Shows a welcome dialog with three controls: open this live wallpaper, open its settings, and
 * search the store for more apps. onCreate schedules the feed alarm, fills in the dialog and
 * attaches one click listener to each control. The wallpaper and settings screens are started with
 * request code 1, and onActivityResult closes this activity when either returns.
 */
package com.brateno.geo.compass.clock.battery.lwp;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brateno.util.AlarmScheduler;

public class WelcomeActivity extends FragmentActivity {

    String appName;

    public final void openLiveWallpaper() {
        Intent intent = new Intent();
        // From Jelly Bean on, the system opens this app's wallpaper service directly. Older
        // versions get the general chooser and a toast naming appName for the user to pick.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            intent.setAction("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
            intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                    new ComponentName(this, ProxyWallpaperService.class));
            startActivityForResult(intent, 1);
        } else {
            intent.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
            startActivityForResult(intent, 1);
            Toast.makeText(this, "\n\nPlease select:\n\n" + appName + "\n\n", Toast.LENGTH_LONG).show();
        }
    }

    public final void openWallpaperSettings() {
        Intent intent = new Intent(this, ProxyWallpaperSettings.class);
        startActivityForResult(intent, 1);
    }

    public final void openMoreApps() {
        String link = "market://search?q=pub:" + "feedhost.example";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));
        try {
            // When no app can handle the market link, the exception is ignored and nothing opens.
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Closes the dialog after either request-code-1 screen returns, whatever its result code.
        if (requestCode == 1) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every creation; the alarm replaces the earlier one rather than adding a second.
        AlarmScheduler.scheduleAlarm(getApplicationContext());
        appName = this.getResources().getString(R.string.application_name);
        // Must come before setContentView, and setting the left icon must come after it.
        requestWindowFeature(Window.FEATURE_LEFT_ICON);
        setContentView(R.layout.welcome_dialog);
        getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.icon);
        Button selectButton = findViewById(R.id.wallpaper_button);
        TextView selectView = findViewById(R.id.wallpaper_text);
        Button optionButton = findViewById(R.id.wallpaper_settings);
        ImageView imageButton = findViewById(R.id.wallpaper_imageMore);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            selectButton.setText(R.string.open_button);
            selectView.setText(R.string.thx_open);
        } else {
            selectButton.setText(R.string.select_button);
            selectView.setText(R.string.thx_select);
        }
        selectButton.setOnClickListener(new WallpaperButtonListener(this));
        optionButton.setOnClickListener(new SettingsButtonListener(this));
        imageButton.setOnClickListener(new MoreButtonListener(this));
    }

}
