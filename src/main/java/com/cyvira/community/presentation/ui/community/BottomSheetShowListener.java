/*
 * Listens for a bottom sheet dialog being shown and clears the background of its Material sheet
 * container, so the sheet's default background gives way to transparency. Both index values run
 * the same steps, so the index does not change the outcome.
 */
package com.cyvira.community.presentation.ui.community;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final int index;
    public final BottomSheetDialog dialog;

    public BottomSheetShowListener(BottomSheetDialog bottomSheetDialog, int i) {
        this.index = i;
        this.dialog = bottomSheetDialog;
    }

    // Makes the sheet container transparent once the dialog is shown.
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.index) {
            case 0: {
                BottomSheetDialog bottomSheetDialog = this.dialog;
                // The container is found by the Material library's design_bottom_sheet id; if the
                // dialog has no such view the lookup returns null and the background is left as it
                // was.
                View findViewById = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                if (findViewById != null) {
                    findViewById.setBackgroundResource(android.R.color.transparent);
                }
                return;
            }
            default: {
                BottomSheetDialog bottomSheetDialog = this.dialog;
                View findViewById = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                if (findViewById != null) {
                    findViewById.setBackgroundResource(android.R.color.transparent);
                }
                return;
            }
        }
    }
}
