// Stand-in for the Audience Network SDK: every load fails with no fill.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {

    /**
     * Placement ID and size are ignored, unlike in the real view.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public LoadAdConfig.Builder buildLoadAdConfig() {
        return new LoadAdConfig.Builder();
    }

    public void loadAd(LoadAdConfig config) {
        config.noFill(this);
    }
}
