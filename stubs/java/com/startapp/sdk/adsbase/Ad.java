// Stand-in for the StartApp SDK: every load fails with no fill.
package com.startapp.sdk.adsbase;

public abstract class Ad {
}
