/*
 * Turns a click on a data privacy bottom sheet button into a yes or no answer: when the US state
 * has a name, the answer goes to the sheet's feed listener and the sheet is dismissed.
 */
package com.cyvira.community.presentation.ui.compliance;

import android.view.View;

import com.cyvira.community.presentation.ui.feed.fragment.CommunityTabCallback;

public final /* synthetic */ class DataPrivacyChoiceListener implements View.OnClickListener {

    // 0 reports a positive choice, any other value a negative one
    public final /* synthetic */ int choice;
    public final /* synthetic */ UsState usState;
    public final /* synthetic */ DataPrivacyBottomSheetFragment bottomSheet;

    public DataPrivacyChoiceListener(UsState usState, DataPrivacyBottomSheetFragment dataPrivacyBottomSheetFragment, int choice) {
        this.choice = choice;
        this.usState = usState;
        this.bottomSheet = dataPrivacyBottomSheetFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.choice) {
            case 0: {
                String name = this.usState.getName();
                // With a null or empty state name the click is ignored: no answer is sent and the
                // sheet stays open.
                if (name != null && name.length() != 0) {
                    DataPrivacyBottomSheetFragment bottomSheet = this.bottomSheet;
                    CommunityTabCallback callback = bottomSheet.getFeedListener();
                    // A missing listener only skips the answer; the sheet is still dismissed.
                    if (callback != null) {
                        callback.invoke(Boolean.TRUE);
                    }
                    bottomSheet.dismiss();
                }
                return;
            }
            default: {
                String name = this.usState.getName();
                if (name != null && name.length() != 0) {
                    DataPrivacyBottomSheetFragment bottomSheet = this.bottomSheet;
                    CommunityTabCallback callback = bottomSheet.getFeedListener();
                    if (callback != null) {
                        // Same steps as the positive branch, differing only in the Boolean passed
                        // to the listener.
                        callback.invoke(Boolean.FALSE);
                    }
                    bottomSheet.dismiss();
                }
                return;
            }
        }
    }
}
