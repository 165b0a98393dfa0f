/*
 * Forwards a JavaScript dialog's button click, with its JsResult, to one of three chrome-client
 * handlers chosen by kind: 0 for before-unload, 1 for confirm, and any other value for alert.
 */
package com.dralanix.uniwebview;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsResultClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final JsResult result;

    public JsResultClickListener(JsResult jsResult, int i) {
        this.kind = i;
        this.result = jsResult;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        JsResult jsResult = this.result;
        // Kinds not listed, negatives included, fall back to the alert handler.
        switch (i2) {
            case 0:
                UniWebViewChromeClient.onBeforeUnloadDialogClick(jsResult, dialogInterface, i);
                break;
            case 1:
                UniWebViewChromeClient.onConfirmDialogClick(jsResult, dialogInterface, i);
                break;
            default:
                UniWebViewChromeClient.onAlertDialogClick(jsResult, dialogInterface, i);
                break;
        }
    }
}
