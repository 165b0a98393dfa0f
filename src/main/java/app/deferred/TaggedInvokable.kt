/*
 * Defers one of many small UI actions into a no-argument function: the integer tag picks a branch,
 * and the branch casts the two captured values to the types it expects. Branches either build and
 * return a paging source from a view model's repository, open an expanded-text bottom sheet on an
 * activity, forward a value to a callback, open a user profile through the redirection manager, or
 * update view-model or Compose state and return Unit. Nothing is cached between calls, so each
 * invoke repeats its work. A caller must pair each tag with values of exactly the expected types
 * and order, or invoke throws ClassCastException.
 */
package app.deferred

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.compose.runtime.MutableState
import com.cyvira.chat.conversationlist.presentation.viewmodel.ChatTabViewModel
import com.cyvira.chat.conversationlist.data.source.ConversationsPagingSource
import com.cyvira.chat.group.data.model.GroupMember
import com.cyvira.chat.presentation.conversation.ui.FullScreenChatMediaActivity
import com.cyvira.chat.presentation.conversation.viewmodel.FullscreenChatMediaUiState
import com.cyvira.common.NostraLogger
import com.cyvira.common.data.chat.ConversationType
import com.cyvira.common.presentation.bottomsheet.ExpandedTextBottomSheetFragment
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import com.cyvira.community.data.model.notifications.UserDetails
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.data.model.post.PostType
import com.cyvira.community.data.model.reactions.UserProfile
import com.cyvira.community.presentation.ui.feed.fullScreenContent.FullScreen3dObjectActivity
import com.cyvira.community.presentation.ui.feed.fullScreenContent.FullScreenImageActivity
import com.cyvira.community.presentation.ui.feed.fullScreenContent.FullScreenVideoActivity
import com.cyvira.play.gamedetails.fullscreen.presentation.ui.FullscreenGamePageWidgetActivity
import com.cyvira.play.gamedetails.fullscreen.presentation.viewmodel.FullscreenGameDetailsWidgetUiState
import com.cyvira.surface.art.R
import com.cyvira.surface.art.generation.vm.AiLooksGenerationViewModel
import com.cyvira.surface.art.persona.AiLooksPersonaFragment
import com.cyvira.surface.art.persona.PersonaCallback
import com.cyvira.surface.art.review.AiLooksReviewFragment
import com.cyvira.surface.art.selfie.models.SelfiePageUiState
import com.cyvira.surface.art.selfie.vm.SelfieViewModel
import com.cyvira.userprofilev2.profileactivity.data.ProfileActivityPagingSource
import com.cyvira.userprofilev2.profileactivity.presentation.viewmodel.ProfileActivityViewModel
import com.cyvira.userprofilev2.profilefeed.data.ProfileFeedPagingSource
import com.cyvira.userprofilev2.profilefeed.presentation.viewmodel.ProfileFeedViewModel
import com.cyvira.userprofilev2.quickplayassets.data.QuickPlayAssetsPagingSource
import com.cyvira.userprofilev2.quickplayassets.presentation.viewmodel.QuickPlayAssetsViewModel
import com.cyvira.userprofilev2.quickplaygames.data.QuickPlayGamesListingSource
import com.cyvira.userprofilev2.quickplaygames.presentation.viewmodel.QuickPlayGamesListingViewModel
import com.cyvira.userprofilev2.quickplayvideos.data.QuickPlayVideosPagingSource
import com.cyvira.userprofilev2.quickplayvideos.presentation.viewmodel.QuickPlayVideosViewModel
import com.cyvira.userprofilev2.settings.presentation.blockedUsers.BlockedUsersActivity
import com.cyvira.userprofilev2.settings.presentation.blockedUsers.viewmodel.BlockedProfilesUiState
import kotlinx.coroutines.flow.update

/**
 * Runs one of several deferred actions, chosen by [tag], on the two captured values.
 */
class TaggedInvokable(val tag: Int, val first: Any?, val second: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        // Shared default for nullable texts and ids in branches 1, 5 to 8 and 11.
        val fallback = ""
        // Casts to function types and to List<UserDetails> or MutableState<Boolean> are unchecked
        // because of type erasure. A wrong lambda signature or element type therefore fails later,
        // at the call or element access, not at the cast.
        @Suppress("UNCHECKED_CAST")
        when (tag) {
            0 -> {
                val viewModel = first as ChatTabViewModel
                val type = second as ConversationType
                // A new paging source is built on every call from the view model's repository and
                // the conversation type.
                return ConversationsPagingSource(viewModel.conversationRepository, type)
            }
            1 -> {
                val cb = first as (String) -> Unit
                val member = second as GroupMember
                // A null member id reaches the callback as the empty fallback string, never as
                // null.
                return cb.invoke(member.userId ?: fallback)
            }
            2 -> {
                val viewModel = first as ProfileActivityViewModel
                val id = second as String
                return ProfileActivityPagingSource(viewModel.profileRepository, id)
            }
            3 -> {
                val viewModel = first as QuickPlayAssetsViewModel
                val id = second as String
                return QuickPlayAssetsPagingSource(viewModel.profileRepository, id)
            }
            4 -> {
                val viewModel = second as QuickPlayVideosViewModel
                // Argument order is swapped here compared with tags 2, 3, 18 and 19: the id must
                // be captured first and the view model second.
                val id = first as String
                return QuickPlayVideosPagingSource(viewModel.profileRepository, id)
            }
            5 -> {
                val uiState = first as FullscreenChatMediaUiState
                val activity = second as FullScreenChatMediaActivity
                // A null text still opens the sheet, showing the fallback.
                val sheet = ExpandedTextBottomSheetFragment.newInstance(uiState.text ?: fallback)
                return sheet.show(activity.supportFragmentManager, sheet.tag)
            }
            6 -> {
                val post = first as Post
                val activity = second as FullScreen3dObjectActivity
                // Any null step in content, object3dData or descText yields the fallback.
                val sheet = ExpandedTextBottomSheetFragment.newInstance(post.content?.object3dData?.descText ?: fallback)
                return sheet.show(activity.supportFragmentManager, sheet.tag)
            }
            7 -> {
                val post = first as Post
                val activity = second as FullScreenImageActivity
                val sheet = ExpandedTextBottomSheetFragment.newInstance(
                    // Surface-art posts keep their description in their own content.
                    (if (post.postType == PostType.SURFACE_ART_POST) post.content?.surfaceArtImagePostData?.descText
                    else post.content?.imageData?.descText) ?: fallback
                )
                return sheet.show(activity.supportFragmentManager, sheet.tag)
            }
            8 -> {
                val post = first as Post
                val activity = second as FullScreenVideoActivity
                val sheet = ExpandedTextBottomSheetFragment.newInstance(post.content?.videoData?.descText ?: fallback)
                return sheet.show(activity.supportFragmentManager, sheet.tag)
            }
            9 -> {
                val cb = first as (String?) -> Unit
                val users = second as List<UserDetails>
                // Only the first user is passed on, and an empty list throws
                // IndexOutOfBoundsException. A null userId is passed through unchanged, since this
                // callback accepts String?.
                return cb.invoke(users[0].userId)
            }
            10 -> {
                val context = first as Context
                val profile = second as UserProfile
                // The profile's redirection id, not a plain user id, selects the profile screen to
                // open.
                val model = NostraRedirectionDataModel(
                    RedirectionConstants.ScreenName.USER_PROFILE,
                    profile.profileRedirectionUserId
                )
                return NostraRedirectionManager.openProfile(context, model)
            }
            11 -> {
                val uiState = first as FullscreenGameDetailsWidgetUiState
                val activity = second as FullscreenGamePageWidgetActivity
                val sheet = ExpandedTextBottomSheetFragment.newInstance(uiState.subtitle ?: fallback)
                return sheet.show(activity.supportFragmentManager, sheet.tag)
            }
            12 -> {
                val viewModel = first as AiLooksGenerationViewModel
                val id = second as String
                // Whatever the check produces is not returned; callers always get Unit.
                viewModel.checkForGenerationResult(id)
                return Unit
            }
            13 -> {
                val personaFragment = first as AiLooksPersonaFragment
                val callback = second as PersonaCallback
                val prefs = NostraSharedPreferences.getLoginPreference()
                // The acceptance flag is written before the callback runs, so code reached from
                // the callback already sees it stored.
                prefs.putValue(true, "is_data_privacy_accepted")
                callback.invoke()
                return Unit
            }
            14 -> {
                val reviewFragment = first as AiLooksReviewFragment
                // The transaction uses the review fragment's parent manager, so the persona screen
                // replaces the review screen in the same container.
                val tx = reviewFragment.parentFragmentManager.beginTransaction()
                // Both lazies are read here, on the call thread, before the arguments are built.
                val source = reviewFragment.secondaryLazy.value
                val referenceId = reviewFragment.primaryLazy.value
                val fragment = AiLooksPersonaFragment()
                val args = Bundle()
                args.apply {
                    putString("ARG_REFERENCE_IMAGE_ID", referenceId)
                    // The creation source travels as its enum constant name, so the reader must
                    // map the string back with the same enum.
                    putString("ARG_AI_AVATAR_CREATION_SOURCE", source.name)
                    // The image URI is optional; when null, the argument key is left out entirely
                    // rather than stored as null.
                    val imageUri = second as Uri?
                    imageUri?.let { putParcelable("selectedImageUri", it) }
                }
                fragment.arguments = args
                tx.replace(R.id.fragment_container_view, fragment, null)
                // Naming the back-stack entry after the persona class lets Back return to the
                // review screen.
                tx.addToBackStack(AiLooksPersonaFragment::class.java.simpleName)
                // commit schedules the transaction; the replacement happens after invoke returns,
                // not during it.
                tx.commit()
                return Unit
            }
            15 -> {
                val uiState = first as SelfiePageUiState
                val onAction = second as () -> Unit
                // The action is ignored while an error prompt is set; it only runs once
                // errorPrompt is null.
                if (uiState.errorPrompt == null) {
                    onAction.invoke()
                }
                return Unit
            }
            16 -> {
                val viewModel = first as SelfieViewModel
                NostraLogger.log("shch", " capture in vm ")
                // The capture request is set before the vibration so the state change is not held
                // back by the haptic call.
                viewModel.pageState.update { it.copy(onCaptureClick = true) }
                val context = second as Context
                // Short haptic pulse; any failure is ignored.
                @Suppress("DEPRECATION")
                runCatching {
                    val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    // The waveform waits 0 ms and then vibrates for 100 ms; the repeat index of -1
                    // plays it once.
                    vibrator.vibrate(VibrationEffect.createWaveform(longArrayOf(0, 100), -1))
                }
                return Unit
            }
            17 -> {
                val onAction = first as () -> Unit
                val shouldShowReport = second as MutableState<Boolean>
                // The action runs before the flag is set, so the report state flips to true only
                // after onAction returns.
                onAction.invoke()
                shouldShowReport.value = true
                return Unit
            }
            18 -> {
                val viewModel = first as ProfileFeedViewModel
                val id = second as String
                // The new source is stored on the view model and that same instance is returned,
                // so the view model always holds the latest one built.
                viewModel.pagingSource = ProfileFeedPagingSource(viewModel.profileRepository, id)
                return viewModel.pagingSource
            }
            19 -> {
                val viewModel = first as QuickPlayGamesListingViewModel
                val id = second as String
                // Unlike tag 18, this source is returned without being stored on the view model.
                return QuickPlayGamesListingSource(viewModel.profileRepository, id)
            }
            else -> {
                // Every tag outside 0 to 19 lands here, so an unknown tag fails its cast to
                // BlockedUsersActivity.
                val activity = first as BlockedUsersActivity
                // The whole UI state is overwritten with a fixed value, whatever it held before,
                // and then the view model's own reset runs.
                activity.viewModel.uiState.update {
                    BlockedProfilesUiState(emptyList(), false, 0, true, false, null)
                }
                activity.viewModel.resetState()
                // This UserProfile is the settings model, a different class from the reactions
                // UserProfile used by tag 10.
                val profile = second as com.cyvira.userprofilev2.settings.data.model.UserProfile
                val redirectUserId = profile.userId
                // A null userId skips navigation, but the state reset above has already happened.
                redirectUserId?.let {
                    NostraRedirectionManager.openProfile(
                        activity,
                        NostraRedirectionDataModel(
                            RedirectionConstants.ScreenName.USER_PROFILE,
                            it
                        )
                    )
                }
                return Unit
            }
        }
    }
}
