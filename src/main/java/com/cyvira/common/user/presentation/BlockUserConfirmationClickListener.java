/*
 * Handles the block user confirmation dialog's buttons by variant: 0 asks the dialog's view model
 * to block the user named in the dialog arguments, and any other value dismisses the dialog.
 */
package com.cyvira.common.user.presentation;

import android.os.BaseBundle;
import android.view.View;

import com.cyvira.common.user.presentation.viewmodel.BlockUserConfirmationViewModel;

public final class BlockUserConfirmationClickListener implements View.OnClickListener {
    public final int variant;
    public final BlockUserConfirmationDialog dialog;

    public BlockUserConfirmationClickListener(BlockUserConfirmationDialog blockUserConfirmationDialog, int variant) {
        this.variant = variant;
        this.dialog = blockUserConfirmationDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                BlockUserConfirmationDialog blockUserConfirmationDialog = this.dialog;
                BaseBundle arguments = blockUserConfirmationDialog.getArguments();
                // Without arguments or a "userId" string the click does nothing, and the dialog
                // stays open.
                if (arguments != null) {
                    String string = arguments.getString("userId");
                    if (string != null) {
                        ((BlockUserConfirmationViewModel) blockUserConfirmationDialog.viewModel.getValue()).blockUser(string);
                    }
                }
                return;
            default:
                // Every variant other than 0 takes this branch.
                this.dialog.dismiss();
                return;
        }
    }
}
