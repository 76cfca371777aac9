package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's settings: no ad network; test devices are ignored.
 */
public class AdSettings {

    private AdSettings() {
    }

    public static void addTestDevice(String deviceId) {
    }
}
