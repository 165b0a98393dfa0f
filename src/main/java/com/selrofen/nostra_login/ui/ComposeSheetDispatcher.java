/*
 * Packs a subject object, a boolean flag, a function and a changed mask for one of five
 * composables. When invoked with a Composer and a non-null Integer, it calls the one picked by
 * variant. Variant 0 draws a sign-up button in a row scope, 1 a discard dialog, 2 an edit-post
 * bottom bar and 3 a continue button; any other value draws an upload sheet. Each branch casts
 * subject and extra to the types that composable expects.
 */
package com.selrofen.nostra_login.ui;

import android.net.Uri;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cyvira.community.create.presentation.components.DiscardAlertDialogKt;
import com.cyvira.community.create.presentation.components.EditPostComposeScreenKt;
import com.cyvira.surface.art.persona.AiLooksPersonaPageKt;
import com.cyvira.surface.art.persona.UploadImageBottomSheetKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeSheetDispatcher implements Function2 {
    public final Function extra;
    public final int variant;
    public final Object subject;
    public final boolean flag;
    public final int changed;

    /**
     * The caller picks the variant. The function must be a Function0, which fits variants 0, 3 and
     * the default branch, where extra is cast to Function0.
     */
    public ComposeSheetDispatcher(Object obj, boolean z, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.subject = obj;
        this.flag = z;
        this.extra = function0;
        this.changed = i;
    }

    /**
     * Accepts any Function, so it can also serve variant 1, where both subject and extra must be
     * Function1 callbacks for DiscardAlertDialog.
     */
    public ComposeSheetDispatcher(boolean z, Object obj, Function function, int i, int i2) {
        this.variant = i2;
        this.flag = z;
        this.subject = obj;
        this.extra = function;
        this.changed = i;
    }

    /**
     * Fixes variant 2; function0 is stored in extra and function02 in subject, and BottomBar
     * receives them back in that order, followed by the flag.
     */
    public ComposeSheetDispatcher(Function0 function0, Function0 function02, boolean z, int i) {
        this.variant = 2;
        this.extra = function0;
        this.subject = function02;
        this.flag = z;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        Function function = this.extra;
        Object subject = this.subject;
        switch (variant) {
            case 0: {
                num.getClass();
                int flags = this.changed | 1;
                // SignUpButton takes a row scope as its first argument, and the shared
                // RowScopeInstance object supplies it.
                SignUpPageKt.SignUpButton(RowScopeInstance.INSTANCE, this.flag, (SignUpType) subject, (Function0) function, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
            }
            case 1: {
                num.intValue();
                int flags = this.changed | 1;
                DiscardAlertDialogKt.DiscardAlertDialog(this.flag, (Function1) subject, (Function1) function, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
            }
            case 2: {
                num.getClass();
                int flags = this.changed | 1;
                EditPostComposeScreenKt.BottomBar((Function0) function, (Function0) subject, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
            }
            case 3: {
                num.getClass();
                // This branch converts the flags before the call instead of inline; a stored 2
                // still becomes 3 before updateChangedFlags.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The arguments are in ContinueButton's compiled order: modifier, enabled,
                // callback, composer, flags, default mask.
                AiLooksPersonaPageKt.ContinueButton((Modifier) subject, this.flag, (Function0) function, composer, flags, 0);
                return Unit.INSTANCE;
            }
            // Any variant above 3 draws the upload sheet, so subject must then be a Uri.
            default: {
                num.intValue();
                int flags = this.changed | 1;
                UploadImageBottomSheetKt.UploadImageBottomSheetContent((Uri) subject, this.flag, (Function0) function, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
            }
        }
    }
}
