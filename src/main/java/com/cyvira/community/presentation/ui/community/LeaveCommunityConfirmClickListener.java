/*
 * Connects clicks in the leave-community confirmation dialog to its optional leave or cancel
 * callback. The chosen callback, if set, runs first and the dialog is then dismissed, so the
 * dialog closes whether or not a callback was provided.
 */
package com.cyvira.community.presentation.ui.community;

import android.view.View;

public final class LeaveCommunityConfirmClickListener implements View.OnClickListener {
    // 0 runs the leave callback, anything else the cancel callback.
    public final int index;
    public final LeaveCommunityConfirmationDialog dialog;

    public LeaveCommunityConfirmClickListener(LeaveCommunityConfirmationDialog leaveCommunityConfirmationDialog, int i) {
        this.index = i;
        this.dialog = leaveCommunityConfirmationDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                LeaveCommunityConfirmationDialog leaveCommunityConfirmationDialog = this.dialog;
                // Callbacks are read at click time, so ones set after this listener was created
                // still take effect, and a null callback is skipped.
                kotlin.jvm.functions.Function0 leaveCommunityAction = leaveCommunityConfirmationDialog.getOnLeaveClick();
                if (leaveCommunityAction != null) {
                    leaveCommunityAction.invoke();
                }
                leaveCommunityConfirmationDialog.dismiss();
                return;
            }
            default: {
                LeaveCommunityConfirmationDialog leaveCommunityConfirmationDialog = this.dialog;
                kotlin.jvm.functions.Function0 leaveCommunityAction = leaveCommunityConfirmationDialog.getOnCancelClick();
                if (leaveCommunityAction != null) {
                    leaveCommunityAction.invoke();
                }
                // Dismissal follows the callback in both branches, so the callback runs before the
                // dialog is dismissed.
                leaveCommunityConfirmationDialog.dismiss();
                return;
            }
        }
    }
}
