package com.valvorix.mobilex.utiext_mr;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.exampledev.mobilex.utiext_mr";
  public static final String BUILD_TYPE = "release";
}
