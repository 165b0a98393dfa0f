/*
 * Turns taps in the leave-community sheet into calls on the fragment; the clicked view is ignored,
 * and only the index stored at construction decides the outcome, so the same class can be attached
 * to different controls.
 */
package com.cyvira.community.presentation.ui.community;

import android.view.View;

public final class LeaveCommunityClickListener implements View.OnClickListener {
    // 0 dismisses the sheet, anything else asks for confirmation.
    public final int index;
    public final LeaveCommunityBottomSheetFragment fragment;

    public LeaveCommunityClickListener(LeaveCommunityBottomSheetFragment leaveCommunityBottomSheetFragment, int i) {
        this.index = i;
        this.fragment = leaveCommunityBottomSheetFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                this.fragment.dismiss();
                return;
            case 1:
                this.fragment.showLeaveConfirmation();
                return;
            default:
                this.fragment.showLeaveConfirmation();
                return;
        }
    }
}
