package com.cyvira.analytics;

public final class BuildConfig {
}
