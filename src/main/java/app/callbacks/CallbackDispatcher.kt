/*
 * Funnels many UI and app callbacks through one Function1 object: the constructor fixes a target
 * and a kind number, and invoke casts both the argument and the target to the types that kind
 * expects before acting. Most branches hand the value on to an adapter lambda, a handler, a
 * fragment or a view model. A few do more work, such as storing app config and policy links,
 * setting view visibility from paging load states, or checking a new post before creating it. Most
 * kinds return Unit, but kind 19 returns a Boolean comparison, and kinds 24, 26, 28 and the else
 * branch return the flag they stored.
 */
package app.callbacks

import actions.ProfileHomeClickHandler
import android.content.res.ColorStateList
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.selrofen.nostra_login.compliancelogin.AgeCountrySelectionHandler
import com.selrofen.nostra_login.compliancelogin.SelectCountryBottomSheetFragment
import com.cyvira.android.NostraApplication
import com.cyvira.chat.presentation.conversation.ui.ChatMessagingAction
import com.cyvira.chat.presentation.conversation.ui.ChatMessagingActionHandler
import com.cyvira.chat.presentation.conversation.ui.ChatMessagingMenuItem
import com.cyvira.chat.sendPostInChat.presentation.SendPostByChatFragment
import com.cyvira.chat.sendPostInChat.presentation.SendPostInNewChatFragment
import com.cyvira.chat.sendPostInChat.presentation.recyclerview.SendPostRecommendationsAdapter
import com.cyvira.common.InMemorySessionDataHolder
import com.cyvira.common.NostraLogger
import com.cyvira.common.app.model.AppConfigResponse
import com.cyvira.common.appsflyer.models.PostDetailsRedirectionDataModel
import com.cyvira.common.data.compliance.CountryData
import com.cyvira.common.data.play.GameConfig
import com.cyvira.common.data.quickplay.UnityRedirectionData
import com.cyvira.userprofilev2.quickplayassets.data.QuickPlayAsset
import com.cyvira.userprofilev2.quickplaygames.data.QuickPlayGame
import com.cyvira.common.data.surface_art.SurfaceArtAvatar
import com.cyvira.common.presentation.bottomsheet.ExpandedTextBottomSheetFragment
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import com.cyvira.common.utils.time.NostraTimeManager
import com.cyvira.community.create.presentation.CreatePostActivity
import com.cyvira.community.create.presentation.SelectAiLooksFragment
import com.cyvira.community.create.presentation.components.AiLooksClicked
import com.cyvira.community.create.presentation.components.ChangeCommunityClicked
import com.cyvira.community.create.presentation.components.CreateDiscussionMediaPost
import com.cyvira.community.create.presentation.components.CreateDiscussionTextPost
import com.cyvira.community.create.presentation.components.CreatePost
import com.cyvira.community.create.presentation.components.CreatePostAction
import com.cyvira.community.create.presentation.components.DiscardPost
import com.cyvira.community.create.presentation.components.ReplaceAiLooksClicked
import com.cyvira.community.create.presentation.components.ShowPaidPartnershipInfo
import com.cyvira.community.create.presentation.viewmodel.CreateDiscussionViewModel
import com.cyvira.community.data.model.post.EditorsChoiceItem
import com.cyvira.community.data.model.post.PostMedia
import com.cyvira.community.presentation.ui.community.ChangeCommunityFragmentV2
import com.cyvira.community.presentation.ui.compliance.DataPrivacyBottomSheetFragment
import com.cyvira.community.presentation.ui.compliance.SelectStateBottomSheetFragment
import com.cyvira.community.presentation.ui.compliance.UsState
import com.cyvira.community.presentation.ui.discussions.DiscussionsDetailsActivity
import com.cyvira.community.presentation.ui.discussions.presentation.utils.DiscussionItemAction
import com.cyvira.community.presentation.ui.discussions.presentation.utils.onReplyClicked
import com.cyvira.community.presentation.ui.discussions.presentation.utils.onUserProfileClicked
import com.cyvira.community.presentation.ui.feed.adapter.DiscussionPromotionPostsAdapter
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeed3dObjectPostViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedAiTopPostsCardViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedAppSuggestionViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedEditorsChoiceCardViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedImagePostViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedLinkPostViewHolder
import com.cyvira.network.utils.ObjectSerializer
import com.cyvira.userprofilev2.profileactivity.presentation.recyclerview.ProfileActivityAdapter
import com.cyvira.userprofilev2.quickplayassets.presentation.recyclerview.QuickPlayAssetsAdapter
import com.cyvira.userprofilev2.quickplaygames.presentation.recyclerview.QuickPlayGamesAdapter
import com.cyvira.userprofilev2.quickplaygames.presentation.recyclerview.QuickPlayGamesListingAdapter
import com.cyvira.userprofilev2.quickplaygames.presentation.recyclerview.QuickPlaySectionsAdapter
import com.cyvira.userprofilev2.quickplayvideos.presentation.recyclerview.QuickPlayVideosAdapter
import com.cyvira.userprofilev2.utils.ProfileAction
import com.cyvira.userprofilev2.utils.ProfileMenuItem

/**
 * Shared callback; [kind] selects which of the callbacks below runs against [target].
 */
class CallbackDispatcher(val target: Any, val kind: Int) : Function1<Any?, Any?> {
/**
 * The kind, the target type and the argument type must agree, because each branch casts with as; a
 * mismatch throws ClassCastException when the callback is invoked, not when the object is built.
 */
override fun invoke(p0: Any?): Any? {
    // Kinds 0 to 28 each have a branch; every other value, including negatives, falls to the else
    // branch and is treated as a link post's expanded flag.
    when (kind) {
      0 -> {
        val value = p0 as String
        (target as ProfileActivityAdapter).onActivityItemClick.invoke(value)
      }
      1 -> {
        // The argument is ignored, and the result comes from the adapter's current list, so an
        // empty list reports false.
        val adapter = target as SendPostRecommendationsAdapter
        // Reports whether at least one recommendation is selected
        adapter.onSelectionChanged.invoke(adapter.recommendations.any { it.isSelected })
      }
      2 -> {
        val value = p0 as QuickPlayAsset
        (target as QuickPlayAssetsAdapter).onAssetClicked.invoke(value)
      }
      3 -> {
        // Kinds 3, 4 and 5 take the same QuickPlayGame argument but cast the target to three
        // different adapter types.
        val value = p0 as QuickPlayGame
        (target as QuickPlayGamesAdapter).onGameClicked.invoke(value)
      }
      4 -> {
        val value = p0 as QuickPlayGame
        (target as QuickPlayGamesListingAdapter).onGameClicked.invoke(value)
      }
      5 -> {
        val value = p0 as QuickPlayGame
        (target as QuickPlaySectionsAdapter).onGameClicked.invoke(value)
      }
      6 -> {
        // The video adapter's click callback also receives a QuickPlayGame, not a separate video
        // type.
        val p01 = p0 as QuickPlayGame
        (target as QuickPlayVideosAdapter).onVideoClicked.invoke(p01)
      }
      7 -> {
        val item = p0 as ProfileMenuItem
        val this_ = target as ProfileHomeClickHandler
        // Menu items map by position onto profile actions
        when (item.ordinal) {
          // For example, ordinal 3 becomes ProfileAction.SETTINGS; any ordinal past 5 throws
          // NoWhenBranchMatchedException.
          0 -> this_.invoke(ProfileAction.EDIT_PROFILE)
          1 -> this_.invoke(ProfileAction.REPORT_PROFILE)
          2 -> this_.invoke(ProfileAction.SHARE_PROFILE)
          3 -> this_.invoke(ProfileAction.SETTINGS)
          4 -> this_.invoke(ProfileAction.SAVED_POSTS)
          5 -> this_.invoke(ProfileAction.BLOCK_PROFILE)
          else -> throw NoWhenBranchMatchedException()
        }
      }
      8 -> {
        // Kinds 8 and 9 share the same handler type, which gets a CountryData for kind 8 and an
        // Int for kind 9.
        val country = p0 as CountryData
        (target as AgeCountrySelectionHandler).invoke(country)
      }
      9 -> {
        val response = p0 as Int
        (target as AgeCountrySelectionHandler).invoke(response)
      }
      10 -> {
        val country = p0 as CountryData
        with(target as SelectCountryBottomSheetFragment){
          // The listener is optional; if it is null, the sheet still dismisses without reporting
          // the country.
          onCountrySelectedListener?.invoke(country)
          dismiss()
        }
      }
      11 -> {
        val app = target as NostraApplication
        val appConfigResponse = p0 as AppConfigResponse
        // A missing server time stores 0 as the reference time, while the system reference is
        // still set to now, so the pair is only meaningful when the config carried a time.
        NostraTimeManager.ntpReferenceTime.set(appConfigResponse.data?.serverTime ?: 0L)
        // Both reference times are set before onAppConfigReceived runs, so that call already sees
        // the new pair.
        NostraTimeManager.systemReferenceTime.set(System.currentTimeMillis())
        app.onAppConfigReceived()
        // The config is cached for the session only after the application callback has run.
        InMemorySessionDataHolder.setData(InMemorySessionDataHolder.DataIdentifier.APP_CONFIG, appConfigResponse)
        val notificationId = appConfigResponse.data?.notificationId
        NostraLogger.debug(
          "UserLoginStateManager",
          "saveNotificationId: Moengage Push Notification NotificationId: " + notificationId,
        )
        // A missing notification id is written as an empty string, replacing any id stored before.
        NostraSharedPreferences.getLoginPreference().putValue(notificationId ?: "", "user_notification_id")
        val preference = NostraSharedPreferences.getLoginPreference()
        val configData = appConfigResponse.data
        // All policy and play-tab values go through one editor, so they are applied together;
        // absent values become empty strings instead of leaving old entries in place.
        val editor = preference.sharedPreferences.edit()
        editor.putString("https://nostra.gg/faq.html", configData?.policyUrls?.helpAndFeedbackUrl ?: "")
        editor.putString("https://nostra.gg/content-policy.html", configData?.policyUrls?.contentPolicy ?: "")
        editor.putString("privacy_policy", configData?.policyUrls?.privacyPolicyUrl ?: "")
        editor.putString("content_policy", configData?.policyUrls?.contentPolicy ?: "")
        editor.putString("https://nostra.gg/terms.html", configData?.policyUrls?.tncUrl ?: "")
        editor.putString("content_creator_guidelines", configData?.policyUrls?.contentCreatorGuideLine ?: "")
        editor.putString("play_tab_url", configData?.gamePlayConfig?.playTabUrl ?: "")
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // without reporting failure.
        editor.apply()
      }
      12 -> {
        val item = p0 as ChatMessagingMenuItem
        val handler = target as ChatMessagingActionHandler
        // Menu items map by position onto chat actions
        when (item.ordinal) {
          // Ordinal 1 becomes REPORT_PROFILE; ordinals past 2 throw NoWhenBranchMatchedException.
          0 -> handler.invoke(ChatMessagingAction.SHARE_PROFILE)
          1 -> handler.invoke(ChatMessagingAction.REPORT_PROFILE)
          2 -> handler.invoke(ChatMessagingAction.BLOCK_PROFILE)
          else -> throw NoWhenBranchMatchedException()
        }
      }
      13 -> {
        val bool = p0 as Boolean
        val fragment = target as SendPostByChatFragment
        // The flag picks one of two color resources for the send button tint; a new ColorStateList
        // is built on every call.
        val colorList = ColorStateList.valueOf(
          ContextCompat.getColor(fragment.requireContext(), if (bool) 2131100479 else 2131099713),
        )
        fragment.binding.sendButton.backgroundTintList = colorList
      }
      14 -> {
        val combinedLoadStates = p0 as CombinedLoadStates
        val fragment = target as SendPostInNewChatFragment
        // The loader follows the source refresh state, while the suggestions and error views below
        // follow the combined refresh state.
        fragment.binding.participantsLoader.visibility =
          if (combinedLoadStates.source.refresh is LoadState.Loading) View.VISIBLE else View.GONE
        val refresh = combinedLoadStates.refresh
        // Suggestions are shown only when loading finished with no participants
        fragment.binding.suggestFriendsContainer.visibility =
          if (refresh is LoadState.NotLoading && fragment.sendPostInNewChatAdapter.itemCount < 1) View.VISIBLE else View.GONE
        // With a NotLoading refresh and an adapter holding 0 items, only the suggestions show; an
        // Error refresh shows the error view and hides the suggestions.
        fragment.binding.errorView.visibility = if (refresh is LoadState.Error) View.VISIBLE else View.GONE
      }
      15 -> {
        val action = p0 as CreatePostAction
        val this_ = target as CreatePostActivity
        // Each action type has its own branch, and the four object actions match by equality
        // rather than by type.
        when (action) {
          is CreatePost -> {
            val postText = action.postText
            // The selected community, group, thread and avatars are each read from the view
            // model's current UI state value.
            val communityId = (this_.createPostViewModel.uiState.value).selectedThreadData.community?.communityId
            val groupId = (this_.createPostViewModel.uiState.value).selectedThreadData.group?.groupId
            val thread = (this_.createPostViewModel.uiState.value).selectedThreadData.thread
            val avatarList = (this_.createPostViewModel.uiState.value).avatarList
            val threadId = thread?.threadId
            // The && binds tighter than ||, so a post is rejected when it has neither text nor
            // media, or when the group or thread id is missing; blank text with one media item and
            // both ids set passes.
            if (postText.isBlank() && action.postMediaList.isEmpty() || groupId == null || threadId == null) {
              NostraLogger.warning("CreatePostRequest", "Invalid Post Creation Request")
              Toast.makeText(this_, 2132017931, Toast.LENGTH_SHORT).show()
            }
            else {
              val isPaidPromotion = action.isPaidPromotion
              // A non-empty avatar list routes to the surface-art post, and this branch does not
              // call finishWithResult, so the activity stays open.
              if (!avatarList.isEmpty()) {
                this_.createPostViewModel.createSurfaceArtPost(
                  groupId,
                  threadId,
                  avatarList,
                  postText,
                  isPaidPromotion,
                )
              }
              else {
                // Only each media item's URI is passed on; any other fields of PostMedia are
                // dropped here.
                val data = action.postMediaList.map { it.uri }

                // The upload gets the trimmed text, while finishWithResult below receives postText
                // as given.
                this_.createPostViewModel.startUploadService(
                  groupId,
                  threadId,
                  postText.trim(),
                  data,
                  isPaidPromotion,
                )

                // The upload is started before the activity finishes; communityId may be null
                // here, because only group and thread were checked.
                this_.finishWithResult(
                  communityId = communityId,
                  groupId = groupId,
                  threadId = threadId,
                  postText = postText,
                  postMediaList = data,
                )
              }
            }
          }
          AiLooksClicked -> {
            // AiLooksClicked and ReplaceAiLooksClicked both open the same fragment.
            this_.showAiLooksFragment()
          }
          ChangeCommunityClicked -> {
            val value = (this_.createPostViewModel.uiState.value).selectedThreadData
            val communityId = value.community?.communityId
            // Without a selected community the click does nothing; group and thread ids may still
            // be null and are passed as such.
            if (communityId != null) {
              this_.supportFragmentManager.beginTransaction().run {
                // add puts the fragment on top of the container's current content rather than
                // replacing it.
                add(
                  this_.binding.containerLayout.id,
                  ChangeCommunityFragmentV2.newInstance(
                    communityId,
                    value.group?.groupId,
                    value.thread?.threadId,
                  ),
                  null,
                )
                // With the transaction on the back stack, back navigation removes the fragment
                // again.
                addToBackStack("ChangeCommunityFragmentV2")
                commit()
              }
            }
          }
          ReplaceAiLooksClicked -> {
            this_.showAiLooksFragment()
          }
          DiscardPost -> {
            // Discarding finishes with only a toast message and no post data.
            this_.finishWithResult(toastMessage = "Post Discarded")
          }
          is CreateDiscussionTextPost -> {
            // Discussion posts go through discussionViewModel, not createPostViewModel.
            this_.discussionViewModel.createDiscussionTextPost(action.title, action.description, action.isPaidPromotion)
          }
          is CreateDiscussionMediaPost -> {
            val viewModel = this_.discussionViewModel
            viewModel.uploadMediaDiscussionPost(
              action.title,
              action.description,
              action.uri,
              action.mediaType,
              action.isPaidPromotion,
            )
          }
          ShowPaidPartnershipInfo -> {
            val message = "By enabling this post as a paid partnership, you're ensuring compliance with advertising regulations.\n\nWe will automatically display 'Paid Partnership' label on this post."
            // The bottom sheet gets the message as its body and "Paid Partnership" as its title.
            val build = ExpandedTextBottomSheetFragment.newInstance(
              message,
              "Paid Partnership",
            )
            // The sheet's own tag is used as the transaction tag.
            build.show(this_.supportFragmentManager, build.tag)
          }
        }
      }
      16 -> {
        val surfaceArtResponse = p0 as SurfaceArtAvatar
        val fragment = target as SelectAiLooksFragment
        // Picking one avatar replaces the whole selection with a single-item list.
        fragment.createPostViewModel.setSelectedAvatars(listOf(surfaceArtResponse))
        val community = fragment.createPostViewModel.uiState.value.selectedThreadData.community
        // The community is kept while group and thread are cleared, so a fresh thread must be
        // chosen after choosing an avatar.
        fragment.createPostViewModel.updateSelectedThread(community?.communityId, null, null)
        // Popping the activity's back stack closes this picker and returns to the screen below it.
        fragment.requireActivity().supportFragmentManager.popBackStack()
      }
      17 -> {
        val title = p0 as String
        (target as CreateDiscussionViewModel).updateTitle(title)
      }
      18 -> {
        // The wrapped action runs only for true; false does nothing.
        if (p0 as Boolean) {
          (target as Function0<*>).invoke()
        }
      }
      19 -> {
        val p01 = p0 as PostMedia
        // Compares media only by URI, so two items with the same URI count as equal.
        return p01.uri == (target as PostMedia).uri
      }
      20 -> {
        val state = p0 as UsState
        with(target as DataPrivacyBottomSheetFragment) {
          // The fragment's own handler runs before the view model records the selected state.
          onStateSelected(state)
          viewModel.updateSelectedState(state)
        }
      }
      21 -> {
        val state = p0 as UsState
        with(target as SelectStateBottomSheetFragment) {
          // The click listener is optional; dismiss runs either way.
          this.itemClickListener?.invoke(state)
          dismiss()
        }
      }
      22 -> {
        val action = p0 as DiscussionItemAction
        val this_ = target as DiscussionsDetailsActivity
        when (action) {
          is onReplyClicked -> {
            // Guests are sent through a redirection tagged with the discussion-details screen and
            // "COMMENT_REPLY" instead of getting the reply box.
            if (NostraSharedPreferences.getLoginPreference().getBoolean("is_guest_login")) {
              NostraRedirectionManager.delegateRedirect(
                this_,
                NostraRedirectionDataModel(
                  RedirectionConstants.ScreenName.DISCUSSION_DETAILS,
                  "COMMENT_REPLY",
                ),
              )
            }
            else {
              this_.showReplyTarget(action.userReply)
            }
          }
          is onUserProfileClicked -> {
            // Opening a profile does not check guest login, unlike replying.
            NostraRedirectionManager.openProfile(
              this_,
              NostraRedirectionDataModel(
                RedirectionConstants.ScreenName.USER_PROFILE,
                action.userId,
              ),
            )
          }
        }
      }
      23 -> {
        val p01 = p0 as String
        (target as DiscussionPromotionPostsAdapter).onPostClicked.invoke(p01)
      }
      24 -> {
        // Kinds 24, 26, 28 and the else branch store the flag on their view holder and return the
        // same value to the caller.
        val p01 = p0 as Boolean
        (target as CommunityFeed3dObjectPostViewHolder).isExpanded = p01
        return p01
      }
      25 -> {
        val clickedPostId = p0 as String
        // The context comes from the view holder's root view, so it is whatever context that view
        // was inflated with.
        val context = (target as CommunityFeedAiTopPostsCardViewHolder).binding.root.context
        // The post id is wrapped in a PostDetailsRedirectionDataModel and passed as a JSON string
        // in the redirection data.
        NostraRedirectionManager.openPostDetails(
          context,
          NostraRedirectionDataModel(
            RedirectionConstants.ScreenName.POST_DETAILS,
            ObjectSerializer.json.encodeToString(
              PostDetailsRedirectionDataModel.serializer(),
              PostDetailsRedirectionDataModel(clickedPostId),
            ),
          ),
        )
      }
      26 -> {
        val p01 = p0 as Boolean
        (target as CommunityFeedAppSuggestionViewHolder).isTextExpanded = p01
        return p01
      }
      27 -> {
        val editorsChoiceItem = p0 as EditorsChoiceItem
        val currentNavController = this.target as CommunityFeedEditorsChoiceCardViewHolder
        // The card's id and game URL are serialized into a GameConfig JSON string for the
        // game-play redirection.
        currentNavController.binding.root.context.let {
          NostraRedirectionManager.openGamePlay(
            it,
            NostraRedirectionDataModel(
              RedirectionConstants.ScreenName.GAME_PLAY,
              ObjectSerializer.json.encodeToString(
                GameConfig.serializer(),
                GameConfig(
                  editorsChoiceItem.id,
                  editorsChoiceItem.gameUrl,
                ),
              ),
            ),
          )
        }
      }
      28 -> {
        val p01 = p0 as Boolean
        (target as CommunityFeedImagePostViewHolder).isExpanded = p01
        return p01
      }
      else -> {
        // Any kind not matched above lands here and casts its target to
        // CommunityFeedLinkPostViewHolder.
        val p01 = p0 as Boolean
        (target as CommunityFeedLinkPostViewHolder).isExpanded = p01
        return p01
      }
    }

    // Branches that do not return early all yield Unit.
    return Unit
  }
}
