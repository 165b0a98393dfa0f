/*
 * Wraps one Function0 and runs it each time invoke is called. The index selects among sixteen
 * branches, cases 0 to 14 plus default. Every branch calls action once and returns Unit, so the
 * outcome is the same for any index.
 */
package com.cyvira.surface.art.generation;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReplyActionRunner implements Function0<Unit> {
    /**
     * The index has no effect on behaviour. Negative values and values above 14 reach the default
     * branch, which also runs the action.
     */
    public final int index;
    /**
     * Whatever the action returns is discarded, and invoke always answers Unit. A null action
     * throws NullPointerException when invoked.
     */
    public final Function0 action;

    public ReplyActionRunner(int index, Function0 action) {
        this.index = index;
        this.action = action;
    }

    @Override
    public final Unit invoke() {
        Function0 action = this.action;
        switch (this.index) {
            case 0:
                action.invoke();
                return Unit.INSTANCE;

            case 1:
                action.invoke();
                return Unit.INSTANCE;

            case 2:
                action.invoke();
                return Unit.INSTANCE;

            case 3:
                action.invoke();
                return Unit.INSTANCE;

            case 4:
                action.invoke();
                return Unit.INSTANCE;

            case 5:
                action.invoke();
                return Unit.INSTANCE;

            case 6:
                action.invoke();
                return Unit.INSTANCE;

            case 7:
                action.invoke();
                return Unit.INSTANCE;

            case 8:
                action.invoke();
                return Unit.INSTANCE;

            case 9:
                action.invoke();
                return Unit.INSTANCE;

            case 10:
                action.invoke();
                return Unit.INSTANCE;

            case 11:
                action.invoke();
                return Unit.INSTANCE;

            case 12:
                action.invoke();
                return Unit.INSTANCE;

            case 13:
                action.invoke();
                return Unit.INSTANCE;

            case 14:
                action.invoke();
                return Unit.INSTANCE;

            default:
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
