// Stand-in for the AppLovin MAX SDK: every load fails with no fill.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener maxAdListener) {
        listener = maxAdListener;
    }

    public void loadAd() {
        MaxAdView.noFill(listener, adUnitId);
    }

    /**
     * Empty here; the real showAd displays a loaded interstitial.
     */
    public void showAd() {
    }
}
