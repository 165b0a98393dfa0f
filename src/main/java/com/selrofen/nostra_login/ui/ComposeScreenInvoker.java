/*
 * Carries five argument slots, a separate Function0 callback and a changed mask for one of three
 * composables; each constructor fixes the variant. On invoke with a Composer and a non-null
 * Integer, it casts the slots back and calls ApplicationLogin for variant 0, showReplyNotification
 * for variant 1 or GenerationView for the rest. In each case the mask is passed with bit 0 set
 * through updateChangedFlags.
 */
package com.selrofen.nostra_login.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selrofen.nostra_login.viewModel.AuthViewModel;
import com.cyvira.common.data.surface_art.AiLooksCreationSource;
import com.cyvira.community.presentation.ui.notifications.ReplyNotificationKt;
import com.cyvira.surface.art.generation.AiLooksGenerationProgressPageKt;
import com.cyvira.surface.art.generation.data.model.GenerationProgressUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeScreenInvoker implements Function2 {
    public final int variant;
    public final Object firstArg;
    public final Object secondArg;
    /**
     * Held in its own typed field, so no branch casts it. It is the third argument to
     * ApplicationLogin and GenerationView and the sixth to showReplyNotification.
     */
    public final Function0 callback;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    public final int changed;

    /**
     * Fixes variant 1; the five strings fill firstArg to fifthArg in order and reach
     * showReplyNotification unchanged in that order, followed by the callback.
     */
    public ComposeScreenInvoker(String str, String str2, String str3, String str4, String str5, Function0 function0, int i) {
        this.variant = 1;
        this.firstArg = str;
        this.secondArg = str2;
        this.thirdArg = str3;
        this.fourthArg = str4;
        this.fifthArg = str5;
        this.callback = function0;
        this.changed = i;
    }

    /**
     * Variant 0: arguments for ApplicationLogin; callback is its third parameter, and thirdArg to
     * fifthArg hold the later callbacks.
     */
    public ComposeScreenInvoker(AuthViewModel authViewModel, AuthActivityAnalyticsHelper authActivityAnalyticsHelper, Function0 function0, Function0 function02, Function2 function2, Function1 function1, int i) {
        this.variant = 0;
        this.firstArg = authViewModel;
        this.secondArg = authActivityAnalyticsHelper;
        this.callback = function0;
        this.thirdArg = function02;
        this.fourthArg = function2;
        this.fifthArg = function1;
        this.changed = i;
    }

    /**
     * Fixes variant 2, which the default branch reads. function1 is stored in fifthArg, yet
     * GenerationView still receives it fourth: after the callback and before function02 and
     * function03.
     */
    public ComposeScreenInvoker(GenerationProgressUiState generationProgressUiState, AiLooksCreationSource aiLooksCreationSource, Function0 function0, Function1 function1, Function0 function02, Function0 function03, int i) {
        this.variant = 2;
        this.firstArg = generationProgressUiState;
        this.secondArg = aiLooksCreationSource;
        this.callback = function0;
        this.fifthArg = function1;
        this.thirdArg = function02;
        this.fourthArg = function03;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Setting bit 0 changes only even masks: a stored 2 becomes 3, and a stored 3
                // stays 3.
                int flags = this.changed | 1;
                AuthViewModel authViewModel = (AuthViewModel) this.firstArg;
                AuthActivityAnalyticsHelper authActivityAnalyticsHelper = (AuthActivityAnalyticsHelper) this.secondArg;
                AuthActivityKt.ApplicationLogin(authViewModel, authActivityAnalyticsHelper, this.callback, (Function0) this.thirdArg, (Function2) this.fourthArg, (Function1) this.fifthArg, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = this.changed | 1;
                ReplyNotificationKt.showReplyNotification((String) this.firstArg, (String) this.secondArg, (String) this.thirdArg, (String) this.fourthArg, (String) this.fifthArg, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
            }
            // The three constructors fix the variant at 1, 0 and 2, so this branch serves only
            // instances built by the variant 2 constructor.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = this.changed | 1;
                AiLooksGenerationProgressPageKt.GenerationView((GenerationProgressUiState) this.firstArg, (AiLooksCreationSource) this.secondArg, this.callback, (Function1) this.fifthArg, (Function0) this.thirdArg, (Function0) this.fourthArg, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
            }
        }
    }
}
