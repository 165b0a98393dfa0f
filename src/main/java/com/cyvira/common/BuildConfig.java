package com.cyvira.common;

public final class BuildConfig {
}
