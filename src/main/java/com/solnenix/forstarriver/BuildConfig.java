package com.solnenix.forstarriver;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.newlife.forstarriver";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 10110903;
  public static final String VERSION_NAME = "1.01.10903";
  public static final String API_HOST = "http://dev.example/";
  public static final String BASE_URL = "https://api-test.example";
  public static final boolean LOG_DEBUG = true;
  public static final String platId = "YOUR_PLAT_ID";
  public static final String gameId = "YOUR_GAME_ID";
}
