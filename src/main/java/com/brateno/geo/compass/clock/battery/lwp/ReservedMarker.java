/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.brateno.geo.compass.clock.battery.lwp;

class ReservedMarker {
}
