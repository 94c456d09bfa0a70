// Stand-in for the MoPub SDK: every load fails with no fill.
package com.mopub.mobileads;

public enum MoPubErrorCode { NO_FILL }
