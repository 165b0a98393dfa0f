/*
 * Toggles a shared media selection held in Compose state. If any item is selected, the action
 * clears the selection. Otherwise it selects this action's media.
 */
package com.cyvira.community.create.presentation.components;

import androidx.compose.runtime.MutableState;

import com.cyvira.community.data.model.post.PostMedia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleMediaSelectionAction implements Function0 {
    public final int variant;
    public final PostMedia media;
    /**
     * State shared with other actions. Every instance built with the same state toggles the same
     * selection.
     */
    public final MutableState selectedMedia;

    public ToggleMediaSelectionAction(PostMedia postMedia, MutableState mutableState, int variant) {
        this.variant = variant;
        this.media = postMedia;
        this.selectedMedia = mutableState;
    }

    @Override
    public final Object invoke() {
        PostMedia newSelection;
        switch (variant) {
            case 0:
                MutableState mutableState = selectedMedia;
                // Any non-null selection is cleared, even if it is a different item from media.
                // For example, with item A selected, B's action leaves nothing selected instead of
                // switching to B.
                if (((PostMedia) mutableState.getValue()) != null) {
                    newSelection = null;
                } else {
                    newSelection = media;
                }
                // Writing the state notifies its Compose readers. Both variants perform the same
                // toggle.
                mutableState.setValue(newSelection);
                return Unit.INSTANCE;
            default:
                mutableState = selectedMedia;
                if (((PostMedia) mutableState.getValue()) != null) {
                    newSelection = null;
                } else {
                    newSelection = media;
                }
                mutableState.setValue(newSelection);
                return Unit.INSTANCE;
        }
    }
}
