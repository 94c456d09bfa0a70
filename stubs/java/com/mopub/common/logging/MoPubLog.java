// Stand-in for the MoPub SDK: every load fails with no fill.
package com.mopub.common.logging;

public class MoPubLog {

    public enum LogLevel { INFO }
}
