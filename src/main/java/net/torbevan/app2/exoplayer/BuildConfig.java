package net.torbevan.app2.exoplayer;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    public static final String LIBRARY_PACKAGE_NAME = "net.torbevan.app2.exoplayer";
    public static final String BUILD_TYPE = "release";
}
