// Stand-in for the AppLovin MAX SDK: every load fails with no fill.
package com.applovin.mediation;

/**
 * Lacks the real interface's onAdDisplayed and onAdClicked callbacks.
 */
public interface MaxAdListener {
    void onAdLoaded(MaxAd ad);

    void onAdHidden(MaxAd ad);

    void onAdLoadFailed(String adUnitId, MaxError error);

    void onAdDisplayFailed(MaxAd ad, MaxError error);
}
