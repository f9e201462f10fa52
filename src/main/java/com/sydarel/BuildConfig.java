package com.sydarel;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sydarel";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String SDKVersion = "idt.1.0.7.5-SNAPSHOT";
  public static final String SDKBuildTime = "2020-06-16 21:11:07";
  public static final Boolean IS_HUYA_ACCOUNT = false;
}
