// Stand-in for the MoPub SDK: every load fails with no fill.
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
