package com.selrofen.nostra_login;

public final class BuildConfig {
}
