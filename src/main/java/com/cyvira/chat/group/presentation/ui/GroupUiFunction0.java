/*
 * Holds two zero-argument callbacks on an untyped target. Selector 0 reads the redirection data
 * extra from an AddParticipantToGroupActivity, and any other value dismisses a
 * GenericGroupChatDialog.
 */
package com.cyvira.chat.group.presentation.ui;

import com.cyvira.chat.group.presentation.ui.dialogs.GenericGroupChatDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GroupUiFunction0 implements Function0 {
    // Picks which of the bundled lambdas invoke() runs.
    public final int selector;
    /**
     * Typed as Object because the branches expect different classes. The selector must match the
     * target's real type, or the cast throws.
     */
    public final Object target;

    public GroupUiFunction0(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object $this_startActivityForResultContract = this.target;
        switch (this.selector) {
            case 0:
                int i = AddParticipantToGroupActivity.START_PAGE;
                // Null when the launching intent has no redirectionDataKey extra.
                return ((AddParticipantToGroupActivity) $this_startActivityForResultContract).getIntent().getStringExtra("redirectionDataKey");
            default:
                int i2 = EditGroupActivity.defaultMode;
                ((GenericGroupChatDialog) $this_startActivityForResultContract).dismiss();
                return Unit.INSTANCE;
        }
    }
}
