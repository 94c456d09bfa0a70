// Stand-in for the Tapdaq SDK: every load fails with no fill.
package com.tapdaq.sdk;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.tapdaq.sdk.listeners.TMAdListener;

public class TMBannerAdView extends FrameLayout {

    public TMBannerAdView(Context context) {
        super(context);
    }

    public void load(Activity activity, String placementTag, TMAdListener listener) {
        Tapdaq.noFill(listener);
    }
}
