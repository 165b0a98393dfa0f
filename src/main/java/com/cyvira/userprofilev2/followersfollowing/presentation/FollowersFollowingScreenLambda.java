/*
 * A restart body for Compose that calls again either the followers screen (caseId 0) or the
 * following screen (caseId 1) with the captured modifier, view model, user id and back callback.
 * The two constructors differ only in parameter order, which fixes caseId and matches the order
 * each screen takes.
 */
package com.cyvira.userprofilev2.followersfollowing.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cyvira.userprofilev2.followersfollowing.presentation.viewmodel.FollowersFollowingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FollowersFollowingScreenLambda implements Function2 {
    /**
     * Set only by the constructors, to 0 by the first and 1 by the second; invoke sends any value
     * other than 0 to the following screen.
     */
    public final int caseId;
    /**
     * These are the change flags of the original call, reused on each restart; the flags passed to
     * invoke are not read.
     */
    public final int $$changed;
    public final Modifier $modifier;
    public final Function0 $onBack;
    public final String $userId;
    public final FollowersFollowingViewModel $viewModel;

    public FollowersFollowingScreenLambda(Modifier modifier, FollowersFollowingViewModel viewModel, String userId, Function0 onBack, int changed) {
        this.caseId = 0;
        this.$modifier = modifier;
        this.$viewModel = viewModel;
        this.$userId = userId;
        this.$onBack = onBack;
        this.$$changed = changed;
    }

    public FollowersFollowingScreenLambda(Modifier modifier, String userId, FollowersFollowingViewModel viewModel, Function0 onBack, int changed) {
        this.caseId = 1;
        this.$modifier = modifier;
        this.$userId = userId;
        this.$viewModel = viewModel;
        this.$onBack = onBack;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // ORing 1 sets the lowest bit, so a captured 6 becomes 7, before updateChangedFlags
        // adjusts the flags for the restart.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        switch (this.caseId) {
            case 0:
                FollowersScreenComposeKt.FollowersScreenCompose(this.$modifier, this.$viewModel, this.$userId, this.$onBack, composer, changed, 0);
                return Unit.INSTANCE;
            default:
                FollowingScreenComposeKt.FollowingScreenCompose(this.$modifier, this.$userId, this.$viewModel, this.$onBack, composer, changed, 0);
                return Unit.INSTANCE;
        }
    }
}
