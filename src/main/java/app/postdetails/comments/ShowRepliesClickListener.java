/*
 * Click listener for a show-replies label. On click it reads the comment id from its list item and
 * passes that id to the footer listener.
 */
package app.postdetails.comments;

import android.view.View;

import com.cyvira.community.data.model.postDetails.PostDetailsAndCommentsListItem;

public final class ShowRepliesClickListener implements View.OnClickListener {
    public final int kind;
    public final FooterActionListener callback;
    public final PostDetailsAndCommentsListItem item;

    public ShowRepliesClickListener(FooterActionListener callback, PostDetailsAndCommentsListItem item, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FooterActionListener callback = this.callback;
        PostDetailsAndCommentsListItem item = this.item;
        // The cast to ShowRepliesLabelItem happens at click time, so a listener built with another
        // item subtype fails with ClassCastException only when tapped. The clicked view is not
        // read, and kind does not alter the outcome.
        switch (this.kind) {
            case 0:
            {
                callback.invoke(((PostDetailsAndCommentsListItem.ShowRepliesLabelItem) item).getCommentId());
                return;
            }
            default:
            {
                callback.invoke(((PostDetailsAndCommentsListItem.ShowRepliesLabelItem) item).getCommentId());
                return;
            }
        }
    }
}
