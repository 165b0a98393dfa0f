package com.cyvira.superset;

public final class R {
}
