/*
 * Restart lambda for the root create-post screen, which takes both the post view model and the
 * discussion view model. It keeps every argument of CreatePostScreen and the caller's changed
 * mask. When Compose invokes it with a Composer, it calls CreatePostScreen again with the same
 * references. The int that Compose supplies is discarded in favour of the stored mask with its low
 * bit set.
 */
package com.cyvira.community.create.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.fragment.app.FragmentManager;

import com.cyvira.community.create.presentation.viewmodel.CreateDiscussionViewModel;
import com.cyvira.community.create.presentation.viewmodel.CreatePostViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CreatePostScreenRootComposable implements Function2 {
    public final CreatePostViewModel postViewModel;
    /**
     * Second view model. It is passed right after the post view model, and the order matters
     * because the call is positional.
     */
    public final CreateDiscussionViewModel discussionViewModel;
    public final FragmentManager fragmentManager;
    public final Function0 onBack;
    public final Function3 mediaContent;
    public final Function0 onPublish;
    public final Function0 onSaveDraft;
    public final Function0 onDiscard;
    /**
     * Despite its name, this field is a zero-argument function here. It is passed in the slot just
     * before onMediaChange.
     */
    public final Function0 onCommunityChange;
    /**
     * The only one-argument callback among the stored functions. It goes last before the Composer.
     */
    public final Function1 onMediaChange;
    /**
     * Changed mask from the original call. It is reused on every restart.
     */
    public final int changed;

    /**
     * Constructor parameters follow the field order exactly, ending with the mask. Swapping two
     * Function0 arguments would compile without error but would wire the wrong actions.
     */
    public CreatePostScreenRootComposable(CreatePostViewModel createPostViewModel, CreateDiscussionViewModel createDiscussionViewModel, FragmentManager fragmentManager, Function0 function0,
                                   Function3 function3, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function1 function1, int i) {
        this.postViewModel = createPostViewModel;
        this.discussionViewModel = createDiscussionViewModel;
        this.fragmentManager = fragmentManager;
        this.onBack = function0;
        this.mediaContent = function3;
        this.onPublish = function02;
        this.onSaveDraft = function03;
        this.onDiscard = function04;
        this.onCommunityChange = function05;
        this.onMediaChange = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        CreatePostViewModel createPostViewModel = CreatePostScreenRootComposable.this.postViewModel;
        CreateDiscussionViewModel createDiscussionViewModel = CreatePostScreenRootComposable.this.discussionViewModel;
        FragmentManager fragmentManager = CreatePostScreenRootComposable.this.fragmentManager;
        Function0 function0 = CreatePostScreenRootComposable.this.onBack;
        Function3 function3 = CreatePostScreenRootComposable.this.mediaContent;
        Function0 function02 = CreatePostScreenRootComposable.this.onPublish;
        Function0 function03 = CreatePostScreenRootComposable.this.onSaveDraft;
        Function0 function04 = CreatePostScreenRootComposable.this.onDiscard;
        Function0 function05 = CreatePostScreenRootComposable.this.onCommunityChange;
        Function1 function1 = CreatePostScreenRootComposable.this.onMediaChange;
        // The first argument is cast to Composer. The second argument is unboxed and ignored on
        // the next line.
        composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The mask passes through updateChangedFlags after the low bit is set. For example, a
        // stored 4 becomes 5.
        CreatePostScreenRootKt.CreatePostScreen(createPostViewModel, createDiscussionViewModel, fragmentManager, function0, function3, function02, function03, function04, function05, function1, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
