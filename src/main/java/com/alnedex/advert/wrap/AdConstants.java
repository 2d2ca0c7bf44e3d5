/*
 * Fixed build values: debug off, release build type, and this library's package name.
 */
package com.alnedex.advert.wrap;

/**
 * @Description: 广告使用常量
 */
public final class AdConstants {

    public static final boolean DEBUG = false;

    public static final String PACKAGE_NAME = "com.alnedex.advert.wrap";

    public static final String BUILD_TYPE = "release";

}
