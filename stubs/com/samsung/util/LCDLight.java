/*
 * Stand-in for the phone's backlight API, which only the device has: it reports support and
 * prints each request instead of lighting a screen.
 */
package com.samsung.util;

public final class LCDLight {
    private LCDLight() {
    }

    public static boolean isSupported() {
        return true;
    }

    public static void on(int millis) {
        System.out.println("LCDLight: on for " + millis + " ms");
    }
}
