/*
 * Holds three arguments and a changed mask for one of seven composables. When invoked with a
 * Composer and an Integer, it calls the composable chosen by variant, casting the stored arguments
 * back to their types. Variant 0 is the guest login page, 1 the discussion description, 2 a
 * community header, 3 a game notification, 4 a reaction tab and 5 a reactions list; any other
 * value is the review image. Each branch sets bit 0 of the stored mask, passes it through
 * updateChangedFlags and returns Unit.
 */
package com.selrofen.nostra_login.ui;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import com.selrofen.nostra_login.viewModel.AuthViewModel;
import com.cyvira.community.create.data.model.SelectedThreadData;
import com.cyvira.community.create.presentation.components.CreateDiscussionDescriptionKt;
import com.cyvira.community.create.presentation.components.EditPostComposeScreenKt;
import com.cyvira.community.presentation.ui.notifications.AndroidGameNotificationKt;
import com.cyvira.community.presentation.ui.reactions.ReactionTabsKt;
import com.cyvira.community.presentation.ui.reactions.ReactionsListKt;
import com.cyvira.community.presentation.viewmodel.ReactionsViewModel;
import com.cyvira.surface.art.review.AiLooksReviewPageKt;
import com.cyvira.surface.art.review.models.AiLooksReviewUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentDispatcher implements Function2 {
    public final int variant;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final int changed;

    /**
     * Fixes variant 1; the keyboard controller and the two callbacks reach
     * CreateDiscussionDescription in the order given here.
     */
    public ComposeContentDispatcher(SoftwareKeyboardController softwareKeyboardController, Function1 function1, Function1 function12, int i) {
        this.variant = 1;
        this.firstArg = softwareKeyboardController;
        this.secondArg = function1;
        this.thirdArg = function12;
        this.changed = i;
    }

    /**
     * The caller picks the variant and the arguments are stored in the order given, so they must
     * match that branch's reads; for example, variant 4 expects a String, an Integer count and a
     * String.
     */
    public ComposeContentDispatcher(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.variant = i2;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
        this.changed = i;
    }

    /**
     * Here the second parameter goes to thirdArg and the Function0 to secondArg. Variants 0, 2 and
     * 3 read their Function0 from secondArg, so for variant 3, obj and obj2 are the two strings
     * passed first and second to AndroidGameNotification.
     */
    public ComposeContentDispatcher(Object obj, Object obj2, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.firstArg = obj;
        this.thirdArg = obj2;
        this.secondArg = function0;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        // The Integer's value is never used; the intValue or getClass call in each branch only
        // makes a null argument throw.
        Integer num = (Integer) obj2;
        switch (i) {
            case 0: {
                num.intValue();
                // ORing in 1 sets bit 0 of the mask before updateChangedFlags; a stored 6 becomes
                // 7, and a stored 7 stays 7.
                int flags = this.changed | 1;
                Function2 function2 = (Function2) this.thirdArg;
                GuestLoginPageKt.GuestLoginPage((AuthViewModel) this.firstArg, (Function0) this.secondArg, function2, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
            }
            case 1: {
                num.getClass();
                int flags = this.changed | 1;
                Function1 function1 = (Function1) this.thirdArg;
                Function1 function12 = (Function1) this.secondArg;
                CreateDiscussionDescriptionKt.CreateDiscussionDescription((SoftwareKeyboardController) this.firstArg, function12, function1, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
            }
            case 2: {
                num.intValue();
                int flags = this.changed | 1;
                EditPostComposeScreenKt.CommunityHeader((Modifier) this.firstArg, (SelectedThreadData) this.thirdArg, (Function0) this.secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
            }
            case 3: {
                num.intValue();
                int flags = this.changed | 1;
                AndroidGameNotificationKt.AndroidGameNotification((String) this.firstArg, (String) this.thirdArg, (Function0) this.secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
            }
            case 4: {
                num.getClass();
                int flags = this.changed | 1;
                Integer count = (Integer) this.secondArg;
                String str = (String) this.thirdArg;
                ReactionTabsKt.ReactionTabContent((String) this.firstArg, count, str, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
            }
            case 5: {
                num.getClass();
                int flags = this.changed | 1;
                String str2 = (String) this.secondArg;
                ReactionsViewModel reactionsViewModel = (ReactionsViewModel) this.thirdArg;
                ReactionsListKt.ReactionsList((Modifier) this.firstArg, str2, reactionsViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
            }
            // Any variant other than 0 to 5 lands here, so the stored objects must be a Modifier,
            // an AiLooksReviewUiState and a Uri, or the casts throw ClassCastException.
            default: {
                num.intValue();
                int flags = this.changed | 1;
                Uri uri = (Uri) this.thirdArg;
                AiLooksReviewPageKt.ReviewImage((Modifier) this.firstArg, (AiLooksReviewUiState) this.secondArg, uri, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
            }
        }
    }
}
