package com.lanledor.restaurant;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String APPLICATION_ID = "com.lanledor.restaurant";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 88;

  public static final String VERSION_NAME = "1.0";
}
