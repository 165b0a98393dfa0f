/*
 * Routes callbacks from the post details screen to the fragment, its view models and navigation,
 * and the integer type fixed at construction picks the branch. Type 0 collapses a comment's
 * replies by editing the list state, type 1 dispatches comment-list events, type 2 dispatches
 * post-item events, and any other type fetches replies and swaps the show-replies label for a
 * hide-replies label. List edits go through MutableStateFlow.update on
 * postDetailsViewModel.detailsAndComments. Each branch casts input to the type it expects, so an
 * instance must be paired with a callback that passes that type or the cast throws.
 */
package com.cyvira.community.presentation.ui.postDetails

import com.cyvira.analytics.NostraAnalyticsManager
import com.cyvira.common.InMemorySessionDataHolder
import com.cyvira.common.data.chat.SendMsgInChatData
import com.cyvira.common.data.surface_art.AiLooksActivityArgs
import com.cyvira.common.data.surface_art.AiLooksCreationSource
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.utils.UserLoginStateManager
import com.cyvira.common.utils.showToast
import com.cyvira.community.data.model.feed.Community
import com.cyvira.community.data.model.feed.CommunityFeedEvent
import com.cyvira.community.data.model.feed.PostMenuOptionsClicked
import com.cyvira.community.data.model.feed.PostReactionEvent
import com.cyvira.community.data.model.feed.SendPostClicked
import com.cyvira.community.data.model.feed.ShowReactionDetails
import com.cyvira.community.data.model.feed.SurfaceArtImagePostClicked
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.data.model.post.PostUserAction
import com.cyvira.community.data.model.post.sharePost
import com.cyvira.community.data.model.postDetails.AddReaction
import com.cyvira.community.data.model.postDetails.AddReply
import com.cyvira.community.data.model.postDetails.CommentEvent
import com.cyvira.community.data.model.postDetails.HideRepliesClick
import com.cyvira.community.data.model.postDetails.OpenJoinCommunityFlow
import com.cyvira.community.data.model.postDetails.PostDetailsAndCommentsListItem
import com.cyvira.community.data.model.postDetails.UserProfileClicked
import com.cyvira.community.data.model.postDetails.ViewRepliesClick
import com.cyvira.community.presentation.ui.community.JoinCommunityBottomSheetFragment
import com.cyvira.community.presentation.ui.feed.fragment.reportcontent.ReportContentBottomSheetFragment
import com.cyvira.network.utils.ObjectSerializer
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.Json

/**
 * Implementing the (Any?) -> Unit function type lets an instance be passed wherever such a
 * callback is expected; type is read on every call and never changes.
 */
class PostDetailsActionHandler(
    private val fragment: PostDetailsFragmentV2,
    private val type: Int
) : (Any?) -> Unit {

    override fun invoke(input: Any?) {
        when (type) {
            // hide the replies of a comment
            0 -> {
                // A null or non-String input throws here.
                val commentId = input as String
                // replace the hide replies label with the show replies label
                fragment.postDetailsViewModel.detailsAndComments.update { oldState ->
                    val items = ArrayList(oldState.postDetailsItems)

                    // Despite its name, this looks for the hide-replies label of the comment; if
                    // none exists, the list is left as an unchanged copy.
                    val existingShowLabelIndex = items.indexOfFirst {
                        it is PostDetailsAndCommentsListItem.HideRepliesLabelItem &&
                                it.commentId == commentId
                    }
                    if (existingShowLabelIndex != -1) {
                        // Removing the label shifts later indices, which is why the comment's
                        // index is searched again after the replies are removed.
                        items.removeAt(existingShowLabelIndex)

                        // remove replies
                        items.removeAll {
                            it is PostDetailsAndCommentsListItem.ReplyItem && it.commentId == commentId
                        }

                        // Example: [Comment c1, Reply r1, Reply r2, HideLabel c1, Comment c2]
                        // becomes [c1, c2] after the removals, commentIndex is 0, and the show
                        // label goes in at 1, giving [c1, ShowLabel c1, c2].
                        val commentIndex = items.indexOfFirst {
                            it is PostDetailsAndCommentsListItem.CommentItem &&
                                    it.userComment.id == commentId
                        }
                        if (commentIndex != -1) {
                            val comment =
                                items[commentIndex] as PostDetailsAndCommentsListItem.CommentItem

                            comment.userComment?.let { userComment ->
                                items.add(
                                    commentIndex + 1,
                                    PostDetailsAndCommentsListItem.ShowRepliesLabelItem(
                                        commentId,
                                        userComment
                                    )
                                )
                            }
                        }


                    }
                    // When no label was found, the copied list equals the old one, so the copied
                    // state compares equal and StateFlow does not emit a new value.
                    oldState.copy(postDetailsItems = items)
                }
            }

            // events from the comments list
            1 -> {
                // Input must be a CommentEvent.
                val event = input as CommentEvent
                when (event) {
                    is AddReaction -> {
                        fragment.reactionsViewModel.addReaction(
                            reaction = event.reaction,
                            commentId = event.commentId,
                            parentId = event.replyId
                        )
                    }

                    is AddReply -> {
                        // Only records which comment is being replied to; no text is sent from
                        // here.
                        fragment.updateReplyTarget(replyingComment = event.replyingComment)
                    }

                    is ViewRepliesClick -> {
                        // Unlike the handler's default branch, this fetches replies without
                        // swapping the show and hide labels.
                        fragment.postDetailsViewModel.fetchReplies(event.commentId)
                    }

                    is HideRepliesClick -> Unit

                    is UserProfileClicked -> {
                        val userId = event.userId
                        // The analytics event is sent before navigating, tagged with the
                        // post_details screen.
                        NostraAnalyticsManager.amplitudeAnalytics.trackEvent(
                            eventName = "user_profile_click", properties = mapOf(
                                "screen_name" to "post_details", "other_user_id" to userId
                            )
                        )
                        NostraRedirectionManager.openProfile(
                            fragment.requireContext(),
                            NostraRedirectionDataModel(
                                screenName = RedirectionConstants.ScreenName.USER_PROFILE, data = userId
                            )
                        )
                    }

                    // Matched by equality rather than is, because OpenJoinCommunityFlow is
                    // referenced as a single value.
                    OpenJoinCommunityFlow -> {
                        // If no community is stored in the session, or the stored value is not a
                        // Community, the safe cast yields null and no sheet is shown.
                        val community = InMemorySessionDataHolder.getData(
                            InMemorySessionDataHolder.DataIdentifier.COMMUNITY_DATA
                        ) as? Community
                        community?.let {
                            val joinCommunityFragment =
                                JoinCommunityBottomSheetFragment.newInstance(community = community)
                            joinCommunityFragment.show(
                                fragment.childFragmentManager,
                                joinCommunityFragment.tag
                            )
                        }
                    }
                }
            }

            // events from the post item
            2 -> {
                // Input must be a CommunityFeedEvent.
                val feedEvent = input as CommunityFeedEvent
                when (feedEvent) {
                    is PostMenuOptionsClicked -> {
                        // Logged-out users are sent through delegateRedirect and the menu action
                        // is not handled at all.
                        if (UserLoginStateManager.isLoggedIn()) {
                            val post = feedEvent.post
                            val action = feedEvent.postUserAction
                            // The three checks are independent ifs on the same action; whichever
                            // matches, handleUserAction below still runs.
                            if (action == PostUserAction.EDIT_POST) {
                                NostraRedirectionManager.openEditPost(
                                    fragment.requireContext(),
                                    NostraRedirectionDataModel(
                                        screenName = RedirectionConstants.ScreenName.EDIT_POST,
                                        data = ObjectSerializer.json.encodeToString(Post.serializer(), post)
                                    )
                                )
                            }
                            if (action == PostUserAction.SHARE_POST) {
                                post.sharePost(fragment.requireContext())
                            }
                            if (action == PostUserAction.REPORT_POST) {
                                // Reporting needs both ids; if either is null, a toast is shown
                                // instead of the report sheet.
                                val communityId = post.metaData.communityId
                                val postId = post.postId
                                if (communityId != null && postId != null) {
                                    ReportContentBottomSheetFragment.newInstance(postId, communityId).show(
                                        fragment.childFragmentManager,
                                        ReportContentBottomSheetFragment.TAG
                                    )
                                } else {
                                    showToast(fragment.requireContext())
                                }
                            }
                            // Runs for every menu action, including edit, share and report after
                            // their local handling; the callback hands the original event back to
                            // the fragment.
                            fragment.postDetailsViewModel.handleUserAction(post, action) {
                                fragment.onPostUserActionResult(feedEvent)
                            }
                        } else {
                            NostraRedirectionManager.delegateRedirect(fragment.requireContext(), null)
                        }
                    }

                    is SendPostClicked -> {
                        if (UserLoginStateManager.isLoggedIn()) {
                            // Only the post id travels to the chat screen, encoded as JSON.
                            val sendMsgInChatData = SendMsgInChatData(postId = feedEvent.postId)
                            NostraRedirectionManager.openSendPostByChat(
                                fragment.requireContext(),
                                NostraRedirectionDataModel(
                                    screenName = RedirectionConstants.ScreenName.SEND_POST_BY_CHAT,
                                    data = Json.encodeToString(SendMsgInChatData.serializer(), sendMsgInChatData)
                                )
                            )
                        } else {
                            NostraRedirectionManager.delegateRedirect(fragment.requireContext(), null)
                        }
                    }

                    is com.cyvira.community.data.model.feed.UserProfileClicked -> {
                        // The fully qualified name distinguishes this feed event from the imported
                        // comment-list UserProfileClicked; unlike that branch, no analytics event
                        // is sent.
                        NostraRedirectionManager.openProfile(
                            fragment.requireContext(),
                            NostraRedirectionDataModel(
                                screenName = RedirectionConstants.ScreenName.USER_PROFILE,
                                data = feedEvent.userId
                            )
                        )
                    }

                    is ShowReactionDetails -> {
                        val postId = feedEvent.postId
                        NostraRedirectionManager.openReactionDetails(
                            fragment.requireContext(),
                            NostraRedirectionDataModel(
                                screenName = RedirectionConstants.ScreenName.REACTIONS_DETAILS,
                                data = postId
                            )
                        )
                    }

                    is PostReactionEvent -> {
                        // Post-level reactions go to postDetailsViewModel, while comment reactions
                        // in branch 1 go to reactionsViewModel.
                        fragment.postDetailsViewModel.addReaction(feedEvent.reaction, feedEvent.postId)
                    }

                    is SurfaceArtImagePostClicked -> {
                        val context = fragment.requireContext()
                        val aiLooksActivityArgs =
                            AiLooksActivityArgs(AiLooksCreationSource.USER_POST, feedEvent.referenceImageId)
                        // The arguments are serialized to a JSON string because the redirection
                        // model carries its data as text.
                        NostraRedirectionManager.openAiLooks(
                            context,
                            NostraRedirectionDataModel(
                                screenName = RedirectionConstants.ScreenName.SURFACE_ART,
                                data = ObjectSerializer.json.encodeToString(
                                    AiLooksActivityArgs.serializer(),
                                    aiLooksActivityArgs
                                )
                            )
                        )
                    }

                    else -> Unit
                }
            }

            // load the replies of a comment
            else -> {
                // Reached for every type other than 0, 1 and 2.
                val commentId = input as String
                // The fetch is started before the label swap, and the swap happens whatever the
                // fetch result.
                fragment.postDetailsViewModel.fetchReplies(commentId)
                // replace the show replies label with the hide replies label
                fragment.postDetailsViewModel.detailsAndComments.update { oldState ->
                    val items = ArrayList(oldState.postDetailsItems)

                    // find the show replies label
                    val existingShowLabelIndex = items.indexOfFirst {
                        it is PostDetailsAndCommentsListItem.ShowRepliesLabelItem
                                && it.commentId == commentId
                    }
                    if (existingShowLabelIndex != -1) {
                        items.removeAt(existingShowLabelIndex)
                        // Assumes the label sat directly after its comment: with [c1, ShowLabel
                        // c1, c2], removing index 1 leaves [c1, c2], items[0] is c1, and the hide
                        // label is inserted at 1, giving [c1, HideLabel c1, c2]. If the preceding
                        // item is not a CommentItem, returning oldState drops the removal too.
                        val comment = items[existingShowLabelIndex - 1] as? PostDetailsAndCommentsListItem.CommentItem
                                ?: return@update oldState
                        // A null userComment likewise keeps the old state, show label included.
                        val userComment = comment.userComment ?: return@update oldState
                        items.add(
                            existingShowLabelIndex,
                            PostDetailsAndCommentsListItem.HideRepliesLabelItem(
                                commentId,
                                userComment
                            )
                        )
                    }
                    oldState.copy(postDetailsItems = items)
                }
            }
        }
    }
}
