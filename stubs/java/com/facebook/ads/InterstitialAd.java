// Stand-in for the Audience Network SDK: every load fails with no fill.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    public LoadAdConfig.Builder buildLoadAdConfig() {
        return new LoadAdConfig.Builder();
    }

    public void loadAd(LoadAdConfig config) {
        config.noFill(this);
    }

    /**
     * Always false here; the real show returns true when it displays an ad.
     */
    public boolean show() {
        return false;
    }
}
