/*
 * Forwards every click on a download dialog to DownloadHandler.onDialogClick, passing the dialog
 * and the button index unchanged.
 */
package com.dralanix.uniwebview;

import android.content.DialogInterface;

public final class DownloadClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        DownloadHandler.onDialogClick(dialog, i);
    }
}
