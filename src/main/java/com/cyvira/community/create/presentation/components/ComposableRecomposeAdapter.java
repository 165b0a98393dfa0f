/*
 * Replays one of three composable calls during recomposition, picked by variant: the
 * create-discussion route, the currently-playing media update, or the paid partnership block, each
 * receiving the two stored arguments, the Composer and the stored flags with the force bit set.
 */
package com.cyvira.community.create.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cyvira.common.presentation.ui.widgets.exoplayer.ExoPlayerManager;
import com.cyvira.community.create.presentation.viewmodel.CreateDiscussionViewModel;
import com.cyvira.community.data.model.post.PostMedia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recomposes one of several two-argument composables, chosen by the variant. */
public final class ComposableRecomposeAdapter implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final int changed;

    /**
     * Argument order is first value, second value, change flags, then variant; first and second
     * must have the types the chosen variant casts them to, or invoke throws ClassCastException.
     */
    public ComposableRecomposeAdapter(Object obj, Object obj2, int i, int i2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        switch (this.variant) {
            case 0:
                CreateDiscussionScreenRootKt.CreateDiscussionRoute((CreateDiscussionViewModel) this.first, (Function1) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                EditPostMediaPreviewKt.UpdateCurrentlyPlayingItem((ExoPlayerManager) this.first, (PostMedia) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Every variant other than 0 and 1 lands here, so first must be a Function0 and second
            // a Function1.
            default:
                PaidPartnershipKt.PaidPartnership((Function0) this.first, (Function1) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
