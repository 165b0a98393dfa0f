/*
 * One dialog button listener serves two chrome-client dialogs. It holds two untyped objects whose
 * types depend on kind and casts them when a button is clicked. The dialog and the pressed
 * button's index are passed through unchanged.
 */
package com.dralanix.uniwebview;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.webkit.PermissionRequest;
import android.widget.EditText;

// Kind 0 handles a prompt dialog; any other kind handles a permission dialog.
public final class DialogResultClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public DialogResultClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i2) {
            case 0:
                // For kind 0, first must be an EditText and second a JsPromptResult, or the casts
                // throw ClassCastException.
                UniWebViewChromeClient.onPromptDialogClick((EditText) obj2, (JsPromptResult) obj, dialogInterface, i);
                break;
            default:
                // For every other kind, first must be a PermissionRequest and second a String
                // array.
                UniWebViewChromeClient.onPermissionDialogClick((PermissionRequest) obj2, (String[]) obj, dialogInterface, i);
                break;
        }
    }
}
