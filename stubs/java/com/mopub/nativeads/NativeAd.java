// Stand-in for the MoPub SDK: every load fails with no fill.
package com.mopub.nativeads;

import android.view.View;

public class NativeAd {

    public void setMoPubNativeEventListener(MoPubNativeEventListener listener) {
    }

    public interface MoPubNativeEventListener {
        void onImpression(View view);

        void onClick(View view);
    }
}
