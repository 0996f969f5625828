package com.dratarel.vplidl;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.dratarel.vplidl";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "mcaLive";
  public static final int VERSION_CODE = 27;
  public static final String VERSION_NAME = "2.4.11";
  public static final String SDK_PORTAL = "LIVE";
}
