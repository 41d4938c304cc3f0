package com.renrobex.msg;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.renrobex.msg";
  public static final String BUILD_TYPE = "release";
}
