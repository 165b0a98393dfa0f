/*
 * Dispatches clicks on the your-data settings screen by kind. Kind 0 navigates back through the
 * fragment's nav controller, and kind 1 and every other kind open the delete-account dialog on the
 * fragment.
 */
package com.cyvira.userprofilev2.settings.presentation;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

public final class YourDataSettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final YourDataSettingsFragment fragment;

    public YourDataSettingsClickListener(YourDataSettingsFragment yourDataSettingsFragment, int i) {
        this.kind = i;
        this.fragment = yourDataSettingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        YourDataSettingsFragment yourDataSettingsFragment = this.fragment;
        switch (this.kind) {
            case 0:
                FragmentKt.findNavController(yourDataSettingsFragment).navigateUp();
                break;
            // Case 1 and the default branch each call showDeleteAccountDialog on their own, so
            // editing one branch leaves the other unchanged.
            case 1:
                yourDataSettingsFragment.showDeleteAccountDialog();
                break;
            default:
                yourDataSettingsFragment.showDeleteAccountDialog();
                break;
        }
    }
}
