package com.cyvira.quick.play;

public final class BuildConfig {
}
