/*
 * Runs one of two fragment actions chosen by variant. Variant 0 triggers back navigation on the
 * host activity; any other value marks an action as in progress on the view model.
 */
package com.cyvira.surface.art.fullscreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AiLooksFullScreenFragmentAction implements Function0 {
    public final int variant;

    public final AiLooksFullScreenFragment fragment;

    public AiLooksFullScreenFragmentAction(AiLooksFullScreenFragment aiLooksFullScreenFragment, int i) {
        this.variant = i;
        this.fragment = aiLooksFullScreenFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // requireActivity throws IllegalStateException if the fragment is not attached
                // when this runs.
                this.fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return Unit.INSTANCE;
            default:
                this.fragment.getViewModel().setActionInProgress(true);
                return Unit.INSTANCE;
        }
    }
}
