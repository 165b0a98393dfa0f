package com.cyvira.community.presentation.ui.notifications;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback that finishes the held activity and returns Unit. Every kind value,
 * including unknown ones, ends in finish().
 */
public final class ActivityFinisher implements Function0 {
    public final int kind;
    public final Activity activity;

    public ActivityFinisher(Activity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches do the same thing, so the value of kind never changes behaviour.
        switch (this.kind) {
            case 0:
                this.activity.finish();
                return Unit.INSTANCE;
            default:
                this.activity.finish();
                return Unit.INSTANCE;
        }
    }
}
