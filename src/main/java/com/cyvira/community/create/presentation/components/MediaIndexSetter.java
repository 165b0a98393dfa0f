/*
 * Captures an index and, when invoked, either writes it into an int state (variants 0 and 1, which
 * behave identically) or passes it boxed to a Function1 callback (variant 2).
 */
package com.cyvira.community.create.presentation.components;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Variants 0 and 1 store the index in an int state; variant 2 passes it to a callback. */
public final class MediaIndexSetter implements Function0 {
    public final int variant;
    public final int index;
    public final Object target;

    /**
     * The int state constructor takes the variant last and should get 0 or 1; any other value
     * sends invoke to the callback branch, which would fail casting the state to Function1.
     */
    public MediaIndexSetter(int i, MutableIntState state, int i1) {
        variant = i1;
        index = i;
        target = state;
    }

    public MediaIndexSetter(int index, Function1 target) {
        variant = 2;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                ((MutableIntState) target).setIntValue(index);
                return Unit.INSTANCE;
            case 1:
                ((MutableIntState) target).setIntValue(index);
                return Unit.INSTANCE;
            default:
                ((Function1) target).invoke(Integer.valueOf(index));
                return Unit.INSTANCE;
        }
    }
}
