// Stand-in for the Audience Network SDK: every load fails with no fill.
package com.facebook.ads;

public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
