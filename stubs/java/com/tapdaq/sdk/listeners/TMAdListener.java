// Stand-in for the Tapdaq SDK: every load fails with no fill.
package com.tapdaq.sdk.listeners;

import com.tapdaq.sdk.common.TMAdError;

public class TMAdListener {

    public void didLoad() {
    }

    public void didFailToLoad(TMAdError error) {
    }

    public void didClose() {
    }

    public void didFailToDisplay(TMAdError error) {
    }
}
