/*
 * Reads one string argument of the invite bottom sheet per call, and the selector chooses
 * username, conversation id or conversation type. Each branch yields null when the fragment has no
 * arguments bundle or the key is absent, so callers must handle null.
 */
package com.cyvira.chat.presentation.conversation.ui;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;

public final class InviteFragmentArgumentFunction0 implements Function0 {
    // Picks which fragment argument invoke() reads.
    public final int selector;
    /**
     * The fragment whose arguments bundle is looked up again on each invoke() call.
     */
    public final ChatInviteBottomSheetFragment this_arguments;

    public InviteFragmentArgumentFunction0(ChatInviteBottomSheetFragment chatInviteBottomSheetFragment, int i) {
        this.selector = i;
        this.this_arguments = chatInviteBottomSheetFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ChatInviteBottomSheetFragment $this$arguments = this.this_arguments;
        switch (this.selector) {
            case 0:
                // getArguments() returns null when no bundle was attached, so the check guards the
                // read.
                BaseBundle arguments = $this$arguments.getArguments();
                if (arguments != null) {
                    return arguments.getString("username");
                }
                return null;
            case 1:
                BaseBundle arguments2 = $this$arguments.getArguments();
                if (arguments2 != null) {
                    return arguments2.getString("conversation_id");
                }
                return null;
            // Selectors other than 0 and 1 read conversation_type.
            default:
                BaseBundle arguments3 = $this$arguments.getArguments();
                if (arguments3 != null) {
                    return arguments3.getString("conversation_type");
                }
                return null;
        }
    }
}
