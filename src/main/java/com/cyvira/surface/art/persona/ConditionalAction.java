/*
 * Runs the click callback only if enabled was true at construction; since the flag is final, a
 * changed enabled state needs a new instance.
 */
package com.cyvira.surface.art.persona;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {
    public final boolean enabled;
    public final Function0 onClick;

    public ConditionalAction(Function0 onClick, boolean enabled) {
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        boolean enabled = this.enabled;
        Function0 onClick = this.onClick;
        if (enabled) {
            onClick.invoke();
        }
        return Unit.INSTANCE;
    }
}
