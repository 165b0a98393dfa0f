package com.cyvira.notification;

public final class BuildConfig {
}
