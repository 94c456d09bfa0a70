package com.example.perfectjamu;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "descargar.perfectiontwo.musicdownload.jam.music.abb";
  public static final String BUILD_TYPE = "release";
  public static final String SC_KEY = "YOUR_SC_KEY";
  public static final String DATA_URL = "${data.url}";
  public static final String DATA_PHP = "${data.php}";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
