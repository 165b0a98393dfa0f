/*
 * Handles a Boolean change in one of two ways, chosen by variant. Variant 0 forwards the value to
 * the callback and then writes it into the view model's terms-accepted flow. Any other variant
 * treats the stored object as a Compose MutableState, sets it, then calls the callback. The object
 * passed to invoke must be a non-null Boolean.
 */
package com.selrofen.nostra_login.ui;

import androidx.compose.runtime.MutableState;

import com.selrofen.nostra_login.viewModel.AuthViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class BooleanStateUpdater implements Function1<Object, Unit> {
    public final int variant;
    public final Function1 onCheckedChange;
    public final Object viewModel;

    public BooleanStateUpdater(int i, Object obj, Function1 function1) {
        this.variant = i;
        this.onCheckedChange = function1;
        this.viewModel = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object obj) {
        int i = this.variant;
        Boolean bool = (Boolean) obj;
        // Unboxing here makes a null argument throw before any callback runs or any state is
        // written.
        bool.booleanValue();
        Function1 function1 = this.onCheckedChange;
        switch (i) {
            case 0:
                function1.invoke(bool);
                MutableStateFlow termsAccepted = ((AuthViewModel) this.viewModel).mutableTermsAccepted;
                Object value;
                // Retry until the new value replaces the current one atomically.
                do {
                    value = termsAccepted.getValue();
                    ((Boolean) value).booleanValue();
                } while (!termsAccepted.compareAndSet(value, bool));
                return Unit.INSTANCE;
            default:
                // The order is reversed from variant 0: the state is set before the callback runs,
                // so the callback already sees the new value in mutableState.
                MutableState mutableState = (MutableState) this.viewModel;
                mutableState.setValue(bool);
                function1.invoke(bool);
                return Unit.INSTANCE;
        }
    }
}
