/*
 * Zero-argument action that sends fixed boolean values to two callbacks. A caseIndex of 0 sends
 * false to both callbacks, and any other caseIndex sends true to callback and false to cb.
 */
package com.cyvira.community.create.presentation.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanFlagPairAction implements Function0 {
    public final int caseIndex;
    public final Function1 callback;
    public final Function1 cb;

    public BooleanFlagPairAction(Function1 function1, Function1 function12, int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = function1;
        this.cb = function12;
    }

    @Override
    public final Object invoke() {
        // Each branch calls callback first and cb second, and cb always receives false. Only the
        // value given to callback depends on caseIndex, for example caseIndex 3 sends true.
        switch (this.caseIndex) {
            case 0:
                this.callback.invoke(false);
                this.cb.invoke(false);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(true);
                this.cb.invoke(false);
                return Unit.INSTANCE;
        }
    }
}
