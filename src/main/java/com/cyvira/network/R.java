package com.cyvira.network;

public final class R {
}
