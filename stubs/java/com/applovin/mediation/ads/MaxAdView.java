// Stand-in for the AppLovin MAX SDK: every load fails with no fill.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener maxAdListener) {
        listener = maxAdListener;
    }

    /**
     * The real view fetches a banner here; this stub only posts onAdLoadFailed.
     */
    public void loadAd() {
        noFill(listener, adUnitId);
    }

    // Answers a load with no fill on the main looper.
    static void noFill(final MaxAdListener listener, final String adUnitId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoadFailed(adUnitId, new MaxError() {
                    });
                }
            }
        });
    }
}
