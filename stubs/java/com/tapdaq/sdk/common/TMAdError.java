// Stand-in for the Tapdaq SDK: every load fails with no fill.
package com.tapdaq.sdk.common;

public class TMAdError {
}
