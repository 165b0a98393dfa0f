/*
 * Adapts an Activity to a Kotlin no-argument function: invoking it finishes the activity and
 * returns Unit, so it can be passed wherever a () -> Unit callback is expected.
 */
package com.cyvira.community.presentation.ui.notifications;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityFinisher implements Function0<Unit> {
    public final int kind;
    public final Activity activity;

    public ActivityFinisher(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        // The value of kind never changes behaviour.
        activity.finish();
        return Unit.INSTANCE;
    }
}
