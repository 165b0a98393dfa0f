/*
 * Calls one of two view model operations by variant: 0 deletes the current avatar, and any other
 * value clears the action-in-progress flag.
 */
package com.cyvira.surface.art.fullscreen;

import com.cyvira.surface.art.fullscreen.vm.AiLooksFullScreenViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AiLooksViewModelAction implements Function0 {
    public final int variant;

    public final AiLooksFullScreenViewModel viewModel;

    public AiLooksViewModelAction(AiLooksFullScreenViewModel aiLooksFullScreenViewModel, int i) {
        this.variant = i;
        this.viewModel = aiLooksFullScreenViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.viewModel.deleteCurrentAvatar();
                return Unit.INSTANCE;
            default:
                // Sets the flag back to false, the opposite of what the non-zero variant of
                // AiLooksFullScreenFragmentAction sets.
                this.viewModel.setActionInProgress(false);
                return Unit.INSTANCE;
        }
    }
}
