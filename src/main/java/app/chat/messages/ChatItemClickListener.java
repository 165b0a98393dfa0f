package app.chat.messages;

import android.view.View;

import com.cyvira.chat.presentation.conversation.adapter.viewholders.MyShareQuickPlayGameViewHolder;
import com.cyvira.chat.presentation.conversation.adapter.viewholders.OtherShareQuickPlayGameViewHolder;
import com.cyvira.chat.presentation.conversation.ui.ChatMessagingActivity;
import com.cyvira.common.image_crop.NostraImageCropActivity;
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedAppSuggestionViewHolder;

// Consumes the click without any further action.
public final class ChatItemClickListener implements View.OnClickListener {
    /**
     * Every kind only reads a companion and returns, so the click has no visible effect.
     */
    public final int kind;

    public ChatItemClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // Kinds 0 to 3 and the default differ only in which class is touched; none of them reads
        // the view.
        switch (kind) {
            case 0:
                int companion = MyShareQuickPlayGameViewHolder.Companion;
                break;
            case 1:
                int companion2 = OtherShareQuickPlayGameViewHolder.Companion;
                break;
            case 2:
                int companion3 = ChatMessagingActivity.Companion;
                break;
            case 3:
                int companion4 = NostraImageCropActivity.Companion;
                break;
            default:
                // Any kind above 3, or below 0, touches CommunityFeedAppSuggestionViewHolder.
                int companion5 = CommunityFeedAppSuggestionViewHolder.Companion;
        }
    }
}
