/*
 * Wraps three settings-screen navigation actions as a no-argument function that returns Unit,
 * picked by kind. The nav controller is looked up from the fragment on each call.
 */
package com.cyvira.userprofilev2.settings.presentation;

import androidx.navigation.fragment.FragmentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Kind 0 navigates back; other kinds navigate to a settings destination.
public final class SettingsNavigationAction implements Function0 {
    public final int kind;
    public final SettingsFragment fragment;

    public SettingsNavigationAction(SettingsFragment settingsFragment, int i) {
        this.kind = i;
        this.fragment = settingsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                FragmentKt.findNavController(this.fragment).navigateUp();
                return Unit.INSTANCE;
            // Kind 1 goes to one fixed destination id, and every other non-zero kind goes to a
            // second one; both pass a null arguments bundle.
            case 1:
                FragmentKt.findNavController(this.fragment).navigate(2131361869, null);
                return Unit.INSTANCE;
            default:
                FragmentKt.findNavController(this.fragment).navigate(2131361868, null);
                return Unit.INSTANCE;
        }
    }
}
