// Stand-in for the Tapdaq SDK: every load fails with no fill.
package com.tapdaq.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.tapdaq.sdk.common.TMAdError;
import com.tapdaq.sdk.listeners.TMAdListener;

public class Tapdaq {
    private static final Tapdaq INSTANCE = new Tapdaq();

    public static Tapdaq getInstance() {
        return INSTANCE;
    }

    public void loadInterstitial(Activity activity, String placementTag, TMAdListener listener) {
        noFill(listener);
    }

    public void showInterstitial(Activity activity, String placementTag, TMAdListener listener) {
    }

    // Answers a load with no fill on the main looper.
    static void noFill(final TMAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.didFailToLoad(new TMAdError());
                }
            }
        });
    }
}
