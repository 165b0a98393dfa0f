package com.cyvira.fileUpload;

public final class BuildConfig {
}
