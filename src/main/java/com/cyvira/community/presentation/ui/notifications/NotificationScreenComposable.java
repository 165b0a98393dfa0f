/*
 * Compose restart lambda for the notifications screen. Variant 0 re-invokes NotificationsHeader,
 * and any other variant NotificationsEmptyState, each with the captured modifier, label and
 * changed flags; only the composer comes from the call.
 */
package com.cyvira.community.presentation.ui.notifications;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NotificationScreenComposable implements Function2 {
    public final int changed;
    public final String label;
    public final Modifier modifier;
    /**
     * 0 selects the header; every other value selects the empty state.
     */
    public final int variant;

    public NotificationScreenComposable(Modifier modifier, String str, int i, int i2) {
        this.variant = i2;
        this.modifier = modifier;
        this.label = str;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.variant) {
            case 0:
                // Bit 0 is set so the restart is forced to recompose rather than skipped as
                // unchanged.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                NotificationsScreenComposeKt.NotificationsHeader(this.modifier, this.label, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                NotificationsScreenComposeKt.NotificationsEmptyState(this.modifier, this.label, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
