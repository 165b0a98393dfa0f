/*
 * Replays AiLooksGenerationProgressPage with the captured view model, creation source, callbacks
 * and job id when Compose restarts the page's scope. Invoke reads the Composer from its first
 * argument and rebuilds the changed mask from the stored bits. Both index branches make the
 * identical call, so the index never changes the result.
 */
package com.cyvira.surface.art.generation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cyvira.common.data.surface_art.AiLooksCreationSource;
import com.cyvira.surface.art.generation.vm.AiLooksGenerationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GenerationPageRecomposer implements Function2 {
    /**
     * Index 0 takes the first branch and every other value takes the default. Both branches render
     * the same page with the same arguments.
     */
    public final int index;
    public final AiLooksGenerationViewModel viewModel;
    public final AiLooksCreationSource source;
    public final Function0 onBack;
    public final Function1 onUpdate;
    public final Function0 onAction;
    public final String jobId;
    public final int changedBits;

    /**
     * Index is the last parameter even though it is stored first. onBack and onAction are both
     * Function0, so swapping them still compiles and silently changes which callback the page
     * receives.
     */
    public GenerationPageRecomposer(AiLooksGenerationViewModel viewModel, AiLooksCreationSource source, Function0 onBack, Function1 onUpdate, Function0 onAction, String jobId, int changedBits, int index) {
        this.index = index;
        this.viewModel = viewModel;
        this.source = source;
        this.onBack = onBack;
        this.onUpdate = onUpdate;
        this.onAction = onAction;
        this.jobId = jobId;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        Composer composer2;
        switch (this.index) {
            case 0:
                composer2 = (Composer) composer;
                ((Number) num).intValue();
                // Setting bit 1 and passing the mask through updateChangedFlags produces the
                // changed flags for this restarted call.
                AiLooksGenerationProgressPageKt.AiLooksGenerationProgressPage(this.viewModel, this.source, this.onBack, this.onUpdate, this.onAction, this.jobId, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;

            default:
                composer2 = (Composer) composer;
                ((Number) num).intValue();
                AiLooksGenerationProgressPageKt.AiLooksGenerationProgressPage(this.viewModel, this.source, this.onBack, this.onUpdate, this.onAction, this.jobId, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
        }
    }
}
