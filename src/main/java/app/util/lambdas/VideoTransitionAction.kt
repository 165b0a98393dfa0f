/*
 * Runs a deferred action for a video item. Kind 0 forwards OpenJoinCommunityFlow to a
 * ConsumerLambda. Any other kind opens FullScreenVideoActivity for a discussion video item, with a
 * shared-element transition from its player view. The holder is cast by kind, so it must be a
 * ConsumerLambda for kind 0 and a DiscussionDetailsVideoItemViewHolder otherwise.
 */
package app.util.lambdas

import androidx.core.app.ActivityOptionsCompat
import com.cyvira.common.NostraLogger
import com.cyvira.community.data.model.feed.OpenJoinCommunityFlow
import com.cyvira.community.presentation.ui.discussions.presentation.recyclerview.DiscussionDetailsVideoItemViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedVideoPostViewHolder
import com.cyvira.community.presentation.ui.feed.fullScreenContent.FullScreenVideoActivity
import app.util.shared.StringHelpers

class VideoTransitionAction(val holder: Any, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> (holder as ConsumerLambda).invoke(OpenJoinCommunityFlow)
            else -> {
                val viewHolder = holder as DiscussionDetailsVideoItemViewHolder
                if (viewHolder.post != null) {
                    // When full screen is not allowed, the activity still opens as long as the
                    // player exists and is playing.
                    if (!viewHolder.canOpenFullScreen) {
                        val exoPlayer = viewHolder.exoPlayer
                        // Without active playback a tap behaves like a tap on the item itself
                        if (exoPlayer == null || !exoPlayer.isPlaying2()) {
                            viewHolder.itemView.performClick()
                            return
                        }
                    }
                    // The name is derived per item from its adapter position, so shared-element
                    // transitions from different rows don't collide.
                    val transitionName = StringHelpers.concatIntSuffix(viewHolder.bindingAdapterPosition, "nostra_video_transition_")
                    val binding = viewHolder.binding
                    binding.postVideoPlayerView.transitionName = transitionName
                    val post = viewHolder.post!!
                    val activity = viewHolder.activity
                    val intent = FullScreenVideoActivity.createIntent(activity, post, transitionName)
                    val videoView = binding.postVideoPlayerView
                    // The shared element and its name are the same player view and name that were
                    // passed to createIntent.
                    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        activity,
                        videoView,
                        videoView.transitionName
                    )
                    // The options bundle carries the scene transition into startActivity.
                    activity.startActivity(intent, options.toBundle())
                } else {
                    // With no post, nothing opens and only a log line is written.
                    NostraLogger.log(CommunityFeedVideoPostViewHolder.TAG, "Video Post is null!")
                }
            }
        }
    }
}
