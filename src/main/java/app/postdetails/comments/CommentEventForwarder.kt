/*
 * Forwards one untyped payload to one of four adapter methods, chosen by a fixed event type.
 */
package app.postdetails.comments

import com.cyvira.community.data.model.feed.CommunityFeedEvent
import com.cyvira.community.data.model.postDetails.CommentEvent
import com.cyvira.community.presentation.ui.postDetails.recylerview.PostDetailsAndCommentsAdapter

class CommentEventForwarder(
    private val adapter: PostDetailsAndCommentsAdapter,
    private val eventType: Int
) : FooterActionListener {
    /**
     * The payload is cast to the type the chosen method needs, so a payload of another type, or
     * null, throws. Any eventType outside 0 to 2 hides replies.
     */
    override fun invoke(p1: Any?) {
        when (eventType) {
            0 -> adapter.onViewRepliesClicked(p1 as String)
            1 -> adapter.onCommentEvent(p1 as CommentEvent)
            2 -> adapter.onCommunityFeedEvent(p1 as CommunityFeedEvent)
            else -> adapter.onHideRepliesClicked(p1 as String)
        }
    }
}
