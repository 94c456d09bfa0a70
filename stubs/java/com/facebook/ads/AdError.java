// Stand-in for the Audience Network SDK: every load fails with no fill.
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError();
}
