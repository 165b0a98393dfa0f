/*
 * Replays GenerationProgressContent with a captured modifier, creation source, UI state, step
 * counters and two callbacks whenever Compose restarts that scope. Invoke forwards every field in
 * constructor order, adding the Composer it receives and a changed mask rebuilt with bit 1 set.
 */
package com.cyvira.surface.art.generation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cyvira.common.data.surface_art.AiLooksCreationSource;
import com.cyvira.surface.art.generation.data.model.GenerationProgressUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProgressPageContentRecomposer implements Function2 {
    public final Modifier modifier;
    public final AiLooksCreationSource source;
    public final GenerationProgressUiState uiState;
    /**
     * The step values are passed through unchanged. Nothing here checks that currentStep lies
     * within totalSteps, so GenerationProgressContent receives whatever the caller supplied.
     */
    public final int currentStep;
    public final int totalSteps;
    /**
     * onAction precedes onUpdate both in the constructor and in the forwarded call.
     * GenerationPageRecomposer uses the reverse order, with onUpdate first.
     */
    public final Function0 onAction;
    public final Function1 onUpdate;
    public final int changedBits;

    public ProgressPageContentRecomposer(Modifier modifier, AiLooksCreationSource source, GenerationProgressUiState uiState, int currentStep, int totalSteps, Function0 onAction, Function1 onUpdate, int changedBits) {
        this.modifier = modifier;
        this.source = source;
        this.uiState = uiState;
        this.currentStep = currentStep;
        this.totalSteps = totalSteps;
        this.onAction = onAction;
        this.onUpdate = onUpdate;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        Composer composer2 = (Composer) composer;
        ((Number) num).intValue();
        // The int argument from Compose is ignored, and only the stored mask with bit 1 ORed in
        // drives updateChangedFlags.
        AiLooksGenerationProgressPageKt.GenerationProgressContent(this.modifier, this.source, this.uiState, this.currentStep, this.totalSteps, this.onAction, this.onUpdate, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
        return Unit.INSTANCE;
    }
}
