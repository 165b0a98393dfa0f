/*
 * A restart body for the FollowFollowingListItem composable. It keeps the item's title, subtitle,
 * search query, empty flag and two callbacks, and on invoke calls the composable again with them
 * and the given Composer.
 */
package com.cyvira.userprofilev2.followersfollowing.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FollowersScreenContentLambda implements Function2 {
    public final int $$changed;
    public final boolean $isEmpty;
    public final Function0 $onClick;
    public final Function0 $onRetry;
    public final String $searchQuery;
    public final String $subtitle;
    public final String $title;

    public FollowersScreenContentLambda(String title, String subtitle, String searchQuery, boolean isEmpty, Function0 onRetry, Function0 onClick, int changed) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$searchQuery = searchQuery;
        this.$isEmpty = isEmpty;
        this.$onRetry = onRetry;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The lowest bit is set before updateChangedFlags, so a captured 4 becomes 5; the flags
        // come from $$changed, not from changedArg.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The arguments are passed in the constructor's order, with onRetry before onClick.
        FollowersScreenComposeKt.FollowFollowingListItem(this.$title, this.$subtitle, this.$searchQuery, this.$isEmpty, this.$onRetry, this.$onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
