package com.example.perfectjamu.utils;

/**
 * App-wide switches set by PerfectjamuMenuSplash from the settings document.
 */
public class MyApps {
    /** The settings' "strict": track images, saving songs and the popup are on. */
    public static boolean strict = false;
    /** The settings could not be had (no network): no ad is requested. */
    public static boolean offlineMode = false;
}
