// Stand-in for the Audience Network SDK: every load fails with no fill.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    /**
     * Empty here; the real call initializes the Audience Network SDK.
     */
    public static void initialize(Context context) {
    }
}
