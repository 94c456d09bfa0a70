// Stand-in for the Google Mobile Ads SDK: every load fails with no fill.
package com.google.android.gms.ads;

public class AdError {
}
