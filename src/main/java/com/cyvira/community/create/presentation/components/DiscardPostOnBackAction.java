/*
 * Back-press action for post creation. If the post view model has no content and the discussion
 * view model has no title, it sends DiscardPost to onDiscard. Otherwise it calls setBlocked on the
 * post view model and then acknowledgeSuccess on the discussion view model, and sends nothing.
 */
package com.cyvira.community.create.presentation.components;

import com.cyvira.community.create.presentation.viewmodel.CreateDiscussionViewModel;
import com.cyvira.community.create.presentation.viewmodel.CreatePostViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DiscardPostOnBackAction implements Function0 {
    public final int variant;
    public final CreatePostViewModel viewModel;
    public final CreateDiscussionViewModel discussionViewModel;
    public final Function1 onDiscard;

    public DiscardPostOnBackAction(CreatePostViewModel createPostViewModel, CreateDiscussionViewModel createDiscussionViewModel, Function1 function1, int variant) {
        this.variant = variant;
        this.viewModel = createPostViewModel;
        this.discussionViewModel = createDiscussionViewModel;
        this.onDiscard = function1;
    }

    @Override
    public final Object invoke() {
        CreatePostViewModel createPostViewModel;
        // Both branches run identical steps, so the value of variant does not change the outcome.
        switch (variant) {
            case 0:
                createPostViewModel = viewModel;
                // hasTitle is checked only when hasContent is false, because || short-circuits. If
                // content is present, the title check is skipped and the blocking path runs.
                if (!(createPostViewModel.hasContent() || discussionViewModel.hasTitle())) {
                    Function1 function1 = onDiscard;
                    // DiscardPost is a shared singleton, so every discard sends the same instance.
                    DiscardPost discardPost = DiscardPost.INSTANCE;
                    function1.invoke(discardPost);
                    break;
                }
                // On this path setBlocked runs before acknowledgeSuccess, and onDiscard is not
                // called.
                createPostViewModel.setBlocked();
                discussionViewModel.acknowledgeSuccess();
                break;
            default:
                createPostViewModel = viewModel;
                if (!(createPostViewModel.hasContent() || discussionViewModel.hasTitle())) {
                    Function1 function12 = onDiscard;
                    DiscardPost discardPost2 = DiscardPost.INSTANCE;
                    function12.invoke(discardPost2);
                    break;
                }
                createPostViewModel.setBlocked();
                discussionViewModel.acknowledgeSuccess();
                break;
        }
        return Unit.INSTANCE;
    }
}
