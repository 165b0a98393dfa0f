/*
 * Stores up to five arguments and a changed mask, then on invoke calls one of nine composables
 * picked by variant, casting each slot back to the parameter type it feeds. Variants 0 through 7
 * map to the sign-up page, discussion screen, post text field, edit-post screen, react/share
 * notification, reaction profile, review bottom content and selfie page. Any other value calls the
 * video gallery picker. The constructors fill the five slots in different orders, so the
 * constructor that built an instance decides what each slot holds, and the branch that reads it
 * must agree.
 */
package com.selrofen.nostra_login.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.lifecycle.ViewModel;

import com.selrofen.nostra_login.viewModel.AuthViewModel;
import com.cyvira.community.create.presentation.components.CreateDiscussionScreenRootKt;
import com.cyvira.community.create.presentation.components.CreatePostComposeScreenKt;
import com.cyvira.community.create.presentation.components.EditPostComposeScreenKt;
import com.cyvira.community.create.presentation.viewmodel.CreateDiscussionUiState;
import com.cyvira.community.create.presentation.viewmodel.CreatePostViewModel;
import com.cyvira.community.create.presentation.viewmodel.EditPostViewModel;
import com.cyvira.community.presentation.ui.notifications.ReactShareNotificationUIKt;
import com.cyvira.community.presentation.ui.reactions.Reaction;
import com.cyvira.community.presentation.ui.reactions.ReactionProfilesKt;
import com.cyvira.surface.art.review.AiLooksReviewImageBottomContentKt;
import com.cyvira.surface.art.review.models.AiLooksReviewUiState;
import com.cyvira.surface.art.selfie.SelfiePageKt;
import com.cyvira.surface.art.selfie.models.SelfiePageUiState;
import com.cyvira.surface.art.videogalleryPicker.VideoGalleryPickerPageKt;
import com.cyvira.surface.art.videogalleryPicker.viewmodel.VideoGalleryPickerViewModel;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposePageDispatcher implements Function2 {
    public final int variant;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    public final int changed;

    /**
     * The caller chooses the variant. The Modifier goes to firstArg, obj to fifthArg, and the
     * callbacks to secondArg, thirdArg and fourthArg. This matches variants 3 and 6, where
     * fifthArg is the view model or the review state and thirdArg the Function3 or Function1.
     */
    public ComposePageDispatcher(Modifier modifier, Object obj, Function0 function0, Function function1, Function0 function02, int i, int i2) {
        this.variant = i2;
        this.firstArg = modifier;
        this.fifthArg = obj;
        this.secondArg = function0;
        this.thirdArg = function1;
        this.fourthArg = function02;
        this.changed = i;
    }

    /**
     * Fixes variant 2; the arguments land in slots one to five in order, which is the order
     * CreatePostTextField takes them.
     */
    public ComposePageDispatcher(Modifier modifier, SoftwareKeyboardController softwareKeyboardController, Function1 function1, Function1 function12, CreatePostViewModel createPostViewModel, int i) {
        this.variant = 2;
        this.changed = i;
        this.firstArg = modifier;
        this.secondArg = softwareKeyboardController;
        this.thirdArg = function1;
        this.fourthArg = function12;
        this.fifthArg = createPostViewModel;
    }

    /**
     * Serves variant 0 and the default branch. function1 goes to thirdArg, while function02 and
     * function03 fill fourthArg and fifthArg. Both branches read the slots back so that SignUpPage
     * or VideoGalleryPickerScreen receives the arguments in this constructor's order. In the
     * default branch, function1 must be a Function0 or its cast throws.
     */
    public ComposePageDispatcher(ViewModel viewModel, Function0 function0, Function0 function02, Function0 function03, Function function1, int i, int i2) {
        this.variant = i2;
        this.firstArg = viewModel;
        this.secondArg = function0;
        this.fourthArg = function02;
        this.fifthArg = function03;
        this.thirdArg = function1;
        this.changed = i;
    }

    /**
     * Fixes variant 1; the state goes to fourthArg and the two Function1 callbacks to thirdArg and
     * fifthArg. CreateDiscussionScreen receives modifier, state, function1, function0 and
     * function12, in that order.
     */
    public ComposePageDispatcher(Modifier modifier, CreateDiscussionUiState createDiscussionUiState, Function1 function1, Function0 function0, Function1 function12, int i) {
        this.variant = 1;
        this.changed = i;
        this.firstArg = modifier;
        this.fourthArg = createDiscussionUiState;
        this.thirdArg = function1;
        this.secondArg = function0;
        this.fifthArg = function12;
    }

    /**
     * Fixes variant 7; the state goes to fifthArg, and SelfiePage gets modifier, state, function1,
     * function0 and function02, in constructor order.
     */
    public ComposePageDispatcher(Modifier modifier, SelfiePageUiState selfiePageUiState, Function1 function1, Function0 function0, Function0 function02, int i) {
        this.variant = 7;
        this.changed = i;
        this.firstArg = modifier;
        this.fifthArg = selfiePageUiState;
        this.thirdArg = function1;
        this.secondArg = function0;
        this.fourthArg = function02;
    }

    /**
     * Used for variants 4 and 5: the three strings fill firstArg, fourthArg and fifthArg, obj goes
     * to thirdArg and the callback to secondArg. Variant 4 needs obj to be a String and variant 5
     * needs a Reaction; both composables get the arguments back in constructor order.
     */
    public ComposePageDispatcher(String str, String str2, String str3, Object obj, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.firstArg = str;
        this.fourthArg = str2;
        this.fifthArg = str3;
        this.thirdArg = obj;
        this.secondArg = function0;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every branch unboxes or getClass-checks the Integer only to reject null. It then sets
        // bit 0 of the stored mask (a stored 4 becomes 5) and passes the result through
        // updateChangedFlags before the call.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = this.changed | 1;
                // SignUpPage is the only call in this class that takes one more int after the
                // flags; it is passed as 0.
                SignUpPageKt.SignUpPage((AuthViewModel) this.firstArg, (Function0) this.secondArg, (Function0) this.fourthArg, (Function0) this.fifthArg, (Function1) this.thirdArg, composer, RecomposeScopeImplKt.updateChangedFlags(flags), 0);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = this.changed | 1;
                Function0 function0 = (Function0) this.secondArg;
                Function1 function1 = (Function1) this.fifthArg;
                CreateDiscussionScreenRootKt.CreateDiscussionScreen((Modifier) this.firstArg, (CreateDiscussionUiState) this.fourthArg, (Function1) this.thirdArg, function0, function1, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = this.changed | 1;
                CreatePostComposeScreenKt.CreatePostTextField((Modifier) this.firstArg, (SoftwareKeyboardController) this.secondArg, (Function1) this.thirdArg, (Function1) this.fourthArg, (CreatePostViewModel) this.fifthArg, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = this.changed | 1;
                Function3 function3 = (Function3) this.thirdArg;
                Function0 function02 = (Function0) this.fourthArg;
                EditPostComposeScreenKt.EditPostComposeScreen((Modifier) this.firstArg, (EditPostViewModel) this.fifthArg, (Function0) this.secondArg, function3, function02, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = this.changed | 1;
                ReactShareNotificationUIKt.showReactShareNotification((String) this.firstArg, (String) this.fourthArg, (String) this.fifthArg, (String) this.thirdArg, (Function0) this.secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = this.changed | 1;
                ReactionProfilesKt.ReactionProfile((String) this.firstArg, (String) this.fourthArg, (String) this.fifthArg, (Reaction) this.thirdArg, (Function0) this.secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = this.changed | 1;
                AiLooksReviewImageBottomContentKt.HandleBottomContent((Modifier) this.firstArg, (AiLooksReviewUiState) this.fifthArg, (Function0) this.secondArg, (Function1) this.thirdArg, (Function0) this.fourthArg, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = this.changed | 1;
                Function0 function03 = (Function0) this.secondArg;
                Function0 function04 = (Function0) this.fourthArg;
                SelfiePageKt.SelfiePage((Modifier) this.firstArg, (SelfiePageUiState) this.fifthArg, (Function1) this.thirdArg, function03, function04, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
            }
            // Any variant outside 0 to 7 lands here; the casts then require a
            // VideoGalleryPickerViewModel and four Function0 callbacks.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = this.changed | 1;
                VideoGalleryPickerPageKt.VideoGalleryPickerScreen((VideoGalleryPickerViewModel) this.firstArg, (Function0) this.secondArg, (Function0) this.fourthArg, (Function0) this.fifthArg, (Function0) this.thirdArg, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
            }
        }
    }
}
