package com.cyvira.chat;

public final class BuildConfig {
}
