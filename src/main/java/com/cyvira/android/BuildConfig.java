package com.cyvira.android;

public final class BuildConfig {
}
