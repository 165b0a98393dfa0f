package com.cyvira.play;

public final class R {

    public static final class drawable {
    }

    public static final class id {
    }

    public static final class layout {
    }

    public static final class navigation {
    }

    public static final class plurals {
    }

    public static final class string {
    }
}
