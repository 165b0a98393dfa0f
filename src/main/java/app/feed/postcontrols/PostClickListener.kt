/*
 * Routes a tap on part of a feed post to onClick according to kind. Profile kinds log a
 * user_profile_click event and emit UserProfileClicked, and other kinds emit reaction-detail, item
 * or comment events. The remaining kinds open the post menu with a PostActionHandler, whose kind
 * 2, 3 or 6 handles the chosen option.
 */
package app.feed.postcontrols

import android.view.View
import com.cyvira.analytics.NostraAnalyticsManager
import com.cyvira.community.data.model.feed.PostItemClick
import com.cyvira.community.data.model.feed.ShowCommentsClicked
import com.cyvira.community.data.model.feed.ShowReactionDetails
import com.cyvira.community.data.model.feed.UserProfileClicked
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.presentation.ui.feed.showPostMenu

class PostClickListener(
    val post: Post,
    val onClick: (Any) -> Unit,
    val kind: Int
) : View.OnClickListener {

    /**
     * Same as the primary constructor with the first two arguments swapped, so callers can pass
     * either order.
     */
    constructor(onClick: (Any) -> Unit, post: Post, kind: Int) : this(post, onClick, kind)

    override fun onClick(view: View) {
        when (kind) {
            0, 1, 13, 14 -> {
                // When the creator has no userId, nothing is logged or emitted.
                post.metaData.creatorInfo.userId?.let {
                    NostraAnalyticsManager.amplitudeAnalytics.trackEvent(
                        eventName = "user_profile_click",
                        properties = mapOf(
                            "screen_name" to "community_feed",
                            "other_user_id" to it
                        )
                    )
                    onClick.invoke(UserProfileClicked(it))
                }
            }
            else -> {
                when (kind) {
                    // A null postId is sent as an empty string.
                    2, 3, 4, 8, 9, 10 -> onClick.invoke(ShowReactionDetails(post.postId.orEmpty()))
                    5 -> onClick.invoke(PostItemClick(post))
                    6 -> showPostMenu(view, post.menuOptions, PostActionHandler(onClick, post, 2))
                    7 -> showPostMenu(view, post.menuOptions, PostActionHandler(onClick, post, 3))
                    11, 12 -> onClick.invoke(ShowCommentsClicked(post.postId.orEmpty()))
                    else -> showPostMenu(view, post.menuOptions, PostActionHandler(onClick, post, 6))
                }
            }
        }
    }
}
