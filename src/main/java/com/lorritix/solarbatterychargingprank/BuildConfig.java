package com.lorritix.solarbatterychargingprank;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
