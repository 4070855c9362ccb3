package com.ixrolia.legend.frenzyclassic2018;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
