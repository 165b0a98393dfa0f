/*
 * Opens a received message's media full screen through its view holder on click. The holder and
 * message come from the constructor, and onClick does not read the view it is handed.
 */
package app.chat.messages;

import android.view.View;

import com.cyvira.chat.models.ChatMessage;
import com.cyvira.chat.presentation.conversation.adapter.viewholders.OtherMultipleMediaMessageViewHolder;

public final class OtherMultipleMediaClickListener implements View.OnClickListener {
    public final int kind;
    public final OtherMultipleMediaMessageViewHolder holder;
    public final ChatMessage message;

    public OtherMultipleMediaClickListener(OtherMultipleMediaMessageViewHolder holder, ChatMessage message, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ChatMessage chatMessage = this.message;
        OtherMultipleMediaMessageViewHolder otherMultipleMediaMessageViewHolder = this.holder;
        // All branches, including the default for any kind outside 0 and 1, make one call to
        // openFullScreenMedia with the same bound message, so the kind has no effect here.
        switch (kind) {
            case 0:
                otherMultipleMediaMessageViewHolder.openFullScreenMedia(chatMessage);
                break;
            case 1:
                otherMultipleMediaMessageViewHolder.openFullScreenMedia(chatMessage);
                break;
            default:
                otherMultipleMediaMessageViewHolder.openFullScreenMedia(chatMessage);
        }
    }
}
