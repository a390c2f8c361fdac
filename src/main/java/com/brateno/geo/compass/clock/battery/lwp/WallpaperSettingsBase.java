/*
 * Shows the wallpaper's preferences, inflated from R.xml.settings after the superclass is set up;
 * PreferenceActivity stores the values in the default shared preferences.
 */
package com.brateno.geo.compass.clock.battery.lwp;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The wallpaper's settings screen, over the preferences in res/xml/settings.xml.
 */
public class WallpaperSettingsBase extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
    }
}
