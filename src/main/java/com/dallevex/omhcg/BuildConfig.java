package com.dallevex.omhcg;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.gameapp";
  public static final String BUILD_TYPE = "release";
  public static final String CHANNEL = "official";
  public static final int VERSION_CODE = 3307;
  public static final String VERSION_NAME = "2.8.6";
  public static final String FLAVOR = "official";
}
