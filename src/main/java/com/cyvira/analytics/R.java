package com.cyvira.analytics;

public final class R {
}
