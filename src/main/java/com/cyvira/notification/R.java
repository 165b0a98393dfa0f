package com.cyvira.notification;

public final class R {

    public static final class drawable {
    }

    public static final class string {
    }

    public static final class xml {
    }
}
