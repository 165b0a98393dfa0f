/*
 * Turns a view model call into a Function0. Index 0 reports that the timer has finished through
 * onTimerCompletes, and any other index calls setRefreshing(false).
 */
package com.cyvira.surface.art.generation;

import com.cyvira.surface.art.generation.vm.AiLooksGenerationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelAction implements Function0<Unit> {
    /**
     * Only 0 is special-cased. Every other value, including negative ones, ends refreshing.
     */
    public final int index;
    public final AiLooksGenerationViewModel viewModel;

    public ViewModelAction(AiLooksGenerationViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke() {
        switch (this.index) {
            case 0:
                this.viewModel.onTimerCompletes();
                return Unit.INSTANCE;

            default:
                this.viewModel.setRefreshing(false);
                return Unit.INSTANCE;
        }
    }
}
