/*
 * Sends a click on a single video message to its view holder, which opens that message's media
 * full screen. The holder and message are bound at construction, and the clicked view is ignored.
 */
package app.chat.messages;

import android.view.View;

import com.cyvira.chat.models.ChatMessage;
import com.cyvira.chat.presentation.conversation.adapter.viewholders.MySingleVideoMessageViewHolder;

public final class MySingleVideoClickListener implements View.OnClickListener {
    public final int kind;
    public final MySingleVideoMessageViewHolder holder;
    public final ChatMessage message;

    public MySingleVideoClickListener(MySingleVideoMessageViewHolder holder, ChatMessage message, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ChatMessage chatMessage = this.message;
        MySingleVideoMessageViewHolder mySingleVideoMessageViewHolder = this.holder;
        // Kinds 0, 1 and every other value, negative ones included, reach openFullScreenMedia with
        // the bound message, so the kind never changes what happens.
        switch (kind) {
            case 0:
                mySingleVideoMessageViewHolder.openFullScreenMedia(chatMessage);
                break;
            case 1:
                mySingleVideoMessageViewHolder.openFullScreenMedia(chatMessage);
                break;
            default:
                mySingleVideoMessageViewHolder.openFullScreenMedia(chatMessage);
        }
    }
}
