/*
 * Function1 over a shared MutableIntState. Kind 0 writes the incoming Integer into the state and
 * returns Unit. Any other kind ignores the argument's value and returns the state's current value.
 */
package com.cyvira.common.coreui;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MutableIntStateUpdater implements Function1 {
    public final int kind;
    public final MutableIntState state;

    public MutableIntStateUpdater(MutableIntState mutableIntState, int kind) {
        this.kind = kind;
        this.state = mutableIntState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                this.state.setIntValue(((Integer) obj).intValue());
                return Unit.INSTANCE;
            default:
                ((Integer) obj).intValue();
                return Integer.valueOf(this.state.getIntValue());
        }
    }
}
