/*
 * Handles clicks on the quick-play games listing screen. The listener keeps only the fragment and
 * looks up its nav controller, category and view model at click time, so one instance stays valid
 * while the fragment's state changes.
 */
package com.cyvira.userprofilev2.quickplaygames.presentation;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.cyvira.userprofilev2.quickplaygames.presentation.viewmodel.QuickPlayGamesListingViewModel;

// Kind 0 navigates back; any other kind reloads the current category.
public final class QuickPlayGamesClickListener implements View.OnClickListener {
    public final int kind;
    public final QuickPlayGamesListingFragment fragment;

    public QuickPlayGamesClickListener(QuickPlayGamesListingFragment quickPlayGamesListingFragment, int i) {
        this.kind = i;
        this.fragment = quickPlayGamesListingFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        QuickPlayGamesListingFragment quickPlayGamesListingFragment = this.fragment;
        switch (this.kind) {
            case 0:
                FragmentKt.findNavController(quickPlayGamesListingFragment).navigateUp();
                break;
            default:
                String str = quickPlayGamesListingFragment.getCategory();
                // If no category is set the click does nothing, so the view model is never asked
                // for paging data with a null category.
                if (str == null) {
                    return;
                }
                quickPlayGamesListingFragment.getViewModel().getSectionPagingData(str);
                break;
        }
    }
}
