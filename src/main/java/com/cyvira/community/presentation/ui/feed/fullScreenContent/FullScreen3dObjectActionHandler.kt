/*
 * Handles the post-menu actions and reactions for the full-screen 3D object activity, using
 * function objects bound to that activity. For a logged-in user, the post handler first runs the
 * part of the action that belongs to this screen: opening the editor, showing the report sheet or
 * sharing. It then passes the same post and action to the view model's handlePostAction, and
 * InvalidatePagingSourceCallback receives the outcome. A logged-out user is redirected instead,
 * and no action runs. Reactions go straight to the reactions view model.
 */
package com.cyvira.community.presentation.ui.feed.fullScreenContent

import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.utils.UserLoginStateManager
import com.cyvira.common.utils.showToast
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.data.model.post.PostUserAction
import com.cyvira.community.data.model.post.sharePost
import com.cyvira.community.presentation.ui.feed.fragment.reportcontent.ReportContentBottomSheetFragment
import com.cyvira.community.presentation.ui.reactions.Reaction
import com.cyvira.network.utils.ObjectSerializer

internal class FullScreen3dObjectActionHandler(
    private val activity: FullScreen3dObjectActivity
) : (Post, PostUserAction) -> Unit {
    override fun invoke(post: Post, action: PostUserAction) {
        if (UserLoginStateManager.isLoggedIn()) {
            when (action) {
                PostUserAction.EDIT_POST -> {
                    // The whole post is serialized to JSON with Post.serializer and sent as the
                    // redirection payload for the edit screen.
                    NostraRedirectionManager.openEditPost(
                        activity,
                        NostraRedirectionDataModel(
                            RedirectionConstants.ScreenName.EDIT_POST,
                            ObjectSerializer.json.encodeToString(Post.serializer(), post)
                        )
                    )
                }

                PostUserAction.REPORT_POST -> {
                    val postId = post.postId
                    // The report sheet needs both the post id and the community id. If either is
                    // null, only a toast appears, but handlePostAction below still runs.
                    if (postId != null) {
                        val communityId = post.metaData.communityId
                        if (communityId != null) {
                            val fragment = ReportContentBottomSheetFragment.newInstance(postId, communityId)
                            fragment.show(
                                activity.supportFragmentManager, ReportContentBottomSheetFragment.TAG
                            )
                        } else {
                            showToast(activity)
                        }
                    } else {
                        showToast(activity)
                    }
                }

                PostUserAction.SHARE_POST -> {
                    post.sharePost(activity)
                }

                else -> {

                }
            }

            // Runs for every action after the when block, including EDIT_POST, REPORT_POST and
            // SHARE_POST.
            activity.communityTabViewModel.handlePostAction(
                post,
                action,
                InvalidatePagingSourceCallback(activity)
            )
        } else {
            NostraRedirectionManager.delegateRedirect(activity, null)
        }
    }
}

internal class AddReaction3dObject(
    private val activity: FullScreen3dObjectActivity
) : (Reaction?, String) -> Unit {
    override fun invoke(selectedEmoji: Reaction?, postId: String) {
        // Unlike AddReactionImage, this makes no guest-login check before adding the reaction.
        activity.reactionsViewModel.addReaction(selectedEmoji, postId)
    }
}
