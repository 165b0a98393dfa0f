/*
 * Receives the Boolean result of a cookie-removal request and forwards it to one of two Cookie
 * handlers, together with the cookie manager and the caller's callback. Kind 0 goes to the
 * session-cookie handler and any other kind to the all-cookies handler.
 */
package com.dralanix.uniwebview;

import android.webkit.CookieManager;
import android.webkit.ValueCallback;

public final class CookieValueCallback implements ValueCallback<Boolean> {
    public final int kind;
    public final CookieManager cookieManager;
    public final ValueCallback callback;

    public CookieValueCallback(CookieManager cookieManager, ValueCallback valueCallback, int i) {
        this.kind = i;
        this.cookieManager = cookieManager;
        this.callback = valueCallback;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Boolean obj) {
        int i = this.kind;
        ValueCallback valueCallback = this.callback;
        CookieManager cookieManager = this.cookieManager;
        switch (i) {
            case 0:
                Cookie.onSessionCookiesRemoved(cookieManager, valueCallback, (Boolean) obj);
                break;
            default:
                Cookie.onAllCookiesRemoved(cookieManager, valueCallback, (Boolean) obj);
                break;
        }
    }
}
