/*
 * Acts as a Compose restart lambda that re-runs the inner content composable of a notification row
 * with the same captured arguments. Variant 0 calls FollowNotificationContent, and any other
 * variant calls GroupInviteNotificationContent. Both branches pass identical arguments in the same
 * order, so the two composables must keep matching parameter lists.
 */
package com.cyvira.community.presentation.ui.notifications;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GroupFollowComposeLambda implements Function2 {
    public final String avatarUrl;
    /**
     * The changed flags from the original call, reused when the composable restarts.
     */
    public final int changed;
    public final int count;
    public final Modifier modifier;
    public final Function0 onActionClick;
    public final String subtitle;
    public final int variant;

    public GroupFollowComposeLambda(String str, String str2, int i, Function0 function0, Modifier modifier, int i2, int i3) {
        this.variant = i3;
        this.subtitle = str;
        this.avatarUrl = str2;
        this.count = i;
        this.onActionClick = function0;
        this.modifier = modifier;
        this.changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Compose supplies the Composer first; the second argument is only unboxed.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int i = this.variant;
        int i2 = this.changed;
        String str = this.subtitle;
        String str2 = this.avatarUrl;
        Function0 function0 = this.onActionClick;
        Modifier modifier = this.modifier;
        switch (i) {
            case 0:
                // Setting bit 0 forces the restarted call to recompose instead of skipping; unlike
                // FollowInviteComposeLambda, no default mask is passed.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                FollowNotificationKt.FollowNotificationContent(str, str2, this.count, function0, modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                GroupInviteNotificationKt.GroupInviteNotificationContent(str, str2, this.count, function0, modifier, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
