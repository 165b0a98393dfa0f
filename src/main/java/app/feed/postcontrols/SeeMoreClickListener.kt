/*
 * Toggles a post's body between two lines and full length, or hands off to a collapse callback,
 * and logs every click as an analytics event. The expanded flag is fixed for each listener. A
 * listener built with it true only ever calls onCollapse and never changes isTextExpanded.
 */
package app.feed.postcontrols

import android.view.View
import androidx.core.content.ContextCompat
import com.cyvira.analytics.NostraAnalyticsManager
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.databinding.PostTextBinding
import kotlin.jvm.internal.Ref

class SeeMoreClickListener(
    private val expanded: Boolean,
    private val isTextExpanded: Ref.BooleanRef,
    private val onExpandChanged: (Boolean) -> Boolean,
    private val binding: PostTextBinding,
    private val onCollapse: () -> Unit,
    private val post: Post
) : View.OnClickListener {
    override fun onClick(view: View) {
        if(!expanded){
            // The callback decides the resulting expanded state
            isTextExpanded.element = onExpandChanged(!isTextExpanded.element)
            // The requested state is the opposite of the current one. If the callback returns its
            // argument, false becomes true, and the label switches to the first of two fixed
            // strings.
            binding.subText.text =
                ContextCompat.getString(
                    view.context,
                    if (isTextExpanded.element) 2132017536 else 2132017682
                )
            // When the flag is true the body shows every line; otherwise it is cut to 2.
            binding.bodyText.maxLines = if (isTextExpanded.element) Integer.MAX_VALUE else 2
        }else{
            onCollapse()
        }
        // Sent on both branches, with is_text_expanded read after any update from the callback.
        NostraAnalyticsManager.amplitudeAnalytics.trackEvent("post_see_more", mapOf(
            "screen_name" to "community_feed",
            "is_text_expanded" to isTextExpanded.element,
            "post_id" to post.postId,
            "post_type" to post.postType,
            "community_id" to post.metaData.communityId,
            "group_id" to post.metaData.groupId,
            "thread_id" to post.metaData.threadId
        ))
    }
}
