package com.velvirel.kumpulan.ceritalucu;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
