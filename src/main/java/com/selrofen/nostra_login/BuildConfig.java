package com.selrofen.nostra_login;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
