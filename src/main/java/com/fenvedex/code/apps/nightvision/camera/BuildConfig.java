package com.fenvedex.code.apps.nightvision.camera;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
