/*
 * Runs one of 29 fixed actions, chosen by an integer ordinal (0 to 28, plus a fallback for any
 * other value), on an untyped body, so one callable class can stand in for many small lambdas.
 * Each branch casts body to the type it expects, so the pair given to the constructor must match;
 * a mismatch fails with a cast exception inside invoke, not at construction. Branches decode JSON
 * from intent extras or fragment arguments, build paging sources from a view model's repository,
 * or trigger UI actions and return Unit. Nothing is cached, so every call repeats its work.
 */
package app.dispatch

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.text.util.a_2
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import app.util.shared.StringHelpers
import com.selrofen.nostra_login.compliancelogin.SelectCountryBottomSheetFragment
import com.cyvira.chat.group.data.source.GroupInvitesPagingSource
import com.cyvira.chat.group.presentation.viewmodel.GroupInvitesViewModel
import com.cyvira.chat.presentation.conversation.ui.NewChatMsgMediaPreviewFragment
import com.cyvira.chat.selectparticipant.data.source.ChatSelectParticipantPagingSource
import com.cyvira.chat.selectparticipant.presentation.viewmodel.ChatSelectParticipantViewModel
import com.cyvira.chat.sendCommunityInChat.JoinSharedCommunityBottomSheetFragment
import com.cyvira.chat.sendPostInChat.data.model.SharedCommunityDetails
import com.cyvira.chat.sendPostInChat.data.source.SendPostInNewChatParticipantPagingSource
import com.cyvira.chat.sendPostInChat.presentation.viewmodel.SendPostInNewChatViewModel
import com.cyvira.chat.suggestfriends.data.source.ChatSuggestedFriendsPagingSource
import com.cyvira.chat.suggestfriends.presentation.viewmodel.ChatSuggestFriendsViewModel
import com.cyvira.common.NostraLogger
import com.cyvira.common.data.compliance.CountryData
import com.cyvira.common.data.surface_art.AiLooksActivityArgs
import com.cyvira.common.sticker.data.StickersPagingSource
import com.cyvira.common.sticker.presentation.viewmodel.StickersBottomSheetViewModel
import com.cyvira.common.utils.UserLoginStateManager
import com.cyvira.community.create.presentation.EditPostActivity
import com.cyvira.community.create.presentation.SelectAiLooksFragment
import com.cyvira.community.create.presentation.viewmodel.SelectAiLooksViewModel
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.data.source.NotificationsPagingSource
import com.cyvira.community.presentation.ui.compliance.DataPrivacyBottomSheetFragment
import com.cyvira.community.presentation.ui.compliance.SelectStateBottomSheetFragment
import com.cyvira.community.presentation.ui.compliance.UsState
import com.cyvira.community.presentation.ui.discussions.presentation.FullScreenDiscussionImageActivity
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeed3dObjectPostViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedQuickPlay3dObjectPostViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedVideoPostViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedWebViewPostViewHolder
import com.cyvira.community.presentation.ui.feed.fullScreenContent.FullScreenVideoActivity
import com.cyvira.community.presentation.viewmodel.NotificationsViewModel
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.network.utils.ObjectSerializer
import com.cyvira.surface.art.AiLooksActivity
import com.cyvira.surface.art.generation.data.model.GenerationProgressUiState
import com.cyvira.userprofilev2.followersfollowing.presentation.FollowersFragment
import com.cyvira.userprofilev2.followersfollowing.presentation.FollowingFragment
import com.cyvira.userprofilev2.profile_ai_looks.presentation.ProfileAiLooksFragment
import com.cyvira.userprofilev2.quickplaygames.presentation.QuickPlayGamesListingFragment
import com.cyvira.userprofilev2.settings.data.model.UserProfile
import com.cyvira.userprofilev2.settings.presentation.YourDataSettingsFragment
import com.cyvira.userprofilev2.settings.presentation.blockedUsers.UnblockUserConfirmationDialog

/**
 * A no-argument callback whose action, chosen by [ordinal], is carried out on [body].
 */
class ResultSupplier(val body: Any?, val ordinal: Int) : () -> Any? {

    /**
     * The result type depends on the branch: a decoded model, a paging source, a string, an Int, a
     * list, Unit or null. Callers must know which ordinal they built the instance with to cast the
     * result back.
     */
    override fun invoke(): Any? {

        // Every branch returns explicitly, so the when is a statement and no value falls out of
        // it.
        when (ordinal) {
            0 -> {
                // A missing extra and a missing data field both throw IllegalArgumentException.
                // JSON that is present but malformed also throws, from the decoder, because
                // nothing here catches it.
                val extra =
                    (body as AiLooksActivity).intent.getStringExtra("redirectionDataKey")
                        ?: throw IllegalArgumentException("Improper data in intent")

                // The extra is the redirection model (NostraRedirectionManager.openAiLooks); its data is the args JSON.
                val data = ObjectSerializer.json.decodeFromString<NostraRedirectionDataModel>(extra).data
                    ?: throw IllegalArgumentException("Improper data in intent")
                // The args are decoded from a JSON string nested inside the outer JSON, so this
                // takes two decode passes.
                return ObjectSerializer.json.decodeFromString<AiLooksActivityArgs>(data)
            }

            // The wrapped function's own return value is discarded; callers always get Unit.
            // Ordinal 7 behaves the same way.
            1 -> {
                (body as Function0<*>).invoke()
                return Unit
            }
            // A new paging source is built on every call, and it shares the view model's
            // repository.
            2 -> return (body as ChatSelectParticipantViewModel).let { ChatSelectParticipantPagingSource(it.repository) }
            3 -> return (body as JoinSharedCommunityBottomSheetFragment).arguments?.getString("community")?.let {
                // On success, the inner return leaves invoke directly with the decoded value. On a
                // parse failure the stack trace is printed and the branch yields null. A missing
                // "community" argument, or null arguments, also yields null. Ordinals 5, 14 and 28
                // follow the same pattern for their own argument keys.
                try {
                    // Parse JSON data
                    return ObjectSerializer.json.decodeFromString<SharedCommunityDetails>(
                        it
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // This is reached only when decoding threw, so a caller cannot tell malformed JSON
                // from a missing argument.
                return@let null
            }

            4 -> return (body as StickersBottomSheetViewModel).let { StickersPagingSource(it.stickerRepository) }
            5 -> return (body as SelectCountryBottomSheetFragment).arguments?.getString("country")?.let {
                try {
                    // Parse JSON data
                    return ObjectSerializer.json.decodeFromString<CountryData>(
                        it
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return@let null
            }

            // Besides returning the new source, this stores it on the view model, replacing any
            // earlier one. The view model therefore always holds the source created by the latest
            // call.
            6 -> return (body as GroupInvitesViewModel).let {
                GroupInvitesPagingSource(groupRepository = it.groupRepository).also { source ->
                    it.pagingSource = source
                }
            }

            7 -> {
                (body as Function0<*>).invoke()
                return Unit
            }
            8 -> return (body as NewChatMsgMediaPreviewFragment).run {
                // On API 33 and above the list is read through a_2.r. Below that, the older typed
                // getter reads the "uri_list" key.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments?.run {
                        @Suppress("UNCHECKED_CAST")
                        (a_2.r(this) as ArrayList<Parcelable>?)
                    } ?: emptyList<Parcelable>()
                } else {
                    // Null arguments or an absent key give an empty list rather than null, so
                    // callers can iterate without a null check.
                    arguments?.getParcelableArrayList<Parcelable>("uri_list") ?: emptyList<Parcelable>()
                }
            }

            9 -> return (body as SendPostInNewChatViewModel).let { SendPostInNewChatParticipantPagingSource(it.repository) }
            10 -> return (body as ChatSuggestFriendsViewModel).let { ChatSuggestedFriendsPagingSource(it.chatSelectParticipantRepository) }
            11 -> {

                // Unlike ordinal 0, a missing extra gives null here. A present but malformed value
                // is not caught, so the decode exception reaches the caller. The extra is the
                // redirection model's JSON; its data is the Post's JSON.
                val extra =
                    (body as EditPostActivity).intent.getStringExtra("redirectionDataKey")?.let {
                        ObjectSerializer.json.decodeFromString<NostraRedirectionDataModel>(it).data
                    }?.let {
                        ObjectSerializer.json.decodeFromString<Post>(it)
                    }

                return extra
            }


            12 -> {
                // The value is cast to SelectAiLooksViewModel, so a value of another type throws
                // here before any loading starts.
                val vm = (body as SelectAiLooksFragment).let {
                    it.selectAiLooksViewModel.value

                } as SelectAiLooksViewModel

                // The call's result is not used; the branch returns Unit whatever the view model
                // does.
                vm.loadAiLooks(false)
                return Unit
            }

            // Unlike ordinal 14, there is no try/catch here: a malformed "selected_state" value
            // throws to the caller, while an absent one gives null.
            13 -> return (body as DataPrivacyBottomSheetFragment).arguments?.getString("selected_state")
                ?.let { ObjectSerializer.json.decodeFromString<UsState>(it) }

            14 -> return (body as SelectStateBottomSheetFragment).arguments?.getString("state")?.let {
                try {
                    // Parse JSON data
                    return ObjectSerializer.json.decodeFromString<UsState>(
                        it
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return@let null
            }

            // The click is replayed on the view, so whatever listener is set on contentLayout
            // handles it. Ordinals 16 and 18 do the same for their own views.
            15 -> {
                (body as CommunityFeed3dObjectPostViewHolder).let { it.binding.contentLayout.performClick() }
                return Unit
            }
            16 -> {
                (body as CommunityFeedQuickPlay3dObjectPostViewHolder).let { it.binding.clickArea.performClick() }
                return Unit
            }
            17 -> {
                (body as CommunityFeedVideoPostViewHolder).let {
                    if (it.post != null) {
                        // Full screen opens only when the post is live or its player exists and is
                        // playing. For example, a paused, non-live video falls to the item click
                        // below instead.
                        if (it.isLive || (it.player != null && it.player!!.isPlaying2())) {
                            // The transition name combines the "nostra_video_transition_" prefix
                            // with the item's adapter position. The same string is set on the video view
                            // and passed to the intent, so the shared-element transition can pair
                            // the two views.
                            val transitionNameId = StringHelpers.concatIntSuffix(
                                it.bindingAdapterPosition,
                                "nostra_video_transition_"
                            )
                            // The name is set on the view before the options are built, because
                            // makeSceneTransitionAnimation reads it back from transitionName.
                            it.binding.postVideoPlayerView.transitionName =
                                transitionNameId
                            val intent: Intent = FullScreenVideoActivity.createIntent(
                                it.activity,
                                it.post!!,
                                transitionNameId
                            )
                            // Passing the transition options bundle is what animates the shared
                            // video view into the new activity; without it, the activity opens
                            // with no shared-element animation.
                            it.activity.startActivity(
                                intent, ActivityOptionsCompat.makeSceneTransitionAnimation(
                                    it.activity, it.binding.postVideoPlayerView, it.binding.postVideoPlayerView.transitionName
                                ).toBundle()
                            )
                        } else {
                            // For a non-playing video, the item's own click listener decides what
                            // happens.
                            it.itemView.performClick()
                        }
                    } else {

                        // With no bound post there is nothing to open, so the tap is only logged.
                        NostraLogger.log(
                            CommunityFeedVideoPostViewHolder.TAG,
                            "Video Post is null!"
                        )
                    }
                }
                return Unit
            }

            18 -> {
                (body as CommunityFeedWebViewPostViewHolder).let { it.binding.contentLayout.performClick() }
                return Unit
            }
            19 -> {
                (body as LoadState.Error).let {
                    // A null error message is rendered as the text "null" by the string template.
                    NostraLogger.log(
                        "reactions list",
                        "reactions -> ${(it).error.message}"
                    )
                }
                return Unit
            }

            20 -> return (body as NotificationsViewModel).let { NotificationsPagingSource(it.notificationsRepository) }
            // This returns the count of avatars in the state as an Int, so an empty list gives 0.
            21 -> return ((body as GenerationProgressUiState).avatars.size)
            22 -> {
                (body as ManagedActivityResultLauncher<PickVisualMediaRequest?, *>).let {
                    // The request limits the system picker to images; the launcher's registered
                    // callback receives the result.
                    it.launch(
                        PickVisualMediaRequest(
                            ActivityResultContracts.PickVisualMedia.ImageOnly
                        )
                    )
                }
                return Unit
            }

            23 -> {
                (body as FollowersFragment).let {
                    // This leaves the fragment through the navigation back stack, not through the
                    // activity's back handling.
                    it.findNavController().navigateUp()
                }
                return Unit
            }

            24 -> {
                (body as FollowingFragment).let {
                    it.findNavController().navigateUp()
                }
                return Unit
            }

            25 -> {
                (body as ProfileAiLooksFragment).let {
                    // The same false flag is passed as in ordinal 12's loadAiLooks call; the fetch
                    // result is not read here.
                    it.viewModel.fetchSurfaceArtLooks(false)
                }
                return Unit
            }
            26 -> return (body as QuickPlayGamesListingFragment).let {
                it.arguments?.getString("name")
            }
            27 -> {
                (body as YourDataSettingsFragment).let {
                    // The toast and logout run once the backend has deleted the account.
                    it.viewModel.deleteAccount()
                    // The coroutine is tied to the fragment's lifecycle. If the fragment is
                    // destroyed before the flag turns true, the wait is cancelled and neither the
                    // toast nor the logout happens.
                    it.lifecycleScope.launch {
                        // first suspends until a state with deleteAccount == true is seen. A false
                        // or null value keeps it waiting, so a failed deletion never shows the
                        // toast.
                        it.viewModel.state.first { state -> state.deleteAccount == true }
                    Toast.makeText(it.requireContext(), "Account Deleted!", Toast.LENGTH_SHORT)
                        .show()
                    // Logout runs after the toast is queued; requireContext would throw if the
                    // fragment were no longer attached at that point.
                    UserLoginStateManager.logout()
                    }
                }
                return Unit
            }
            // The inner return exits invoke with the profile. Missing, null or unparseable
            // "user_data" gives null.
            28 -> return (body as UnblockUserConfirmationDialog).let {
                it.arguments?.getString("user_data")?.let {
                    try {
                        // Parse JSON data
                        return ObjectSerializer.json.decodeFromString<UserProfile>(
                            it
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return@let null
                }
            }

            else -> {
                // Any ordinal not listed above, including negative ones, lands here and treats
                // body as the image activity. The result is the "img_url" extra, or null if it is
                // absent.
                return (body as FullScreenDiscussionImageActivity).intent.getStringExtra("img_url")
            }
        }

    }
}
