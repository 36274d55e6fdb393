package com.valvorix.mobilex.mvi;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.sampleuser.mobilex.mvi";
  public static final String BUILD_TYPE = "debug";
}
