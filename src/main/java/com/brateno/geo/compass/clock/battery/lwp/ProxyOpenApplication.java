package com.brateno.geo.compass.clock.battery.lwp;

/**
 * Declares a subclass of WelcomeActivity that adds nothing of its own.
 */
public class ProxyOpenApplication extends WelcomeActivity { }
