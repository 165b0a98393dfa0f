/*
 * Holds a modifier, a boolean, two other arguments and a changed mask for one of two composables.
 * On invoke with a Composer and a non-null Integer, it calls SocialSignUpButtons for variant 0 and
 * CommunityHeader otherwise, with the mask's bit 0 set and passed through updateChangedFlags. The
 * onContinue field holds a Function0 in variant 0 and SelectedThreadData in variant 1.
 */
package com.selrofen.nostra_login.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cyvira.community.create.data.model.SelectedThreadData;
import com.cyvira.community.create.presentation.components.CreatePostComposeScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeSignUpScreenDispatcher implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final Object onContinue;
    public final Function0 state;
    public final boolean extra;
    public final int changed;

    /**
     * Fixes variant 1; onContinue receives the thread data and state receives the Function0. The
     * default branch reads both back for CommunityHeader, with the boolean last.
     */
    public ComposeSignUpScreenDispatcher(Modifier modifier, SelectedThreadData selectedThreadData, Function0 function0, boolean z, int i) {
        this.variant = 1;
        this.modifier = modifier;
        this.onContinue = selectedThreadData;
        this.state = function0;
        this.extra = z;
        this.changed = i;
    }

    /**
     * Fixes variant 0; state and onContinue hold the two callbacks, which SocialSignUpButtons
     * receives after the flag and modifier, in constructor order.
     */
    public ComposeSignUpScreenDispatcher(boolean z, Modifier modifier, Function0 function0, Function0 function02, int i) {
        this.variant = 0;
        this.extra = z;
        this.modifier = modifier;
        this.state = function0;
        this.onContinue = function02;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = this.changed | 1;
                Function0 state = this.state;
                Function0 onContinue = (Function0) this.onContinue;
                SignUpPageKt.SocialSignUpButtons(this.extra, this.modifier, state, onContinue, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
            }
            // Only the two constructors set the variant, so this branch runs only for instances
            // built by the variant 1 constructor.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = this.changed | 1;
                CreatePostComposeScreenKt.CommunityHeader(this.modifier, (SelectedThreadData) this.onContinue, this.state, this.extra, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
            }
        }
    }
}
