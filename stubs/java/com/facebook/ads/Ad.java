// Stand-in for the Audience Network SDK: every load fails with no fill.
package com.facebook.ads;

public interface Ad {
}
