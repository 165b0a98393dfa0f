package com.cyvira.play;

public final class BuildConfig {
}
