package com.selrofen.nostra_login;

public final class R {

    public static final class drawable {
    }

    public static final class string {
    }
}
