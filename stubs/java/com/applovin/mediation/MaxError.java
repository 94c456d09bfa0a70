// Stand-in for the AppLovin MAX SDK: every load fails with no fill.
package com.applovin.mediation;

public interface MaxError {
}
