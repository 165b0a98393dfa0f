/*
 * Compose restart lambda shared by three composables, selected by which constructor was used. The
 * String constructor sets variant 0 and replays CommentNotification with six strings and a click
 * action. The view-model constructor sets variant 1 and replays AiLooksReviewPage. The UI-state
 * constructor sets variant 2 and replays AiLooksReviewContent. Its Object-typed fields carry
 * different meanings per variant, and invoke casts them back, so what each field holds depends on
 * the constructor.
 */
package com.cyvira.community.presentation.ui.notifications;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cyvira.surface.art.review.AiLooksReviewPageKt;
import com.cyvira.surface.art.review.models.AiLooksReviewUiState;
import com.cyvira.surface.art.review.models.UserImageSelectionScreenType;
import com.cyvira.surface.art.review.vm.AiLooksReviewViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReviewComposeLambda implements Function2 {
    public final int changed;
    /**
     * A Uri in variants 1 and 2 and a String in variant 0; it is typed Comparable because both
     * types implement it.
     */
    public final Comparable imageUri;
    public final Function0 onBack;
    /**
     * In variant 0 this field and its neighbours hold strings; in variants 1 and 2 they hold the
     * callbacks their names suggest.
     */
    public final Object onNext;
    public final Object onRetry;
    public final Object onSelect;
    public final Object screenType;
    /**
     * An AiLooksReviewUiState in variant 2, an AiLooksReviewViewModel in variant 1, and the first
     * string in variant 0.
     */
    public final Object state;
    public final int variant;

    /**
     * The arguments follow AiLooksReviewContent's order: state, uri, screen type, back, select,
     * retry, next.
     */
    public ReviewComposeLambda(AiLooksReviewUiState aiLooksReviewUiState, Uri uri, UserImageSelectionScreenType userImageSelectionScreenType, Function0 function0, Function1 function1, Function0 function02, Function0 function03, int i) {
        this.variant = 2;
        this.state = aiLooksReviewUiState;
        this.imageUri = uri;
        this.screenType = userImageSelectionScreenType;
        this.onBack = function0;
        this.onSelect = function1;
        this.onRetry = function02;
        this.onNext = function03;
        this.changed = i;
    }

    /**
     * Here the selection callback comes before the back action, matching AiLooksReviewPage's
     * parameter order, while each field keeps its own meaning.
     */
    public ReviewComposeLambda(AiLooksReviewViewModel aiLooksReviewViewModel, Uri uri, UserImageSelectionScreenType userImageSelectionScreenType, Function1 function1, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.variant = 1;
        this.state = aiLooksReviewViewModel;
        this.imageUri = uri;
        this.screenType = userImageSelectionScreenType;
        this.onSelect = function1;
        this.onBack = function0;
        this.onRetry = function02;
        this.onNext = function03;
        this.changed = i;
    }

    /**
     * In this variant onBack holds the only function, and the other fields hold the six strings in
     * constructor order.
     */
    public ReviewComposeLambda(String str, String str2, String str3, String str4, String str5, String str6, Function0 function0, int i) {
        this.variant = 0;
        this.state = str;
        this.imageUri = str2;
        this.screenType = str3;
        this.onSelect = str4;
        this.onRetry = str5;
        this.onNext = str6;
        this.onBack = function0;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.variant) {
            case 0:
                // As in the other branches, bit 0 forces recomposition on top of the caller's
                // changed flags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CommentNotificationKt.CommentNotification((String) this.state, (String) this.imageUri, (String) this.screenType, (String) this.onSelect, (String) this.onRetry, (String) this.onNext, this.onBack, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Object obj3 = this.screenType;
                // The variant is fixed by the constructor, so these casts match the types that
                // constructor stored.
                AiLooksReviewPageKt.AiLooksReviewPage((AiLooksReviewViewModel) this.state, (Uri) this.imageUri, (UserImageSelectionScreenType) obj3, (Function1) this.onSelect, this.onBack, (Function0) this.onRetry, (Function0) this.onNext, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AiLooksReviewPageKt.AiLooksReviewContent((AiLooksReviewUiState) this.state, (Uri) this.imageUri, (UserImageSelectionScreenType) this.screenType, this.onBack, (Function1) this.onSelect, (Function0) this.onRetry, (Function0) this.onNext, composer, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
