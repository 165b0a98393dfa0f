package com.cyvira.superset;

public final class BuildConfig {
}
