package com.brateno.geo.compass.clock.battery.lwp;

/**
 * Declares a subclass of WallpaperSettingsBase that adds nothing of its own.
 */
public class ProxyWallpaperSettings extends WallpaperSettingsBase { }
