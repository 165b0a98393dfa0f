/*
 * Turns one View click into one of many actions, chosen by the integer kind fixed at construction.
 * One listener class serves stickers, compliance pickers, community and thread lists, discussion
 * media, post menus and game-detail sections. Each instance keeps its kind, target and payload.
 * When clicked, it casts target and payload to the types that branch expects, then forwards data
 * to a callback, opens a screen, toggles playback, or logs an analytics event. Instances share no
 * state, and the only order needed is construction before the click.
 */
package com.cyvira.common.sticker.presentation

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.callbacks.CallbackDispatcher
import com.selrofen.nostra_login.compliancelogin.recyclerview.SelectCountryViewHolder
import com.cyvira.analytics.NostraAnalyticsManager
import com.cyvira.common.data.compliance.CountryData
import com.cyvira.common.data.play.GameConfig
import com.cyvira.common.data.surface_art.SurfaceArtAvatar
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.sticker.data.model.Sticker
import com.cyvira.community.create.presentation.viewholder.SelectAiLooksViewHolder
import com.cyvira.community.data.model.comment.UserComment
import com.cyvira.community.data.model.feed.Community
import com.cyvira.community.data.model.feed.PostItemClick
import com.cyvira.community.data.model.post.NostraMenuItem
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.data.model.postDetails.UserProfileClicked
import com.cyvira.community.presentation.ui.comment.viewholders.CommentViewHolder
import com.cyvira.community.presentation.ui.comment.viewholders.ReplyViewHolder
import com.cyvira.community.presentation.ui.community.viewholder.CommunityViewHolder
import com.cyvira.community.presentation.ui.community.viewholder.LoadMoreThreadsViewHolder
import com.cyvira.community.presentation.ui.community.viewholder.ThreadViewHolder
import com.cyvira.community.presentation.ui.compliance.SelectStateViewHolder
import com.cyvira.community.presentation.ui.compliance.UsState
import com.cyvira.community.presentation.ui.discussions.data.DiscussionDetailsAndRepliesListItem
import com.cyvira.community.presentation.ui.discussions.presentation.FullScreenDiscussionImageActivity
import com.cyvira.community.presentation.ui.discussions.presentation.recyclerview.DiscussionDetailsImageItemViewHolder
import com.cyvira.community.presentation.ui.discussions.presentation.recyclerview.DiscussionDetailsVideoItemViewHolder
import com.cyvira.community.presentation.ui.exploreCommunities.CommunitySelectionListener
import com.cyvira.community.presentation.ui.exploreCommunities.viewholder.ExploreCommunityViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.GameDetailEventHandler
import com.cyvira.community.presentation.ui.feed.fragment.Object3dDialogFragment
import com.cyvira.community.presentation.ui.feed.showPostMenu
import com.cyvira.community.presentation.ui.feed.widgets.popupmenu.NostraPopupMenuViewHolder
import com.cyvira.community.presentation.ui.feed.widgets.popupmenu.NostraReactionsMenuViewHolder
import com.cyvira.community.presentation.ui.postDetails.recylerview.CommentViewHolderV2
import com.cyvira.community.presentation.ui.reactions.Reaction
import com.cyvira.community.presentation.viewmodel.community.GroupThreadListItem
import com.cyvira.network.utils.ObjectSerializer
import com.cyvira.play.gamedetails.data.model.AboutGameItem
import com.cyvira.play.gamedetails.data.model.EventsOffersContentData
import com.cyvira.play.gamedetails.data.model.GameData
import com.cyvira.play.gamedetails.data.model.ShowFullDescription
import com.cyvira.play.gamedetails.data.model.VideosStreamsContentData
import com.cyvira.play.gamedetails.data.model.WhatsNewContentData
import com.cyvira.play.gamedetails.fullscreen.presentation.viewmodel.FullscreenGameDetailsWidgetUiState
import com.cyvira.play.gamedetails.presentation.ui.sections.about.AboutCardViewHolder
import com.cyvira.play.gamedetails.presentation.ui.sections.about.AboutViewHolder
import com.cyvira.play.gamedetails.presentation.ui.sections.event.EventViewHolder
import com.cyvira.play.gamedetails.presentation.ui.sections.similar.GameViewHolder
import com.cyvira.play.gamedetails.presentation.ui.sections.videos.VideoViewHolder
import com.cyvira.play.gamedetails.presentation.ui.sections.whatsnew.UpcomingViewHolder
import com.cyvira.community.data.model.post.PostUserAction
import app.postdetails.comments.CommentEventForwarder
import app.deferred.TaggedInvokable
import app.ui.callbacks.UiCallbackDispatcher
import app.util.lambdas.ConsumerLambda

/**
 * Click listener shared by many views; [kind] selects the action run with [target] and [payload].
 */
class ViewClickDispatcher(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : View.OnClickListener {

    /**
     * Fixes kind to 16, so the Post becomes target and the id callback becomes payload, which is
     * the layout the branch for 16 reads.
     */
    constructor(post: Post, function: Function1<String, Unit>) : this(16, post, function)

    /**
     * Types are checked only here at click time, not when the dispatcher is built. A target or
     * payload that does not match its kind's cast throws ClassCastException on the first click.
     * Only kind 17 reads view.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val viewType = StickersViewHolder.viewType
                // The payload is the clicked Sticker and the target is the function that receives
                // it.
                val sticker = payload as Sticker
                @Suppress("UNCHECKED_CAST")
                val target = target as (Sticker) -> Unit
                target.invoke(sticker)
            }

            1 -> {
                // The selected US state is forwarded unchanged to the dispatcher held in target.
                val state = payload as UsState
                val consumer = target as CallbackDispatcher
                consumer.invoke(state)
            }

            2 -> {
                val tag = Object3dDialogFragment.TAG
                // The target may be null. The safe-call chain then yields a null url, and
                // TextUtils.isEmpty treats null and "" alike, so both cases lead to the toast.
                val post = target as Post?
                val object3dUrl = post?.content?.object3dData?.url
                val isEmpty = TextUtils.isEmpty(object3dUrl)
                val builder = payload as Object3dDialogFragment

                if (!isEmpty) {
                    val context = builder.requireContext()
                    val navigationData = NostraRedirectionDataModel.Companion
                    val scopeName = RedirectionConstants.ScreenName.GAME_PLAY
                    // The first field is left empty and only the 3D object url is set. The config
                    // is serialized to a string and carried in the redirection model under the
                    // GAME_PLAY screen name.
                    val `object` = GameConfig("", object3dUrl)
                    val data = ObjectSerializer.serialize(GameConfig.serializer(), `object`)
                    NostraRedirectionManager.openGamePlay(context, NostraRedirectionDataModel(scopeName, data))
                } else {
                    Toast.makeText(builder.requireContext(), "Something went wrong!", Toast.LENGTH_SHORT).show()
                }

                // Runs in both branches, after requireContext has been read while the fragment is
                // still attached; requireContext throws once the fragment has no context.
                builder.dismissNow()
            }

            3 -> {
                // The invokable runs before the analytics event. The event takes community and
                // game ids from the fullscreen widget state held in payload.
                val postIds = target as TaggedInvokable
                postIds.invoke()
                val nostraAnalytics = NostraAnalyticsManager.amplitudeAnalytics
                val flags = payload as FullscreenGameDetailsWidgetUiState
                nostraAnalytics.trackEvent(
                    "fullscreen_game_details_widget_see_more",
                    mapOf("screen_name" to "fullscreen_game_details_widget",
                        "community_id" to flags.communityId,
                        "game_id" to flags.gameId)
                )
            }

            // Kind 4 was a library lambda the shrinker had merged into this class (it called into a
            // shrunk UniWebView helper); no app code builds it, so only the app's own kinds remain.

            5 -> {
                val viewType = SelectAiLooksViewHolder.viewType
                val item = payload as SurfaceArtAvatar
                (target as CallbackDispatcher).invoke(item)
            }

            6 -> {
                val comment = payload as UserComment
                // A missing commentator userId becomes an empty string, so the click event always
                // carries a non-null id.
                val clicked = UserProfileClicked(comment.commentator.userId ?: "")
                (target as GameDetailEventHandler).invoke(clicked)
            }

            7 -> {
                val target = target as Function1<String, Unit>
                val payload = payload as String
                target.invoke(payload)
            }

            8 -> {
                val offset = CommunityViewHolder.viewType
                // A community with a null id is ignored: no callback runs and nothing signals the
                // click.
                val id = (target as Community).communityId
                if (id != null) {
                    val post = payload as Function1<String, Unit>
                    post.invoke(id)
                }
            }

            9 -> {
                val length = LoadMoreThreadsViewHolder.viewType
                val page = payload as GroupThreadListItem.LoadMoreThreadsItem
                // Asks for the next page. For example, threadLastPageNumber 2 gives 3, passed
                // together with the group id, which may be null.
                val threadListItem = page.threadLastPageNumber + 1
                val id = page.groupId
                val message = target as Function2<Int, String?, Unit>
                message.invoke(threadListItem, id)
            }

            10 -> {
                val viewType = ThreadViewHolder.viewType
                val target = target as GroupThreadListItem.ThreadItem
                // A thread with a null id does nothing. Otherwise the callback receives the group
                // id first and the thread id second.
                val id = target.thread.threadId
                if (id != null) {
                    val comment = target.groupId
                    val payload = payload as Function2<String?, String, Unit>
                    payload.invoke(comment, id)
                }
            }

            11 -> {
                val image = DiscussionDetailsImageItemViewHolder.DEFAULT_VALUE
                val viewHolder = target as DiscussionDetailsImageItemViewHolder
                // The context comes from the view holder's itemView and is used both to build and
                // to start the intent.
                val post = viewHolder.itemView.context
                val discussionItem = payload as DiscussionDetailsAndRepliesListItem.DiscussionItem
                // Only the first image's url is used. With no images, or no image data at all, the
                // activity gets "" under the "img_url" extra.
                val imageUrl1 = discussionItem.post.content
                    ?.discussionImagePostData?.images
                    ?.firstOrNull()
                    ?.url
                val intent = Intent(post, FullScreenDiscussionImageActivity::class.java)
                intent.putExtra("img_url", imageUrl1 ?: "")
                post.startActivity(intent)
            }

            12 -> {
                val target = target as DiscussionDetailsVideoItemViewHolder
                // Mute is flipped only when a player exists, but the play icon is refreshed either
                // way.
                target.exoPlayer?.let {
                    it.setMuted(!it.isMuted())
                }
                target.updatePlayIcon()

                val nostraAnalytics = NostraAnalyticsManager.amplitudeAnalytics
                // Read after the toggle, so the event reports the new state. It is null when there
                // is no player.
                val isVolumeMuted = target.exoPlayer?.isMuted()
                val id2 = payload as DiscussionDetailsAndRepliesListItem.DiscussionItem
                nostraAnalytics.trackEvent(
                    "post_video_volume_change",
                    mapOf("screen_name" to "community_feed",
                        "is_volume_muted" to isVolumeMuted,
                        "post_id" to id2.post.postId,
                        "post_type" to id2.post.postType,
                        "community_id" to id2.post.metaData.communityId,
                        "group_id" to id2.post.metaData.groupId,
                        "thread_id" to id2.post.metaData.threadId)
                )
            }

            13 -> {
                val nostraAnalytics = target as DiscussionDetailsAndRepliesListItem.DiscussionItem
                val screenName = "community_feed"
                val postId = nostraAnalytics.post.postId
                // The event is logged before the consumer gets the PostItemClick, so it is
                // recorded even if the click handler then leaves the screen.
                NostraAnalyticsManager.amplitudeAnalytics.trackEvent(
                    "post_click",
                    mapOf("screen_name" to screenName,
                        "post_id" to postId,
                        "post_type" to nostraAnalytics.post.postType,
                        "community_id" to nostraAnalytics.post.metaData.communityId,
                        "group_id" to nostraAnalytics.post.metaData.groupId,
                        "thread_id" to nostraAnalytics.post.metaData.threadId)
                )
                val k = payload as ConsumerLambda
                k.invoke(PostItemClick(nostraAnalytics.post))
            }

            14 -> {
                val offset = SelectCountryViewHolder.viewType
                // The chosen CountryData is passed on to the dispatcher held in target.
                val payload = payload as CountryData
                (target as CallbackDispatcher).invoke(payload)
            }

            15 -> {
                val offset = ExploreCommunityViewHolder.VIEW_TYPE
                // Works like kind 8, but the listener is a CommunitySelectionListener, and a null
                // community id skips it.
                val id = (target as Community).communityId
                if (id != null) {
                    val post = payload as CommunitySelectionListener
                    post.invoke(id)
                }
            }

            16 -> {
                // A post without an id is ignored; otherwise the callback gets the post id string.
                val id = (target as Post).postId
                if (id != null) {
                    val post = payload as Function1<String, Unit>
                    post.invoke(id)
                }
            }

            17 -> {
                val post = target as Post
                // The star-projected function is wrapped in a UiCallbackDispatcher of kind 22,
                // together with the post, and cast to a PostUserAction consumer for the menu. view
                // must be non-null here, because view!! throws otherwise.
                val function = payload as Function2<*, *, *>
                @Suppress("UNCHECKED_CAST")
                showPostMenu(view!!, post.menuOptions, UiCallbackDispatcher(22, function, post) as (PostUserAction) -> Unit)
            }

            18 -> {
                val viewType = NostraPopupMenuViewHolder.defaultViewType
                // The tapped menu item is handed to the UiCallbackDispatcher held in target.
                val item = payload as NostraMenuItem
                (target as UiCallbackDispatcher).invoke(item)
            }

            19 -> {
                // The payload must be a Reaction; it is passed unchanged to the game-detail
                // handler.
                val viewType = NostraReactionsMenuViewHolder.defaultViewType
                (target as GameDetailEventHandler).invoke(payload as Reaction)
            }

            20 -> {
                val viewType = CommentViewHolderV2.VIEW_TYPE
                val payload = payload as UserComment
                // Builds the same profile-click event as kind 6, with "" for a missing userId, but
                // sends it through a CommentEventForwarder.
                val clicked = UserProfileClicked(payload.commentator.userId ?: "")
                (target as CommentEventForwarder).invoke(clicked)
            }

            21 -> {
                val outlineProvider = AboutCardViewHolder.DEFAULT_INDEX
                (target as GameDetailEventHandler).invoke(payload as AboutGameItem)
            }

            22 -> {
                val el = AboutViewHolder.DEFAULT_INDEX
                // The description text is wrapped in ShowFullDescription before it reaches the
                // handler, unlike the neighbouring kinds, which pass their payload directly.
                val payload = payload as String
                (target as GameDetailEventHandler).invoke(ShowFullDescription(payload))
            }

            23 -> {
                val viewType = EventViewHolder.viewType
                (target as GameDetailEventHandler).invoke(payload as EventsOffersContentData)
            }

            24 -> {
                val viewType = GameViewHolder.viewType
                (target as GameDetailEventHandler).invoke(payload as GameData)
            }

            25 -> {
                val second = VideoViewHolder.viewType
                (target as GameDetailEventHandler).invoke(payload as VideosStreamsContentData)
            }

            else -> {
                // Every kind not listed above, including 4, negative values and values above 25,
                // ends here, so its payload must be WhatsNewContentData and its target a
                // GameDetailEventHandler.
                val viewType = UpcomingViewHolder.viewType
                (target as GameDetailEventHandler).invoke(payload as WhatsNewContentData)
            }
        }
    }
}
