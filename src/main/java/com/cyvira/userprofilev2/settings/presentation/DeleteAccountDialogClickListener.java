/*
 * Routes the delete-account dialog's button clicks by kind. Kind 0 closes the dialog without
 * calling any listener. Any other kind first runs the dialog's result supplier, if one is set, and
 * then closes the dialog.
 */
package com.cyvira.userprofilev2.settings.presentation;

import android.view.View;

import app.dispatch.ResultSupplier;

import kotlin.Unit;

public final class DeleteAccountDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final DeleteAccountDialog dialog;

    public DeleteAccountDialogClickListener(DeleteAccountDialog deleteAccountDialog, int i) {
        this.kind = i;
        this.dialog = deleteAccountDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DeleteAccountDialog deleteAccountDialog = this.dialog;
                // The cancel listener is only tested for null here and is never called; both
                // branches end by dismissing the dialog.
                if (deleteAccountDialog.getCancelListener() != null) {
                    Unit unit = Unit.INSTANCE;
                    deleteAccountDialog.dismiss();
                    break;
                } else {
                    deleteAccountDialog.dismiss();
                }
                break;
            default:
                DeleteAccountDialog deleteAccountDialog2 = this.dialog;
                ResultSupplier resultSupplier = deleteAccountDialog2.getDialogListener();
                // The supplier runs before dismiss is called. A missing supplier is skipped, and
                // the dialog still closes.
                if (resultSupplier != null) {
                    resultSupplier.invoke();
                }
                deleteAccountDialog2.dismiss();
                break;
        }
    }
}
