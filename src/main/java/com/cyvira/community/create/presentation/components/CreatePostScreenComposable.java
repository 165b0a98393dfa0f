/*
 * Restart lambda for the create-post screen. It stores every argument of CreatePostComposeScreen
 * together with the caller's changed mask. When Compose invokes it with a Composer, it calls that
 * composable again with the same modifier, view model, fragment manager and callbacks. The int
 * that Compose passes is read and then dropped, and the stored mask is reused with its low bit
 * set.
 */
package com.cyvira.community.create.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.fragment.app.FragmentManager;

import com.cyvira.community.create.presentation.viewmodel.CreatePostViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CreatePostScreenComposable implements Function2 {
    public final Modifier modifier;
    public final CreatePostViewModel viewModel;
    public final FragmentManager fragmentManager;
    public final Function0 onBack;
    /**
     * Three-argument function that this class never calls. It is only handed to the screen.
     */
    public final Function3 mediaContent;
    public final Function0 onPublish;
    public final Function0 onSaveDraft;
    public final Function0 onDiscard;
    /**
     * Unlike onBack, onPublish, onSaveDraft and onDiscard, which take no arguments, this callback
     * takes one argument.
     */
    public final Function1 onCommunityChange;
    /**
     * Changed mask from the original call. It is kept so that each restart starts from the same
     * flags.
     */
    public final int changed;

    /**
     * The parameters follow the field order, with the mask last. Values are stored without any
     * checks.
     */
    public CreatePostScreenComposable(Modifier modifier, CreatePostViewModel createPostViewModel, FragmentManager fragmentManager, Function0 function0, Function3 function3, Function0 function02, Function0 function03, Function0 function04, Function1 function1, int i) {
        this.modifier = modifier;
        this.viewModel = createPostViewModel;
        this.fragmentManager = fragmentManager;
        this.onBack = function0;
        this.mediaContent = function3;
        this.onPublish = function02;
        this.onSaveDraft = function03;
        this.onDiscard = function04;
        this.onCommunityChange = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        // Every field is copied into a local before the call, so the composable receives the
        // references captured at construction.
        Modifier modifier = CreatePostScreenComposable.this.modifier;
        CreatePostViewModel createPostViewModel = CreatePostScreenComposable.this.viewModel;
        FragmentManager fragmentManager = CreatePostScreenComposable.this.fragmentManager;
        Function0 function0 = CreatePostScreenComposable.this.onBack;
        Function3 function3 = CreatePostScreenComposable.this.mediaContent;
        Function0 function02 = CreatePostScreenComposable.this.onPublish;
        Function0 function03 = CreatePostScreenComposable.this.onSaveDraft;
        Function0 function04 = CreatePostScreenComposable.this.onDiscard;
        Function1 function1 = CreatePostScreenComposable.this.onCommunityChange;
        // The first argument must be a Composer, and the cast fails on anything else.
        composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Arguments are passed in the composable's declared order, with the Composer and the
        // refreshed mask last. For example, a stored mask of 0 becomes 1.
        CreatePostComposeScreenKt.CreatePostComposeScreen(modifier, createPostViewModel, fragmentManager, function0, function3, function02, function03, function04, function1, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
