/*
 * Wraps a no-argument action as a Function0 that returns Unit. Each variant, 0 through 4 and the
 * default, does the same thing: it invokes the stored action once, drops its result and returns
 * Unit.INSTANCE. The variant number therefore never changes the outcome.
 */
package com.selrofen.nostra_login.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0<Unit> {
    public final int variant;
    public final Function0 action;

    /**
     * The int is kept only to pick a switch branch; the action is invoked each time invoke is
     * called, with no guard against repeats.
     */
    public ActionRunner(int i, Function0 function0) {
        this.variant = i;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.variant) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return Unit.INSTANCE;
            case 4:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
