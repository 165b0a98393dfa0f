/*
 * Turns an interaction with a feed post into a call to onClick, with the behaviour chosen by the
 * kind fixed at construction. Kinds 1 and 5 pass a SendPostClickAction through
 * checkInteractionAccess, kinds 2, 3 and 6 emit a menu choice and log an analytics event, and the
 * other kinds emit events directly. param is a View for kinds 1, 5 and the fallback, a
 * PostUserAction for the menu kinds, and unused for 0 and 4.
 */
package app.feed.postcontrols

import android.view.View
import com.cyvira.analytics.NostraAnalyticsManager
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.utils.UserLoginStateManager
import com.cyvira.community.create.presentation.components.FeedClickDispatchAction
import com.cyvira.community.data.model.feed.PostItemClick
import com.cyvira.community.data.model.feed.PostMenuOptionsClicked
import com.cyvira.community.data.model.feed.ShowCommentsClicked
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.data.model.post.PostUserAction
import com.cyvira.community.presentation.ui.feed.checkInteractionAccess

class PostActionHandler(
    val onClick: (Any) -> Unit,
    val post: Post,
    val kind: Int
) : Function1<Any, Unit> {

    override fun invoke(param: Any) {
        when (kind) {
            0 -> onClick.invoke(PostItemClick(post))
            1 -> checkInteractionAccess((param as View).context, FeedClickDispatchAction(16, onClick), SendPostClickAction(post, onClick, 0))
            2, 3, 6 -> {
                val action = param as PostUserAction
                // onClick receives the menu event before tracking, so a callback that throws skips
                // the analytics call.
                onClick.invoke(PostMenuOptionsClicked(post, action))
                // Analytics event name for each menu action, in the enum's declaration order
                val eventName = when (action.ordinal) {
                    // An ordinal above 5 throws NoWhenBranchMatchedException, and by then onClick
                    // has already run.
                    0 -> "save_post_click"
                    1 -> "not_interested_in_post_click"
                    2 -> "edit_post_click"
                    3 -> "delete_post_click"
                    4 -> "report_post_click"
                    5 -> "share_post_click"
                    else -> throw NoWhenBranchMatchedException()
                }
                NostraAnalyticsManager.amplitudeAnalytics.trackEvent(eventName, mapOf(
                    "screen_name" to "community_feed",
                    "post_id" to post.postId,
                    "post_type" to post.postType,
                    "community_id" to post.metaData.communityId,
                    "group_id" to post.metaData.groupId,
                    "thread_id" to post.metaData.threadId
                ))
            }
            5 -> checkInteractionAccess((param as View).context, FeedClickDispatchAction(18, onClick), SendPostClickAction(post, onClick, 1))
            // A null postId is sent as an empty string.
            4 -> onClick.invoke(ShowCommentsClicked(post.postId.orEmpty()))
            else -> {
                val view = param as View
                // A logged-out user is handed to delegateRedirect with a null second argument, and
                // the post is not emitted.
                if (UserLoginStateManager.isLoggedIn()) onClick.invoke(post) else NostraRedirectionManager.delegateRedirect(view.context, null)
            }
        }
    }
}
