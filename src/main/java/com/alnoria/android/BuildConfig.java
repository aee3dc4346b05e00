package com.alnoria.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.alnoria";

  public static final String BUILD_TYPE = "live";

  public static final int VERSION_CODE = 111;

  public static final String VERSION_NAME = "0.0.1";
}
