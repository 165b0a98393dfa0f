/*
 * Turns a Compose size callback into an int callback. When mode is -1, it takes the width from the
 * packed IntSize and passes it to callback as an Integer. Any other mode ignores the size.
 */
package com.cyvira.common.coreui;

import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntSizeWidthCallback implements Function1 {
    public final int mode;
    public final Function1 callback;

    public IntSizeWidthCallback(int mode, Function1 callback) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        IntSize intSize = (IntSize) obj;
        // Any mode other than -1 drops the event; the method still returns Unit, and callback is
        // never called.
        if (this.mode == -1) {
            // high 32 bits of the packed size
            Integer valueOf = Integer.valueOf((int) (intSize.getPackedValue() >> 32));
            this.callback.invoke(valueOf);
        }
        return Unit.INSTANCE;
    }
}
