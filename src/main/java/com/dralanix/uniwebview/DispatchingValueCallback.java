/*
 * Adapts one ValueCallback to three result handlers. The type of the stored target is fixed by
 * kind, and both the target and the received value are cast when the result arrives.
 */
package com.dralanix.uniwebview;

import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import kotlin.Unit;

// Kinds 0 and 1 receive script results; any other kind receives a cookie result.
public final class DispatchingValueCallback implements ValueCallback {
    public final int kind;
    public final Object target;

    public DispatchingValueCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        // Kinds 0 and 1 need a String target and a Unit value; every other kind needs a
        // CookieManager target and a Boolean value, or the casts fail.
        switch (i) {
            case 0:
                ScriptResultHandler.onScriptEvaluated((String) obj2, (Unit) obj);
                break;
            case 1:
                ScriptResultHandler.onScriptCalled((String) obj2, (Unit) obj);
                break;
            default:
                Cookie.onNativeCookiesReceived((CookieManager) obj2, (Boolean) obj);
                break;
        }
    }
}
