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
                int i = QuickPlayGamesListingFragment.TAG;
                FragmentKt.findNavController(quickPlayGamesListingFragment).n();
                break;
            default:
                int i2 = QuickPlayGamesListingFragment.TAG;
                // With no category value set there is nothing to reload, so the click is ignored
                // rather than requesting paging data for a null section.
                String str = (String) quickPlayGamesListingFragment.category.getValue();
                if (str == null) {
                    return;
                }
                ((QuickPlayGamesListingViewModel) quickPlayGamesListingFragment.viewModel.getValue()).getSectionPagingData(str);
                break;
        }
    }
}
