/*
 * Replays one of six composables that take only a modifier, picking by variant: a coming-soon
 * screen, a dimmed notifications icon, a logo image, followers and following empty states, or a
 * profile settings divider. Each call gets the stored modifier, the Composer passed to invoke and
 * the stored change flags with the force bit set.
 */
package com.cyvira.community.create.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cyvira.community.presentation.ui.notifications.NotificationsScreenComposeKt;
import com.cyvira.surface.art.generation.AiLooksGenerationProgressPageKt;
import com.cyvira.userprofilev2.followersfollowing.presentation.FollowersScreenComposeKt;
import com.cyvira.userprofilev2.followersfollowing.presentation.FollowingScreenComposeKt;
import com.cyvira.userprofilev2.settings.presentation.ProfileSettingsScreenComposeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes one of several modifier-only composables, chosen by the variant. */
public final class ScreenRecomposeDispatcher implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final int changed;

    /**
     * Change flags come second and the variant third; any variant outside 0 to 4 selects the
     * divider.
     */
    public ScreenRecomposeDispatcher(Modifier modifier, int i, int i1) {
        variant = i1;
        this.modifier = modifier;
        changed = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The second argument of invoke is not read.
        Composer composer = (Composer) o;
        switch (this.variant) {
            case 0:
                ComingSoonScreenKt.ComingSoonScreen(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                // Calls with a trailing 0 declare defaultable parameters; passing 0 marks none as
                // defaulted, so the stored modifier is used.
                NotificationsScreenComposeKt.showDimmedIcon(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                return Unit.INSTANCE;
            case 2:
                AiLooksGenerationProgressPageKt.LogoImage(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                FollowersScreenComposeKt.followersEmptyState(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                return Unit.INSTANCE;
            case 4:
                FollowingScreenComposeKt.FollowingEmptyState(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                return Unit.INSTANCE;
            // Reached for 5 and any larger or negative variant.
            default:
                ProfileSettingsScreenComposeKt.showDivider(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
