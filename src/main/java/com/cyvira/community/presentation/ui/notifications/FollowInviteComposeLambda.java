/*
 * Serves as a Compose restart lambda that re-invokes one of three composables with captured
 * arguments: variant 0 calls FollowNotification, 1 calls GroupInviteNotification, and 2 calls
 * SettingsItem. The first constructor takes the variant for the notification cases, and the second
 * always sets variant 2. In variant 2 the fields change roles: label and modifierOrContent hold
 * composable slots, and count and changed hold the two flag ints in swapped positions.
 */
package com.cyvira.community.presentation.ui.notifications;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cyvira.userprofilev2.settings.presentation.ProfileSettingsScreenComposeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FollowInviteComposeLambda implements Function2 {
    public final String avatarUrl;
    /**
     * In variants 0 and 1 these are the caller's changed flags; in variant 2 this is the trailing
     * int passed to SettingsItem unchanged.
     */
    public final int changed;
    /**
     * In variants 0 and 1 an item count; in variant 2 the changed flags that get updated before
     * the call.
     */
    public final int count;
    // A Modifier for the notification variants, a composable slot for the settings variant
    public final Object modifierOrContent;
    /**
     * A String for variants 0 and 1 and a Function2 slot for variant 2; the cast in invoke relies
     * on the variant matching the constructor used.
     */
    public final Object label;
    public final Function0 onActionClick;
    public final String subtitle;
    public final int variant;

    public FollowInviteComposeLambda(String str, String str2, String str3, int i, Function0 function0, Modifier modifier, int i2, int i3) {
        this.variant = i3;
        this.subtitle = str;
        this.avatarUrl = str2;
        this.label = str3;
        this.count = i;
        this.onActionClick = function0;
        this.modifierOrContent = modifier;
        this.changed = i2;
    }

    public FollowInviteComposeLambda(String str, String str2, Function2 function2, Function2 function22, Function0 function0, int i, int i2) {
        // i is stored in count and i2 in changed, matching how the SettingsItem branch of invoke
        // reads them.
        this.variant = 2;
        this.subtitle = str;
        this.avatarUrl = str2;
        this.label = function2;
        this.modifierOrContent = function22;
        this.onActionClick = function0;
        this.count = i;
        this.changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.variant) {
            case 0:
                // Setting bit 0 forces the restarted call to recompose rather than skip;
                // updateChangedFlags then adjusts the remaining bits.
                i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The trailing 0 marks no parameter as defaulted.
                FollowNotificationKt.FollowNotification(this.subtitle, this.avatarUrl, (String) this.label, this.count, this.onActionClick, (Modifier) this.modifierOrContent, composer, i, 0);
                return Unit.INSTANCE;
            case 1:
                i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GroupInviteNotificationKt.GroupInviteNotification(this.subtitle, this.avatarUrl, (String) this.label, this.count, this.onActionClick, (Modifier) this.modifierOrContent, composer, i, 0);
                return Unit.INSTANCE;
            default:
                // Here the flags are read from count, where the second constructor stored them.
                i = RecomposeScopeImplKt.updateChangedFlags(this.count | 1);
                ProfileSettingsScreenComposeKt.SettingsItem(this.subtitle, this.avatarUrl, (Function2) this.label, (Function2) this.modifierOrContent, this.onActionClick, composer, i, this.changed);
                return Unit.INSTANCE;
        }
    }
}
