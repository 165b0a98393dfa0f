/*
 * Click callback for two kinds of list items, fixed by which constructor built it. The generic
 * fields hold different types in each mode and invoke casts them back, so a value stored by one
 * constructor must only be read in that constructor's branch.
 */
package com.cyvira.community.presentation.ui.reactions;

import androidx.compose.runtime.MutableState;

import com.cyvira.surface.art.persona.models.AiLooksPersonaCollectionData;
import com.cyvira.surface.art.persona.models.AiLooksPersonaTrayData;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ReactionTabAction implements Function0 {
    // 0: reaction tab selection, 1: persona collection/tray callback
    public final int kind;
    /**
     * A Function1 in tab mode and a Function3 in persona mode; invoke casts it to the matching
     * arity.
     */
    public final Function callback;
    public final int index;
    public final Object data;
    public final Object extra;

    public ReactionTabAction(int i, AiLooksPersonaCollectionData collectionData, AiLooksPersonaTrayData trayData, Function3 function3) {
        this.kind = 1;
        this.callback = function3;
        this.index = i;
        this.data = collectionData;
        this.extra = trayData;
    }

    public ReactionTabAction(int i, Function1 function1, ReactionTab reactionTab, MutableState mutableState) {
        this.kind = 0;
        this.index = i;
        this.callback = function1;
        this.data = reactionTab;
        this.extra = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            // Records the tab index in the shared state before handing the tab's reaction type to
            // the callback.
            case 0:
                ((MutableState) this.extra).setValue(Integer.valueOf(this.index));
                ((Function1) this.callback).invoke(((ReactionTab) this.data).getReactionType());
                return Unit.INSTANCE;
            default:
                ((Function3) this.callback).invoke(Integer.valueOf(this.index), (AiLooksPersonaCollectionData) this.data, (AiLooksPersonaTrayData) this.extra);
                return Unit.INSTANCE;
        }
    }
}
