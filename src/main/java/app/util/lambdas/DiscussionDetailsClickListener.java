/*
 * Turns a tap on a discussion list row into an event for the callback dispatcher, with kind
 * choosing both the event and the row subtype that item is cast to. Kinds 0 and 4, and any value
 * not listed, treat item as a DiscussionItem and open its post creator's profile. Kind 1 sends the
 * reply itself as onReplyClicked, and kinds 2 and 3 open the reply commentator's profile. Pairing
 * a kind with the wrong item subtype throws ClassCastException on click.
 */
package app.util.lambdas;

import android.view.View;

import app.callbacks.CallbackDispatcher;

import com.cyvira.community.presentation.ui.discussions.data.DiscussionDetailsAndRepliesListItem;
import com.cyvira.community.presentation.ui.discussions.presentation.utils.onReplyClicked;
import com.cyvira.community.presentation.ui.discussions.presentation.utils.onUserProfileClicked;

public final class DiscussionDetailsClickListener implements View.OnClickListener {

    public final int kind;

    public final CallbackDispatcher callback;
    public final DiscussionDetailsAndRepliesListItem item;

    public DiscussionDetailsClickListener(CallbackDispatcher callback, DiscussionDetailsAndRepliesListItem item, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // A null creator user id is replaced by the empty string, so onUserProfileClicked
                // never gets null from this branch.
                String s = "";
                String a = ((DiscussionDetailsAndRepliesListItem.DiscussionItem) item).getPost().metaData.getCreatorInfo().getUserId();
                if (a != null) {
                    s = a;
                }
                callback.invoke(new onUserProfileClicked(s));
                return;
            }
            case 1: {
                callback.invoke(new onReplyClicked(((DiscussionDetailsAndRepliesListItem.DiscussionReplyItem) item).getUserReply()));
                return;
            }
            case 2: {
                // Unlike the creator branches, this passes the redirection id as returned, with no
                // null fallback.
                callback.invoke(new onUserProfileClicked(((DiscussionDetailsAndRepliesListItem.DiscussionReplyItem) item).getUserReply().getCommentator().getProfileRedirectionId()));
                return;
            }
            case 3: {
                callback.invoke(new onUserProfileClicked(((DiscussionDetailsAndRepliesListItem.DiscussionReplyItem) item).getUserReply().getCommentator().getProfileRedirectionId()));
                return;
            }
            case 4: {
                String s = "";
                String a = ((DiscussionDetailsAndRepliesListItem.DiscussionItem) item).getPost().metaData.getCreatorInfo().getUserId();
                if (a != null) {
                    s = a;
                }
                callback.invoke(new onUserProfileClicked(s));
                return;
            }
            // Covers any kind not matched above, using the same creator lookup as kinds 0 and 4.
            default: {
                String s = "";
                String a = ((DiscussionDetailsAndRepliesListItem.DiscussionItem) item).getPost().metaData.getCreatorInfo().getUserId();
                if (a != null) {
                    s = a;
                }
                callback.invoke(new onUserProfileClicked(s));
                return;
            }
        }
    }
}
