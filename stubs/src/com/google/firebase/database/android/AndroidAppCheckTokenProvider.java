// Stand-in for com.google.firebase.database.android.AndroidAppCheckTokenProvider (firebase-database is not served here).
package com.google.firebase.database.android;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the token provider handed over once its component becomes available (field b, as the
 * deferred-provider callback sets it).
 */
public class AndroidAppCheckTokenProvider {
    public final AtomicReference<Object> b = new AtomicReference<>();
}
