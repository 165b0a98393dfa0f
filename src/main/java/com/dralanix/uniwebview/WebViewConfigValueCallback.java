/*
 * Receives the string result of a script call and passes it to a static WebViewConfig handler,
 * along with the identifier and config captured at construction. Kind 0 goes to the
 * evaluate-JavaScript result handler and any other kind to the call-result handler.
 */
package com.dralanix.uniwebview;

import android.webkit.ValueCallback;

public final class WebViewConfigValueCallback implements ValueCallback<String> {
    public final int kind;
    public final String identifier;
    public final WebViewConfig config;

    public WebViewConfigValueCallback(String str, WebViewConfig webViewConfig, int i) {
        this.kind = i;
        this.identifier = str;
        this.config = webViewConfig;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(String obj) {
        int i = this.kind;
        String str = this.identifier;
        WebViewConfig webViewConfig = this.config;
        switch (i) {
            case 0:
                WebViewConfig.onEvaluateJavaScriptResult(str, webViewConfig, (String) obj);
                break;
            default:
                WebViewConfig.onCallResult(str, webViewConfig, (String) obj);
                break;
        }
    }
}
