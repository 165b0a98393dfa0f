/*
 * Turns a switch toggle on the your-data settings screen into one call that sets both
 * data-practice flags together. The toggled value replaces one flag, and the other is copied from
 * the view model's current state, so the flag that was not touched keeps its value.
 */
package com.cyvira.userprofilev2.settings.presentation;

import android.widget.CompoundButton;

import com.cyvira.userprofilev2.settings.presentation.viewmodel.YourDataSettingsState;

// Kind 0 updates the usage switch; any other kind updates the sale switch.
public final class YourDataSettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final YourDataSettingsFragment fragment;

    public YourDataSettingsCheckedListener(YourDataSettingsFragment yourDataSettingsFragment, int i) {
        this.kind = i;
        this.fragment = yourDataSettingsFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        YourDataSettingsFragment yourDataSettingsFragment = this.fragment;
        switch (this.kind) {
            case 0:
                // The argument order is usage, then sale. Example: turning usage off while sale is
                // true calls setDataPractices(false, true).
                yourDataSettingsFragment.getViewModel().setDataPractices(z, yourDataSettingsFragment.getViewModel().getState().getValue().getPersonalInfoSale());
                break;
            default:
                yourDataSettingsFragment.getViewModel().setDataPractices(yourDataSettingsFragment.getViewModel().getState().getValue().getPersonalInfoUsage(), z);
                break;
        }
    }
}
