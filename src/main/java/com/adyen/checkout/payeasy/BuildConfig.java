package com.adyen.checkout.payeasy;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  /** Whether the build type is debug or not. */
  public static final boolean DEBUG = false;
  /** Build type. */
  public static final String BUILD_TYPE = "release";
  /** Current version of the library. */
  public static final String CHECKOUT_VERSION = "5.8.0";
  /** Library package name. */
  public static final String LIBRARY_PACKAGE_NAME = "com.adyen.checkout.payeasy";
}
