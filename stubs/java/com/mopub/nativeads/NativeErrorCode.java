// Stand-in for the MoPub SDK: every load fails with no fill.
package com.mopub.nativeads;

public enum NativeErrorCode { NETWORK_NO_FILL }
