package com.almevex.coinconverter;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String APPLICATION_ID = "com.almevex.coinconverter";
  public static final int VERSION_CODE = 38;
  public static final String VERSION_NAME = "1.0.13";
  public static final String BASE_URL = System.getProperty("BASE_URL", "http://203.0.113.10:4000/");
  public static final String APP_BUILD_TYPE = "";
  public static final String SEC_URL = System.getProperty("SEC_URL", "https://203.0.113.10:4001/");
}
