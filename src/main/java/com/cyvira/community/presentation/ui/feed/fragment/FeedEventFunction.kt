/*
 * Turns each community feed event into a UI action on the fragment held as this function
 * reference's receiver. The action is one of three kinds: opening a screen through
 * NostraRedirectionManager, showing a bottom sheet, or calling one of the fragment's view models.
 * Events are matched by type in a single if-else chain, so at most one branch runs per call, and
 * an event that matches no branch does nothing. Most content-opening events first read
 * CommunityFeedInteractionManger.getUserAccessStatus(), whose ordinal chooses between a bare
 * redirect, the join-community flow and the real action. Data for target screens is serialized to
 * a JSON string and paired with a ScreenName in NostraRedirectionDataModel before the redirect
 * call.
 */
package com.cyvira.community.presentation.ui.feed.fragment

import android.widget.Toast
import com.cyvira.common.appsflyer.models.PostDetailsRedirectionDataModel
import com.cyvira.common.data.chat.SendMsgInChatData
import com.cyvira.common.data.community.SelectedThreadState
import com.cyvira.common.data.community.SelectedThreadType
import com.cyvira.common.data.surface_art.AiLooksActivityArgs
import com.cyvira.common.data.surface_art.AiLooksCreationSource
import com.cyvira.common.presentation.bottomnavbar.NostraBottomNavTab
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants.ScreenName
import com.cyvira.common.sharedPreferences.LoginPreference
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import com.cyvira.common.utils.showToast
import com.cyvira.community.data.model.feed.AppSuggestionSeeAllClick
import com.cyvira.community.data.model.feed.CommunityFeedEvent
import com.cyvira.community.data.model.feed.CreatePostPrimaryBtnTapEvent
import com.cyvira.community.data.model.feed.CreatePostSecondaryBtnTapEvent
import com.cyvira.community.data.model.feed.CrossSellingCommunityClick
import com.cyvira.community.data.model.feed.DiscussionItemCLick
import com.cyvira.community.data.model.feed.ExploreMoreGamesClick
import com.cyvira.community.data.model.feed.FollowClicked
import com.cyvira.community.data.model.feed.OpenJoinCommunityFlow
import com.cyvira.community.data.model.feed.PostItemClick
import com.cyvira.community.data.model.feed.PostMenuOptionsClicked
import com.cyvira.community.data.model.feed.PostReactionEvent
import com.cyvira.community.data.model.feed.RefreshFeed
import com.cyvira.community.data.model.feed.SendPostClicked
import com.cyvira.community.data.model.feed.ShowCommentsClicked
import com.cyvira.community.data.model.feed.ShowReactionDetails
import com.cyvira.community.data.model.feed.SurfaceArtImagePostClicked
import com.cyvira.community.data.model.feed.SurfaceArtPromotionalCardClicked
import com.cyvira.community.data.model.feed.UnFollowClicked
import com.cyvira.community.data.model.feed.UserProfileClicked
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.data.model.post.sharePost
import com.cyvira.community.presentation.ui.comment.fragment.CommentsBottomSheetFragment
import com.cyvira.community.presentation.ui.feed.fragment.reportcontent.ReportContentBottomSheetFragment
import com.cyvira.community.presentation.viewmodel.CommunityTabViewModel
import com.cyvira.community.util.CommunityFeedInteractionManger
import com.cyvira.network.utils.ObjectSerializer
import kotlinx.serialization.json.Json
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Works as a one-argument function over CommunityFeedEvent; the constructor values go unchanged to
 * FunctionReferenceImpl, and invoke only works when the stored receiver is a
 * CommunityTabFragmentV2.
 */
internal class FeedEventFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
): FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<CommunityFeedEvent, Any?> {
    /**
     * Dispatches one event and returns Unit on every path; the Any? return type exists only to
     * satisfy Function1.
     */
    override fun invoke(event: CommunityFeedEvent): Any? {
        // The cast throws ClassCastException if the reference was built with any other receiver;
        // every branch below reads from or calls into this fragment.
        val fragment: CommunityTabFragmentV2 = this.receiver as CommunityTabFragmentV2

        if (event is PostItemClick) {
            val post: Post = event.post

            // Access status ordinal 0 calls delegateRedirect with no redirection data, 1 opens the
            // join-community flow, and 2 lets the tap act on the post; any other ordinal falls
            // through with no effect.
            when (CommunityFeedInteractionManger.getUserAccessStatus().ordinal) {
                0 ->
                    { NostraRedirectionManager.delegateRedirect(fragment.requireContext(), null) }

                1 ->
                    { fragment.openJoinCommunityFlow() }

                2 -> {
                    val postId: String? = post.postId
                    // The post type ordinal picks the target: nine listed ordinals open post
                    // details, 16 opens AI looks, 22 to 24 open a discussion, and any other
                    // ordinal is ignored. For example, a post with type ordinal 22 and id "p1"
                    // reaches fragment.openDiscussion("p1").
                    when (post.postType.ordinal) {
                        3, 4, 5, 6, 12, 13, 15, 18, 19 -> {
                            if (postId != null) {
                                // Post details receives the id as JSON of
                                // PostDetailsRedirectionDataModel, encoded with the shared
                                // ObjectSerializer.json configuration.
                                val postDetailsRedirectionDataModel = PostDetailsRedirectionDataModel(postId = postId)
                                val jsonString: String = ObjectSerializer
                                    .json
                                    .encodeToString(
                                        PostDetailsRedirectionDataModel.serializer(),
                                        postDetailsRedirectionDataModel
                                    )

                                val redirectData = NostraRedirectionDataModel(
                                    ScreenName.POST_DETAILS,
                                    jsonString
                                )

                                NostraRedirectionManager.openPostDetails(
                                    fragment.requireContext(),
                                    redirectData
                                )
                            } else {
                                // Without a post id there is nothing to open, so only showToast
                                // runs.
                                showToast(fragment.requireContext())
                            }
                        }

                        16 -> {
                            // This case reads the stored is_guest_login flag instead of relying on
                            // the access status. A guest is sent to HOME with the banner source
                            // string rather than reaching AI looks.
                            val isGuestLogin = LoginPreference.getBoolean(NostraSharedPreferences.getLoginPreference(), "is_guest_login")

                            if (isGuestLogin) {
                                NostraRedirectionManager.delegateRedirect(
                                    fragment.requireContext(),
                                    NostraRedirectionDataModel(
                                        ScreenName.HOME,
                                        "AI_LOOKS_BANNER"
                                    )
                                )
                            } else {
                                // A signed-in user opens AI looks with PROMOTIONAL_BANNER as the
                                // source and no reference image.
                                val args = AiLooksActivityArgs(
                                    source = AiLooksCreationSource.PROMOTIONAL_BANNER,
                                    referenceImageId = null
                                )

                                val jsonString = ObjectSerializer.json
                                    .encodeToString(
                                        AiLooksActivityArgs.serializer(),
                                        args
                                    )

                                val redirectData = NostraRedirectionDataModel(
                                    ScreenName.SURFACE_ART,
                                    jsonString
                                )

                                NostraRedirectionManager.openAiLooks(
                                    fragment.requireContext(),
                                    redirectData
                                )
                            }
                        }

                        // Discussion posts open inside this fragment instead of through a
                        // redirect; a missing id again falls back to showToast.
                        22, 23, 24 -> {
                            if (postId != null) {
                                fragment.openDiscussion(postId)
                            } else{
                                showToast(fragment.requireContext())
                            }
                        }
                    }
                }
            }
        } else if (event is ShowCommentsClicked) {
            val postId: String = event.postId

            // Showing a bottom sheet commits a fragment transaction, which throws once the child
            // FragmentManager has saved its state. isAdded is tested first because requireActivity
            // throws on a detached fragment, and || stops before reaching it. These checks run
            // before the access switch, so in any of these states the event is dropped entirely,
            // including the login redirect.
            if (!fragment.isAdded() ||
                fragment.requireActivity().isFinishing() ||
                fragment.requireActivity().isDestroyed() ||
                fragment.getChildFragmentManager().isStateSaved()
            ) {
                return Unit
            }

            when (CommunityFeedInteractionManger.getUserAccessStatus().ordinal) {
                0 ->
                    { NostraRedirectionManager.delegateRedirect(fragment.requireContext(), null) }

                1 ->
                    { fragment.openJoinCommunityFlow() }

                2 -> {
                    // The sheet is built for this post id and attached to the child
                    // FragmentManager under the sheet's own tag.
                    val commentsFragment = CommentsBottomSheetFragment.Companion.newInstance(postId)
                    commentsFragment.show(
                        fragment.getChildFragmentManager(),
                        commentsFragment.getTag()
                    )
                }
            }
        } else if (event is ExploreMoreGamesClick) {
            // Both game-related events switch the host's bottom navigation to the Play tab; when
            // homeActivityListener is null nothing happens.
            fragment.homeActivityListener?.onTabSelected(NostraBottomNavTab.Play())
        } else if (event is AppSuggestionSeeAllClick) {
            fragment.homeActivityListener?.onTabSelected(NostraBottomNavTab.Play())
        } else if (event is CrossSellingCommunityClick) {
            val communityId: String = event.communityId
            // The cross-sold community id fills both the first and the fourth constructor
            // argument, with HOME as the thread type. The state is then sent as JSON to the
            // community list screen.
            val selectedThreadState = SelectedThreadState(
                communityId,
                null,
                null,
                communityId,
                SelectedThreadType.HOME
            )
            val jsonString = ObjectSerializer.json
                .encodeToString(
                    SelectedThreadState.serializer(),
                    selectedThreadState
                )
            val redirectionModel = NostraRedirectionDataModel(
                ScreenName.COMMUNITY_LIST,
                jsonString
            )
            NostraRedirectionManager.openCommunityList(
                fragment.requireContext(),
                redirectionModel
            )
        } else if (event is PostReactionEvent) {
            val postReactionEvent = event

            // Reactions go straight to reactionsViewModel with the reaction and post id, with no
            // access-status check, unlike post taps.
            fragment.reactionsViewModel.addReaction(
                postReactionEvent.reaction,
                postReactionEvent.postId
            )
        } else if (event is ShowReactionDetails) {
            // The reaction details screen receives the raw post id as its data, not JSON.
            NostraRedirectionManager.openReactionDetails(
                fragment.requireContext(),
                NostraRedirectionDataModel(ScreenName.REACTIONS_DETAILS, event.postId)
            )
        } else if (event is OpenJoinCommunityFlow) {
            fragment.openJoinCommunityFlow()
        } else if (event is PostMenuOptionsClicked) {
            // Menu actions use the same three-way access gate as post taps.
            when (CommunityFeedInteractionManger.getUserAccessStatus().ordinal) {
                0 ->
                    { NostraRedirectionManager.delegateRedirect(fragment.requireContext(), null) }

                1 ->
                    { fragment.openJoinCommunityFlow() }

                2 -> {
                    if (event is PostMenuOptionsClicked) {
                        val postMenuEvent: PostMenuOptionsClicked = event
                        val post = postMenuEvent.post

                        // Action ordinal 2 opens the edit screen with the whole Post serialized as
                        // JSON, 4 shows the report sheet, and 5 calls sharePost; any other ordinal
                        // has no local step.
                        when (postMenuEvent.postUserAction.ordinal) {
                            2 -> {
                                val jsonString = ObjectSerializer.json
                                    .encodeToString(Post.serializer(), post)
                                val redirectionModel =
                                    NostraRedirectionDataModel(ScreenName.EDIT_POST, jsonString)
                                NostraRedirectionManager.openEditPost(fragment.requireContext(), redirectionModel)
                            }

                            4 -> {
                                val communityId = post.metaData.communityId
                                // Reporting needs both the post's community id and the post id; if
                                // either is missing, a short toast is shown using a raw string
                                // resource id.
                                if (communityId != null) {
                                    val postId = post.postId

                                    if (postId != null) {
                                        val dialog = ReportContentBottomSheetFragment.newInstance(postId, communityId)
                                        dialog.show(fragment.childFragmentManager, ReportContentBottomSheetFragment.TAG)
                                    } else {
                                        Toast.makeText(fragment.requireContext(), 2132017890, Toast.LENGTH_SHORT).show()
                                    }
                                } else {
                                    Toast.makeText(fragment.requireContext(), 2132017890, Toast.LENGTH_SHORT).show()
                                }
                            }

                            5 -> {
                                post.sharePost(fragment.requireContext())
                            }
                        }

                        // This runs after the local step above for every action ordinal, including
                        // those with no local branch. The view model therefore sees each menu
                        // action together with a callback built around the fragment.
                        fragment.viewModel.handlePostAction(
                            post, postMenuEvent.postUserAction,
                            CommunityTabPostUserActionCallback(fragment)
                        )
                    }
                }
            }
        } else if (event is FollowClicked) {
            val followerId = event.followerId
            val followedId = event.followedId

            // Follow and unfollow pass the follower and followed ids to the view model in the
            // order the event carries them.
            fragment.viewModel.followUser(followerId, followedId)
        } else if (event is UnFollowClicked) {
            val followerId = event.followerId
            val followedId = event.followedId

            fragment.viewModel.unFollowUser(followerId, followedId)
        } else if (event is SendPostClicked) {

            // A guest is redirected with no data. getContext is used here, so a detached fragment
            // simply skips the redirect instead of throwing as requireContext would.
            if (CommunityTabViewModel.isGuestLogin()) {
                val context = fragment.getContext()
                if (context != null) {
                    NostraRedirectionManager.delegateRedirect(context, null)
                }
            } else {
                // A signed-in user opens the chat-sharing screen with the post id wrapped in
                // SendMsgInChatData. This encoding uses the default Json instance, not
                // ObjectSerializer.json.
                val jsonString = Json.encodeToString(
                    SendMsgInChatData.serializer(),
                    SendMsgInChatData(postId = event.postId)
                )
                NostraRedirectionManager.openSendPostByChat(
                    fragment.requireContext(),
                    NostraRedirectionDataModel(ScreenName.SEND_POST_BY_CHAT, jsonString)
                )
            }
        } else if (event is UserProfileClicked) {
            // The profile screen receives the raw user id as its data.
            NostraRedirectionManager.openProfile(
                fragment.requireContext(),
                NostraRedirectionDataModel(ScreenName.USER_PROFILE, event.userId)
            )
        } else if (event is SurfaceArtPromotionalCardClicked) {

            // Guests are handled as for SendPostClicked, except the redirect carries HOME and a
            // source string naming the card.
            if (CommunityTabViewModel.isGuestLogin()) {
                val context = fragment.getContext()
                if (context != null) {
                    NostraRedirectionManager.delegateRedirect(
                        context,
                        NostraRedirectionDataModel(
                            ScreenName.HOME,
                            "SURFACE_ART_IMAGE_CTA"
                        )
                    )
                }
            } else {
                // A signed-in user opens AI looks with PROMOTIONAL_POST as the source and no
                // reference image.
                val jsonString = ObjectSerializer.json.encodeToString(
                    AiLooksActivityArgs.serializer(),
                    AiLooksActivityArgs(
                        source = AiLooksCreationSource.PROMOTIONAL_POST,
                        referenceImageId = null
                    )
                )

                val redirectionDataModel = NostraRedirectionDataModel(
                    ScreenName.SURFACE_ART,
                    jsonString
                )

                NostraRedirectionManager.openAiLooks(
                    fragment.requireContext(),
                    redirectionDataModel
                )
            }
        } else if (event is SurfaceArtImagePostClicked) {
            if (CommunityTabViewModel.isGuestLogin()) {
                val context = fragment.getContext()
                if (context != null) {
                    NostraRedirectionManager.delegateRedirect(context, null)
                }
            } else {
                // Unlike the promotional card, an image post passes its referenceImageId on to AI
                // looks, with USER_POST as the source.
                val jsonString = ObjectSerializer.json.encodeToString(
                    AiLooksActivityArgs.serializer(),
                    AiLooksActivityArgs(
                        source = AiLooksCreationSource.USER_POST,
                        referenceImageId = event.referenceImageId
                    )
                )

                val redirectionDataModel = NostraRedirectionDataModel(
                    ScreenName.SURFACE_ART,
                    jsonString
                )

                NostraRedirectionManager.openAiLooks(
                    fragment.requireContext(),
                    redirectionDataModel
                )
            }
        } else if (event is RefreshFeed) {
            // A refresh is expressed as re-selecting the thread, built from the event's community
            // id, group id, thread id and thread type.
            fragment.viewModel.selectThread(
                SelectedThreadState(
                    selectedCommunityId = event.communityId,
                    selectedGroupId = event.groupId,
                    selectedThreadId = event.threadId,
                    selectedThreadType = event.selectedThreadType
                )
            )
        } else if (event is DiscussionItemCLick) {
            // Unlike a PostItemClick on a discussion post, this opens the discussion with no
            // access-status check.
            fragment.openDiscussion(event.postId)
        } else if (event is CreatePostPrimaryBtnTapEvent || event is CreatePostSecondaryBtnTapEvent) {
            // Both buttons of the discussion promotion card start a new post in the selected
            // community, or the join sheet when it is not joined.
            CommunityTabCreatePostCallback(fragment).invoke(fragment.binding.btnCreatePost)
        }
        // Reached by every branch except the early return in the comments case, and by events that
        // match no branch.
        return Unit
    }
}
