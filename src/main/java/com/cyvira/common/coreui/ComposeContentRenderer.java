/*
 * Compose restart lambda shared by three composable calls, chosen by kind. Kind 0 replays
 * AppCustomDialogKt.b, kind 1 replays AiLooksPersonaPageKt.d, and any other value replays
 * AiLooksPersonaPageKt.f. data, extra and content are stored as untyped fields and cast in invoke
 * according to kind. A renderer whose kind does not match its arguments therefore fails with
 * ClassCastException only when it recomposes, not when it is built.
 */
package com.cyvira.common.coreui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.cyvira.surface.art.persona.AiLooksPersonaPageKt;
import com.cyvira.surface.art.persona.models.AiLooksPersonaCollectionData;
import com.cyvira.surface.art.persona.models.AiLooksPersonaTrayData;

import java.util.ArrayList;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeContentRenderer implements Function2 {
    /**
     * Changed mask from the original call; every branch ORs in 1 and passes the result through
     * updateChangedFlags.
     */
    public final int flags;
    public final int index;
    /**
     * Declared as kotlin.Function so it can hold a Function1 for kind 0 and a Function3 for the
     * other kinds.
     */
    public final Function content;
    public final Object data;
    public final Object extra;
    public final int kind;

    public ComposeContentRenderer(int index, Object data, Function3 content, Object extra, int flags, int kind) {
        this.kind = kind;
        this.index = index;
        this.data = data;
        this.content = content;
        this.extra = extra;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {
        // The two persona branches store the tray in different fields: kind 1 expects data to be
        // AiLooksPersonaCollectionData and extra to be the tray, while the default branch expects
        // data to be the tray and extra an ArrayList.
        switch (this.kind) {
            case 0: {
                Composer composer2 = (Composer) obj;
                ((Integer) changed).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Modifier modifier = (Modifier) this.data;
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.extra;
                // index and content are passed through unchanged; only the mask is rebuilt.
                AppCustomDialogKt.b(modifier, index, (Function1) this.content, content, composer2, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer3 = (Composer) obj;
                ((Integer) changed).intValue();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AiLooksPersonaCollectionData data = (AiLooksPersonaCollectionData) this.data;
                AiLooksPersonaTrayData trayData = (AiLooksPersonaTrayData) this.extra;
                AiLooksPersonaPageKt.d(index, data, (Function3) this.content, trayData, composer3, flags2);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer4 = (Composer) obj;
                ((Integer) changed).intValue();
                int flags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AiLooksPersonaTrayData trayData = (AiLooksPersonaTrayData) this.data;
                ArrayList items = (ArrayList) this.extra;
                AiLooksPersonaPageKt.f(index, trayData, (Function3) this.content, items, composer4, flags3);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Constructor for the dialog case: it fixes kind at 0 and takes the Function1 content that the
     * kind 0 branch casts to.
     */
    public ComposeContentRenderer(Modifier modifier, int index, Function1 content, ComposableLambdaImpl extra, int flags) {
        this.kind = 0;
        this.data = modifier;
        this.index = index;
        this.content = content;
        this.extra = extra;
        this.flags = flags;
    }
}
