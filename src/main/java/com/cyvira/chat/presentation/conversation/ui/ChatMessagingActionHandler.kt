/*
 * Dispatches chat screen actions as a one-argument function, with the branch fixed by actionIndex
 * at construction and p1 cast to whatever that branch expects. Index 0 handles profile menu
 * actions, where only blocking does anything: it opens a confirmation dialog. Index 1 opens post
 * details and index 2 opens home for a community. Any other index shows the join-community sheet,
 * after registering a listener that opens home for the joined community.
 */
package com.cyvira.chat.presentation.conversation.ui

import android.os.Bundle
import com.cyvira.chat.sendCommunityInChat.JoinSharedCommunityBottomSheetFragment
import com.cyvira.chat.sendPostInChat.data.model.SharedCommunityDetails
import com.cyvira.common.appsflyer.models.PostDetailsRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.user.presentation.BlockUserConfirmationDialog
import com.cyvira.network.utils.ObjectSerializer

/**
 * Each instance is bound to one activity and one branch; the unchecked casts on p1 mean a null or
 * wrongly typed argument throws instead of being ignored.
 */
class ChatMessagingActionHandler(
    val activity: ChatMessagingActivity,
    val actionIndex: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        with(activity) {
            when (actionIndex) {
                0 -> {
                    when (p1 as ChatMessagingAction) {
                        // Share and report are accepted as menu actions but have no effect here.
                        ChatMessagingAction.SHARE_PROFILE -> Unit
                        ChatMessagingAction.REPORT_PROFILE -> Unit
                        ChatMessagingAction.BLOCK_PROFILE -> {
                            // The dialog gets a ChatMessagingScrollCallback with index 1, whose
                            // branch re-fetches conversation details when the dialog invokes it.
                            BlockUserConfirmationDialog.newInstance(
                                conversationName = viewModel.conversationName,
                                userId = viewModel.otherUserId,
                                callback = ChatMessagingScrollCallback(
                                    activity = this,
                                    actionIndex = 1
                                )
                            ).show(supportFragmentManager, "BlockProfileDialog")
                        }
                    }
                }
                2 -> {
                    // The string is passed as the data of a HOME redirection, so home opens for
                    // this community with the back stack cleared.
                    val communityId = p1 as String
                    val redirectionDataModel =
                        NostraRedirectionDataModel(
                            RedirectionConstants.ScreenName.HOME, communityId
                        )
                    NostraRedirectionManager.openHomeClearTop(
                        this,
                        redirectionDataModel
                    )
                }
                1 -> {
                    val strPostId = p1 as String
                    // The post id is wrapped in PostDetailsRedirectionDataModel and encoded to
                    // JSON, and that JSON string becomes the redirection's data field.
                    NostraRedirectionManager.openPostDetails(
                        this,
                        NostraRedirectionDataModel(
                            RedirectionConstants.ScreenName.POST_DETAILS,
                            ObjectSerializer.json.encodeToString(
                                PostDetailsRedirectionDataModel.serializer(),
                                PostDetailsRedirectionDataModel(
                                    postId = strPostId
                                )
                            )
                        )
                    )
                }
                else -> {
                    // Registered before the sheet is shown so a "communityJoined" result reaches
                    // this activity; a new registration replaces any earlier listener for that
                    // key, and it is tied to the activity's lifecycle.
                    supportFragmentManager.setFragmentResultListener(
                        "communityJoined",
                        this
                    ) { key, bundle ->
                        val communityId =
                            bundle.getString(JoinSharedCommunityBottomSheetFragment.BUNDLE_KEY_COMMUNITY_ID)
                        // communityId is null if the result bundle lacks the key, and it is passed
                        // on unchanged.
                        val redirectionDataModel = NostraRedirectionDataModel(
                            screenName = RedirectionConstants.ScreenName.HOME,
                            data = communityId
                        )
                        NostraRedirectionManager.openHomeClearTop(
                            context = this,
                            redirectionDataModel = redirectionDataModel
                        )
                    }
                    JoinSharedCommunityBottomSheetFragment().apply {
                        arguments = Bundle().apply {
                            // The shared community travels to the sheet as a JSON string under the
                            // "community" argument key.
                            putString(
                                "community",
                                ObjectSerializer.json.encodeToString(
                                    SharedCommunityDetails.serializer(),
                                    p1 as SharedCommunityDetails
                                )
                            )
                        }
                    }.let { it.show(supportFragmentManager, it.tag) }
                }
            }
        }
    }
}
