/*
 * Opens a chat video message in full screen when its view is clicked, handing the message captured
 * at construction to the captured view holder.
 */
package app.chat.messages;

import android.view.View;

import com.cyvira.chat.models.ChatMessage;
import com.cyvira.chat.presentation.conversation.adapter.viewholders.OtherSingleVideoMessageViewHolder;

public final class VideoMessageClickListener implements View.OnClickListener {
    public final int type;
    public final OtherSingleVideoMessageViewHolder holder;
    /**
     * Fixed at construction, so a recycled view holder needs a new listener to open a different
     * message.
     */
    public final ChatMessage message;

    public VideoMessageClickListener(OtherSingleVideoMessageViewHolder holder, ChatMessage message, int type) {
        this.type = type;
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        // every click type opens the same full screen view
        this.holder.openFullScreenMedia(message);
    }
}
