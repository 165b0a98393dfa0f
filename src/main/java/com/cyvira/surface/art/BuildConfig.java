package com.cyvira.surface.art;

public final class BuildConfig {
}
