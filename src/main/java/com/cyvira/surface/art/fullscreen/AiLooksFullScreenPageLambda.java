/*
 * Restart lambda that replays AiLooksFullScreenPage with the stored view model, back callback,
 * action-started callback and event handler. The variant comes from the constructor's last
 * argument, but both branches make the same call, so the variant does not change the outcome.
 */
package com.cyvira.surface.art.fullscreen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cyvira.surface.art.fullscreen.vm.AiLooksFullScreenViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AiLooksFullScreenPageLambda implements Function2 {
    public final int variant;

    public final AiLooksFullScreenViewModel viewModel;
    public final Function0 onBackClick;
    public final Function0 onActionStarted;
    public final Function1 onEvent;
    /**
     * The changed mask of the original call. Each replay sets bit 0 and passes the mask through
     * updateChangedFlags, so a stored 4 reaches the call as the normalized form of 5.
     */
    public final int changed;

    public AiLooksFullScreenPageLambda(AiLooksFullScreenViewModel aiLooksFullScreenViewModel, Function0 function0, Function0 function02, Function1 function1, int i, int i2) {
        this.variant = i2;
        this.viewModel = aiLooksFullScreenViewModel;
        this.onBackClick = function0;
        this.onActionStarted = function02;
        this.onEvent = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue2;
        int a2;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int i = this.changed | 1;
                intValue2 = RecomposeScopeImplKt.updateChangedFlags(i);
                AiLooksFullScreenPageKt.AiLooksFullScreenPage(this.viewModel, this.onBackClick, this.onActionStarted, this.onEvent, composer, intValue2);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i2 = this.changed | 1;
                a2 = RecomposeScopeImplKt.updateChangedFlags(i2);
                AiLooksFullScreenPageKt.AiLooksFullScreenPage(this.viewModel, this.onBackClick, this.onActionStarted, this.onEvent, composer2, a2);
                return Unit.INSTANCE;
        }
    }
}
