/*
 * Runs one of several UI actions, chosen by kind, by casting the three captured values and the
 * invoke argument to the types that branch expects. The constructor values must therefore match
 * kind, or a cast throws. Kind 0 handles a Google authorization result, 1 removes a media item
 * from a post draft, and 2 handles a yes/no answer by resetting the post and discussion view
 * models. Kind 3 acts on the join-community sheet button, 4 and 5 route post view holder clicks
 * through checkInteractionAccess, and 6 picks a community listener by joined state. Kind 7 and
 * every unlisted kind toggle following a post's creator, according to the user's access status.
 * State is shared only through the captured objects, such as Compose MutableState holders, view
 * models, bindings and the Post model, which branches mutate in place.
 */
package com.selrofen.nostra_login.ui

import android.view.View
import android.widget.Toast

import androidx.activity.result.IntentSenderRequest
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat

import com.google.android.gms.auth.api.identity.AuthorizationResult
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.cyvira.analytics.NostraAnalyticsManager
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import com.cyvira.common.utils.UserLoginStateManager
import com.cyvira.community.create.data.model.FetchDefaultThreadFeature
import com.cyvira.community.create.presentation.components.DiscardPost
import com.cyvira.community.create.presentation.components.FeedClickDispatchAction
import com.cyvira.community.create.presentation.viewmodel.CreateDiscussionViewModel
import com.cyvira.community.create.presentation.viewmodel.CreatePostUiState
import com.cyvira.community.create.presentation.viewmodel.CreatePostViewModel
import com.cyvira.community.data.model.feed.Community
import com.cyvira.community.data.model.feed.FollowClicked
import com.cyvira.community.data.model.feed.OpenJoinCommunityFlow
import com.cyvira.community.data.model.feed.UnFollowClicked
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.data.model.post.PostMedia
import com.cyvira.community.databinding.BottomsheetFragmentJoinCommunityBinding
import com.cyvira.community.databinding.DiscussionPostHeaderBinding
import com.cyvira.community.databinding.PostHeaderBinding
import com.cyvira.community.presentation.ui.community.ButtonState
import com.cyvira.community.presentation.ui.community.ChangeCommunityCallback
import com.cyvira.community.presentation.ui.community.JoinCommunityBottomSheetFragment
import com.cyvira.community.presentation.ui.exploreCommunities.CommunitySelectionListener
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeed3dObjectPostViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedQuickPlay3dObjectPostViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.PostFooterClickHandler
import com.cyvira.community.presentation.ui.feed.checkInteractionAccess
import com.cyvira.community.util.CommunityFeedInteractionManger

import kotlin.NoWhenBranchMatchedException

/**
 * Shared callback for several screens; [kind] selects the action that runs with the captured values.
 */
class UiActionHandler(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Puts activity in first, authActivity in second and credential in third, which are the slots
     * kind 0 reads, and fixes kind to 0.
     */
    constructor(
        activity: AuthActivity,
        credential: GoogleIdTokenCredential,
        authActivity: AuthActivity
    ) : this(activity, authActivity, credential, 0)

    /**
     * value is an AuthorizationResult for kind 0, a PostMedia for 1, a Boolean for 2, and a View
     * for 7 and any unlisted kind; kinds 3 to 6 ignore it. A null or mismatched value makes the
     * cast throw.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val activity = first as AuthActivity
                val authorization = value as AuthorizationResult
                val pending = authorization.pendingIntent
                val credential = third as GoogleIdTokenCredential
                val authActivity = second as AuthActivity
                // A non-null pendingIntent means the user must still grant access, so the system
                // UI is launched. Otherwise the result already carries the access token, and the
                // age lookup runs at once.
                if (pending != null) {
                    try {
                        // The credential is set before the launch and stays set if building or
                        // launching the request throws. That failure is reported through
                        // authActivity.
                        activity.pendingCredential = credential
                        val request = IntentSenderRequest.Builder(pending.intentSender).build()
                        activity.signInLauncher.launch(request)
                    } catch (e: Exception) {
                        authActivity.handleAuthError("Couldn't start Authorization UI: " + e.localizedMessage)
                    }
                } else {
                    // Each code is saved only when locationData, its country or state, and the
                    // code itself are all non-null. A missing country does not stop the state code
                    // from being saved.
                    authActivity.viewModel.locationData.value?.let {
                        it.country?.code?.let { region -> NostraSharedPreferences.getLoginPreference().putValue(region, "user_region") }
                    }
                    authActivity.viewModel.locationData.value?.let {
                        it.state?.code?.let { state -> NostraSharedPreferences.getLoginPreference().putValue(state, "user_state") }
                    }
                    authActivity.viewModel.getUserAgeFromGoogle(credential, authorization.accessToken)
                }
            }
            1 -> {
                val media = value as PostMedia
                val selectedMediaList = second as MutableState<List<PostMedia>>
                // A fresh copy is assigned instead of mutating the current list, so the state
                // holder receives a new value. remove drops only the first element equal to media;
                // if none matches, the list is reassigned with the same contents.
                val newList = selectedMediaList.value.toMutableList()
                newList.remove(media)
                selectedMediaList.value = newList

                val uiState = third as MutableState<CreatePostUiState>
                // Only the AI_AVATAR feature updates avatars. The filter drops every avatar equal
                // to media.avatar, so avatars [a, b, a] with media.avatar a leave [b].
                if (uiState.value.feature == FetchDefaultThreadFeature.AI_AVATAR) {
                    (first as CreatePostViewModel).setSelectedAvatars(uiState.value.avatarList.filter { it != media.avatar })
                }
            }
            2 -> {
                val confirm = value as Boolean
                val viewModel = first as CreatePostViewModel
                val discussionViewModel = second as CreateDiscussionViewModel
                // Both answers reset the post view model and clear the discussion error. Only
                // confirm also logs the event and sends DiscardPost to the callback in third.
                if (confirm) {
                    viewModel.reset()
                    discussionViewModel.clearError()
                    // This is read after reset() and clearError(), so it reports the media list as
                    // reset() leaves it.
                    val hasMedia = viewModel.uiState.value.postMediaItems.isNotEmpty()
                    NostraAnalyticsManager.amplitudeAnalytics.trackEvent(
                        "discard_post_creation",
                        mapOf(
                            "screen_name" to "CREATE_POST",
                            "is_media_added" to hasMedia
                        )
                    )
                    (third as Function1<Any?, Any?>).invoke(DiscardPost)
                } else {
                    viewModel.reset()
                    discussionViewModel.clearError()
                }
            }
            3 -> {
                val binding = first as BottomsheetFragmentJoinCommunityBinding
                val fragment = second as JoinCommunityBottomSheetFragment
                // The state is recovered by matching the button's current text against each
                // ButtonState's localized text, so it depends on the displayed string and the
                // context's locale. If no entry matches, buttonState is null and the tap does
                // nothing.
                val buttonText = binding.buttonText.text.toString()
                val context = fragment.requireContext()
                val buttonState = ButtonState.entries.find {
                    ButtonState.getLocalizedText(it, context) == buttonText
                }

                when (buttonState) {
                    // Already joined: the sheet just closes.
                    ButtonState.JOINED -> {
                        fragment.dismiss()
                    }
                    ButtonState.JOIN -> {
                        val id = (third as Community).communityId
                        // A null communityId skips the join. The error string passed to the
                        // callback is shown in a short toast.
                        if (id != null) {
                            fragment.viewModel.joinCommunity(id) { error: String ->
                                Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                    null -> {}
                }
            }
            4 -> {
                val holder = first as CommunityFeed3dObjectPostViewHolder
                val context = holder.itemView.context
                // The lambdas below only forward to action and handler, so neither runs until
                // checkInteractionAccess calls it. The numeric codes given to
                // FeedClickDispatchAction and PostFooterClickHandler are what separate this branch
                // from kind 5.
                val action = FeedClickDispatchAction(7, second as Function1<*, *>)
                val post = third as Post
                val handler = PostFooterClickHandler(holder, post, 0)
                checkInteractionAccess(context, { action.invoke() }, { handler.invoke() })
            }
            5 -> {
                val holder = first as CommunityFeedQuickPlay3dObjectPostViewHolder
                val context = holder.itemView.context
                // Same steps as kind 4, but for CommunityFeedQuickPlay3dObjectPostViewHolder, with
                // codes 9 and 3.
                val action = FeedClickDispatchAction(9, second as Function1<*, *>)
                val post = third as Post
                val handler = PostFooterClickHandler(holder, post, 3)
                checkInteractionAccess(context, { action.invoke() }, { handler.invoke() })
            }
            6 -> {
                val community = first as Community
                val id = community.communityId
                // A null communityId calls neither listener. Otherwise a joined community goes to
                // the listener in second, and any other goes to the one in third.
                if (id != null) {
                    if (community.isJoined) {
                        (second as CommunitySelectionListener).invoke(id)
                    } else {
                        (third as CommunitySelectionListener).invoke(id)
                    }
                }
            }
            7 -> {
                // Kind 7 restyles the actionButton of a DiscussionPostHeaderBinding.
                val context = (value as View).context
                // 0: redirect to login, 1: open the join flow, 2: toggle follow on the post's creator
                when (CommunityFeedInteractionManger.getUserAccessStatus().ordinal) {
                    0 -> {
                        NostraRedirectionManager.delegateRedirect(context, null)
                    }
                    1 -> {
                        (third as Function1<Any?, Any?>).invoke(OpenJoinCommunityFlow)
                    }
                    2 -> {
                        val onPostAction = third as Function1<Any?, Any?>
                        val post = second as Post
                        val data = post.metaData.creatorInfo
                        val isFollowing = data.isFollowed
                        // The flag is flipped on the model before any view or callback work, while
                        // isFollowing keeps the old value, so every step below acts on the new
                        // state. For example, with isFollowing false, isFollowed becomes true, the
                        // first id of each pair is used, and FollowClicked is sent.
                        data.isFollowed = !isFollowing
                        // Each pair picks a string, a color and a drawable resource id for the new
                        // state, which are applied to the button below.
                        val textRes = if (!isFollowing) 2132017452 else 2132017448
                        val colorRes = if (!isFollowing) 2131100518 else 2131100479
                        val bgRes = if (!isFollowing) 2131231373 else 2131231374

                        val txt = (first as DiscussionPostHeaderBinding).actionButton
                        txt.text = ContextCompat.getString(context, textRes)
                        txt.setTextColor(ContextCompat.getColor(context, colorRes))
                        txt.background = ContextCompat.getDrawable(context, bgRes)

                        val info = post.metaData.creatorInfo
                        val other = info.userId
                        // If the creator has no userId, the flag and button are already toggled,
                        // but no event, toast or analytics call happens.
                        if (other != null) {
                            val name = info.name
                            if (!isFollowing) {
                                onPostAction(FollowClicked(UserLoginStateManager.getUserId(), other))
                                // The creator's name fills the format argument of the toast
                                // string.
                                Toast.makeText(context, context.getString(2132017977, name), Toast.LENGTH_SHORT).show()
                                NostraAnalyticsManager.amplitudeAnalytics
                                    .trackEvent("follow_click", mapOf(
                                        "screen_name" to "community_feed",
                                        "user_id" to UserLoginStateManager.getUserId(),
                                        "other_user_id" to other
                                    ))
                            } else {
                                onPostAction(UnFollowClicked(UserLoginStateManager.getUserId(), other))
                                Toast.makeText(context, context.getString(2132017978, name), Toast.LENGTH_SHORT).show()
                                NostraAnalyticsManager.amplitudeAnalytics
                                    .trackEvent("unfollow_click", mapOf(
                                        "screen_name" to "community_feed",
                                        "user_id" to UserLoginStateManager.getUserId(),
                                        "other_user_id" to other
                                    ))
                            }
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                // Reached for kind 8 and above and for negative kinds. It repeats kind 7's steps
                // but restyles PostHeaderBinding.btnFollow.
                val context = (value as View).context
                // 0: redirect to login, 1: open the join flow, 2: toggle follow on the post's creator
                when (CommunityFeedInteractionManger.getUserAccessStatus().ordinal) {
                    0 -> {
                        NostraRedirectionManager.delegateRedirect(context, null)
                    }
                    1 -> {
                        (third as Function1<Any?, Any?>).invoke(OpenJoinCommunityFlow)
                    }
                    2 -> {
                        val onPostAction = third as Function1<Any?, Any?>
                        val post = second as Post
                        val data = post.metaData.creatorInfo
                        val isFollowing = data.isFollowed
                        // As in kind 7, the flag flips first. With isFollowing true it becomes
                        // false, the second id of each pair is used, and UnFollowClicked is sent.
                        data.isFollowed = !isFollowing
                        val textRes = if (!isFollowing) 2132017452 else 2132017448
                        val colorRes = if (!isFollowing) 2131100518 else 2131100479
                        val bgRes = if (!isFollowing) 2131231373 else 2131231374

                        val binding = first as PostHeaderBinding
                        binding.btnFollow.text = ContextCompat.getString(context, textRes)
                        val color = ContextCompat.getColor(context, colorRes)
                        val txt = binding.btnFollow
                        txt.setTextColor(color)
                        txt.background = ContextCompat.getDrawable(context, bgRes)

                        val info = post.metaData.creatorInfo
                        val other = info.userId
                        // A null creator userId again leaves only the model flip and the restyled
                        // button.
                        if (other != null) {
                            val name = info.name
                            if (!isFollowing) {
                                onPostAction(FollowClicked(UserLoginStateManager.getUserId(), other))
                                Toast.makeText(context, context.getString(2132017977, name), Toast.LENGTH_SHORT).show()
                                NostraAnalyticsManager.amplitudeAnalytics
                                    .trackEvent("follow_click", mapOf(
                                        "screen_name" to "community_feed",
                                        "user_id" to UserLoginStateManager.getUserId(),
                                        "other_user_id" to other
                                    ))
                            } else {
                                onPostAction(UnFollowClicked(UserLoginStateManager.getUserId(), other))
                                Toast.makeText(context, context.getString(2132017978, name), Toast.LENGTH_SHORT).show()
                                NostraAnalyticsManager.amplitudeAnalytics
                                    .trackEvent("unfollow_click", mapOf(
                                        "screen_name" to "community_feed",
                                        "user_id" to UserLoginStateManager.getUserId(),
                                        "other_user_id" to other
                                    ))
                            }
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
        // Every branch that completes returns Unit, so the result carries nothing beyond
        // satisfying the (Any?) -> Any? type.
        return Unit
    }
}
