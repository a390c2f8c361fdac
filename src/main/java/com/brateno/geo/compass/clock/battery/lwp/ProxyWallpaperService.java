package com.brateno.geo.compass.clock.battery.lwp;

/**
 * Declares a subclass of LiveWallpaperBase that adds nothing of its own.
 */
public class ProxyWallpaperService extends LiveWallpaperBase { }
