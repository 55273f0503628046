package de.dalbevik.needafile;

public final class BuildConfig {
    public static final String APPLICATION_ID = "de.dalbevik.needafile";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "foss";
    public static final int VERSION_CODE = 163;
    public static final String VERSION_NAME = "0.112.0-alpha";
}
