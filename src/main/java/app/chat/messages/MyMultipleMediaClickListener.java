/*
 * Opens the media of one chat message full screen when the bound view is clicked. The view holder
 * and message are fixed when the listener is built, and the clicked view itself is never read.
 */
package app.chat.messages;

import android.view.View;

import com.cyvira.chat.models.ChatMessage;
import com.cyvira.chat.presentation.conversation.adapter.viewholders.MyMultipleMediaMessageViewHolder;

public final class MyMultipleMediaClickListener implements View.OnClickListener {
    public final int kind;

    public final MyMultipleMediaMessageViewHolder holder;

    public final ChatMessage message;

    public MyMultipleMediaClickListener(MyMultipleMediaMessageViewHolder holder, ChatMessage message, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ChatMessage chatMessage = this.message;
        MyMultipleMediaMessageViewHolder myMultipleMediaMessageViewHolder = this.holder;
        // Every kind, including values other than 0 and 1, makes the same openFullScreenMedia call
        // with the same message, so changing the kind has no visible effect.
        switch (kind) {
            case 0:
                myMultipleMediaMessageViewHolder.openFullScreenMedia(chatMessage);
                break;
            case 1:
                myMultipleMediaMessageViewHolder.openFullScreenMedia(chatMessage);
                break;
            default:
                myMultipleMediaMessageViewHolder.openFullScreenMedia(chatMessage);
        }
    }
}
