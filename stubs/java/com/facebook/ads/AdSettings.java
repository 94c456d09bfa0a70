// Stand-in for the Audience Network SDK: every load fails with no fill.
package com.facebook.ads;

public class AdSettings {

    /**
     * Does nothing here, unlike the real one, which registers the test device.
     */
    public static void addTestDevice(String deviceIdHash) {
    }
}
