/*
 * Handles the buttons of the unblock-user confirmation dialog by kind. The confirm path calls no
 * dismiss, so the dialog stays open after the unblock request. It also makes no call when the
 * profile or its id is missing.
 */
package com.cyvira.userprofilev2.settings.presentation.blockedUsers;

import android.view.View;

import com.cyvira.userprofilev2.settings.data.model.UserProfile;
import com.cyvira.userprofilev2.settings.presentation.blockedUsers.viewmodel.BlockedUsersViewModel;

// Kind 0 unblocks the shown user; any other kind closes the dialog.
public final class UnblockUserClickListener implements View.OnClickListener {
    public final int kind;
    public final UnblockUserConfirmationDialog dialog;

    public UnblockUserClickListener(UnblockUserConfirmationDialog unblockUserConfirmationDialog, int i) {
        this.kind = i;
        this.dialog = unblockUserConfirmationDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                UnblockUserConfirmationDialog unblockUserConfirmationDialog = this.dialog;
                UserProfile userProfile = unblockUserConfirmationDialog.getUserProfile();
                // A missing profile or a null user id ends the click with no effect, so
                // unblockUser never receives null.
                if (userProfile == null) {
                    return;
                }
                String userId = userProfile.getUserId();
                if (userId == null) {
                    return;
                }
                unblockUserConfirmationDialog.getViewModel().unblockUser(userId);
                break;
            default:
                this.dialog.dismiss();
                break;
        }
    }
}
