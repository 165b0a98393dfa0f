package com.cyvira.community;

public final class BuildConfig {}
