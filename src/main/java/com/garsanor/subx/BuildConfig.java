package com.garsanor.subx;

/**
 * Stands in for the build configuration class an Android build generates: this is a release
 * build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;

    private BuildConfig() {
    }
}
