package com.cyvira.common.redirection_manager

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import com.cyvira.android.presentation.home.ui.NostraHomeActivity
import com.cyvira.android.presentation.splash.NostraSplashActivity
import com.cyvira.android.presentation.unity.NostraUnityActivity
import com.cyvira.chat.group.presentation.ui.AddParticipantToGroupActivity
import com.cyvira.chat.group.presentation.ui.GroupInvitesActivity
import com.cyvira.chat.presentation.conversation.ui.ChatMessagingActivity
import com.cyvira.chat.selectparticipant.presentation.ChatSelectParticipantActivity
import com.cyvira.chat.sendPostInChat.presentation.SendPostByChatActivity
import com.cyvira.chat.sendPostInChat.presentation.SendPostInNewChatActivity
import com.cyvira.chat.suggestfriends.presentation.ChatSuggestFriendsActivity
import com.cyvira.common.R
import com.cyvira.common.utils.UserLoginStateManager
import com.cyvira.community.create.presentation.CreatePostActivity
import com.cyvira.community.create.presentation.EditPostActivity
import com.cyvira.community.presentation.ui.community.CommunityListActivity
import com.cyvira.community.presentation.ui.compliance.UnderAgeUSFlowActivity
import com.cyvira.community.presentation.ui.discussions.DiscussionsDetailsActivity
import com.cyvira.community.presentation.ui.exploreCommunities.ExploreCommunitiesActivity
import com.cyvira.community.presentation.ui.notifications.NotificationsActivity
import com.cyvira.community.presentation.ui.postDetails.PostDetailsActivity
import com.cyvira.community.presentation.ui.reactions.ReactionDetailsActivity
import com.cyvira.play.gamedetails.presentation.ui.GamePageActivity
import com.cyvira.play.gameplay.presentation.ui.GamePlayActivity
import com.cyvira.quick.play.helpers.createLaunchIntentJson
import com.cyvira.surface.art.AiLooksActivity
import com.cyvira.surface.art.fullscreen.AiLooksFullscreenActivity
import com.cyvira.userprofilev2.ProfileActivity
import com.cyvira.userprofilev2.settings.presentation.blockedUsers.BlockedUsersActivity

/**
 * Centralized class to handle navigation for Nostra.
 *
 * @simpleName NostraRedirectionManager
 */
object NostraRedirectionManager {

  // Must be initialized before any navigation call
  lateinit var mRedirectionImplInstance: INostraRedirectionContract

  // Fails with the lateinit error when the redirection implementation was not set
  private fun requireRedirectionImpl(): INostraRedirectionContract = mRedirectionImplInstance

  /** The implementation set at app start, or null before that. */
  @JvmStatic
  fun getRedirectionImplementation(): INostraRedirectionContract? =
    if (::mRedirectionImplInstance.isInitialized) mRedirectionImplInstance else null

  @JvmStatic
  fun setRedirectionImplementation(implementation: INostraRedirectionContract) {
    mRedirectionImplInstance = implementation
  }

  /**
   * Open Splash Screen
   *
   * @param context - Context
   */
  @JvmStatic
  fun openSplash(context: ContextWrapper) {
    // Touching the lateinit property throws if it was never set, so every screen fails fast before
    // starting.
    requireRedirectionImpl()
    context.startActivity(Intent(context, NostraSplashActivity::class.java).apply {
      // Clears the whole task, so the splash becomes the only activity and back does not return to
      // the caller.
      flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
      // Writes the key explicitly as null so the splash always gets the extra, with no redirection
      // data.
      putExtra("redirectionDataKey", null as String?)
    })
  }

  /**
   * Open Home Screen
   *
   * @param context - Context
   * @param redirectionDataModel - Common data model
   */
  @JvmStatic
  fun openHome(
    context: Context,
    redirectionDataModel: NostraRedirectionDataModel?
  ) {
    requireRedirectionImpl()
    // Like the splash, home replaces the current task; a null model leaves the extra null.
    context.startActivity(Intent(context, NostraHomeActivity::class.java).apply {
      flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
      putExtra("redirectionDataKey", redirectionDataModel?.getRedirectionDataWrapperString())
    })
  }

  /**
   * Open Home Screen With Clear Top
   *
   * @param context - Context
   * @param redirectionDataModel - Common data model
   */
  @JvmStatic
  fun openHomeClearTop(
    context: Context,
    redirectionDataModel: NostraRedirectionDataModel
  ) {
    requireRedirectionImpl()
    context.startActivity(Intent(context, NostraHomeActivity::class.java).apply {
      // Reuses an existing home activity below the current one, closing everything above it
      // instead of creating a new instance.
      flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
      putExtra("redirectionDataKey", redirectionDataModel.getRedirectionDataWrapperString())
    })
  }

  /**
   * Launch Profile Activity, or delegate to the redirection implementation when logged out
   *
   * @param context - Context
   * @param redirectionDataModel - Common data model
   */
  @JvmStatic
  fun openProfile(
    context: Context,
    redirectionDataModel: NostraRedirectionDataModel
  ) {
    requireRedirectionImpl()
    // Logged-out users are handed to the redirection implementation with the same model instead of
    // opening the profile.
    if (UserLoginStateManager.isLoggedIn()) {
      context.startActivity(Intent(context, ProfileActivity::class.java).apply {
        putExtra("redirectionDataKey", redirectionDataModel.getRedirectionDataWrapperString())
      })
    } else {
      // Still receives the original model, so it can route on to the profile once the user logs
      // in.
      mRedirectionImplInstance.redirect(
        context,
        redirectionDataModel
      )
    }
  }

  /**
   * Open Chat Messaging
   *
   * @param context - Context
   * @param redirectionDataModel - Common data model
   */
  @JvmStatic
  fun openChatMessaging(
    context: Context,
    redirectionDataModel: NostraRedirectionDataModel
  ) {
    requireRedirectionImpl()
    context.startActivity(Intent(context, ChatMessagingActivity::class.java).apply {
      putExtra("redirectionDataKey", redirectionDataModel.getRedirectionDataWrapperString())
    })
  }

  @JvmStatic
  fun openSendPostByChat(
    context: Context,
    redirectionDataModel: NostraRedirectionDataModel
  ) {
    requireRedirectionImpl()
    context.startActivity(Intent(context, SendPostByChatActivity::class.java).apply {
      putExtra("redirectionDataKey", redirectionDataModel.getRedirectionDataWrapperString())
    })
  }
  @JvmStatic
  fun openSuggestFriends(
    context: Context,
    redirectionDataModel: NostraRedirectionDataModel
  ) {
    requireRedirectionImpl()
    context.startActivity(Intent(context, ChatSuggestFriendsActivity::class.java).apply {
      putExtra("redirectionDataKey", redirectionDataModel.getRedirectionDataWrapperString())
    })
  }

  /**
   * Open AddParticipant To Group
   *
   * @param context - Context
   * @param redirectionDataModel - Common data model
   */
  @JvmStatic
  fun openAddParticipantToGroup(
    context: Context,
    redirectionDataModel: NostraRedirectionDataModel
  ) {
    requireRedirectionImpl()
    context.startActivity(Intent(context, AddParticipantToGroupActivity::class.java).apply {
      putExtra("redirectionDataKey", redirectionDataModel.getRedirectionDataWrapperString())
    })
  }

  /**
   * Launch Community List Activity
   *
   * @param context - Context
   * @param redirectionDataModel - Common data model
   */
  @JvmStatic
  fun openCommunityList(
    context: Context,
    redirectionDataModel: NostraRedirectionDataModel?
  ) {
    requireRedirectionImpl()
    // Logged-out users go to the redirection implementation and no activity is started here.
    if (UserLoginStateManager.isLoggedIn()) {
      (context as Activity).startActivityForResult(
        Intent(context, CommunityListActivity::class.java).apply {
          putExtra("redirectionDataKey", redirectionDataModel?.getRedirectionDataWrapperString())
        },
        180327
      )
      // Runs only after the start call and only for this screen; the two numbers are resource ids
      // passed as they stand.
      context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    } else {
      mRedirectionImplInstance.redirect(
        context,
        redirectionDataModel
      )
    }
  }

  /**
   * Launch Create Post Activity
   *
   * @param context - Context
   * @param redirectionDataModel - Common data model
   */
  @JvmStatic
  fun openCreatePost(
    context: Context,
    redirectionDataModel: NostraRedirectionDataModel?
  ) {
    requireRedirectionImpl()
    // The context must be an Activity here, since a result is expected; otherwise the cast throws.
    if (UserLoginStateManager.isLoggedIn()) {
      (context as Activity).startActivityForResult(
        Intent(context, CreatePostActivity::class.java).apply {
          putExtra("redirectionDataKey", redirectionDataModel?.getRedirectionDataWrapperString())
        },
        180324
      )
    } else {
      mRedirectionImplInstance.redirect(
        context,
        redirectionDataModel
      )
    }
  }

  /**
   * Launch Edit Post Activity
   *
   * @param context - Context
   * @param redirectionDataModel - Common data model
   */
  @JvmStatic
  fun openEditPost(
    context: Context,
    redirectionDataModel: NostraRedirectionDataModel?
  ) {
    requireRedirectionImpl()
    // Same login gate and Activity cast as creating a post.
    if (UserLoginStateManager.isLoggedIn()) {
      (context as Activity).startActivityForResult(
        Intent(context, EditPostActivity::class.java).apply {
          putExtra("redirectionDataKey", redirectionDataModel?.getRedirectionDataWrapperString())
        },
        180325
      )
    } else {
      mRedirectionImplInstance.redirect(
        context,
        redirectionDataModel
      )
    }
  }

  /**
   * Launch Game Play Activity
   *
   * @param context - Context
   * @param redirectionDataModel - Common data model
   */
  @JvmStatic
  fun openGamePlay(
    context: Context,
    redirectionDataModel: NostraRedirectionDataModel
  ) {
    requireRedirectionImpl()
    context.startActivity(Intent(context, GamePlayActivity::class.java).apply {
      putExtra("redirectionDataKey", redirectionDataModel.getRedirectionDataWrapperString())
    })
  }

  /**
   * Launch Reaction Details Activity
   *
   * @param context - Context
   * @param redirectionDataModel - Common data model
   */
  @JvmStatic
  fun openReactionDetails(
    context: Context,
    redirectionDataModel: NostraRedirectionDataModel
  ) {
    requireRedirectionImpl()
    context.startActivity(Intent(context, ReactionDetailsActivity::class.java).apply {
      putExtra("redirectionDataKey", redirectionDataModel.getRedirectionDataWrapperString())
    })
  }

  /**
   * Launch Post Details Activity With Comments
   *
   * @param context - Context
   * @param redirectionDataModel - Common data model
   */
  @JvmStatic
  fun openPostDetails(
    context: Context,
    redirectionDataModel: NostraRedirectionDataModel?
  ) {
    requireRedirectionImpl()
    context.startActivity(Intent(context, PostDetailsActivity::class.java).apply {
      // Unlike most screens here, accepts a null model and starts the activity without a login
      // check.
      putExtra("redirectionDataKey", redirectionDataModel?.getRedirectionDataWrapperString())
    })
  }

  /*
   * Open the actual Nostra Age Flow Activity
   *
   * @param context - Context
   * @param redirectionDataModel - Common data model
   */
  @JvmStatic
  fun openUnderAgeFlow(
    context: Context,
    redirectionDataModel: NostraRedirectionDataModel
  ) {
    requireRedirectionImpl()
    context.startActivity(Intent(context, UnderAgeUSFlowActivity::class.java).apply {
      // Replaces the current task, so the user cannot go back past this flow.
      flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
      putExtra("redirectionDataKey", redirectionDataModel.getRedirectionDataWrapperString())
    })
  }

  @JvmStatic
  fun openAiLooks(
    context: Context,
    redirectionDataModel: NostraRedirectionDataModel
  ) {
    requireRedirectionImpl()
    context.startActivity(Intent(context, AiLooksActivity::class.java).apply {
      putExtra("redirectionDataKey", redirectionDataModel.getRedirectionDataWrapperString())
    })

  }

  // Hands the navigation over to the redirection implementation
  @JvmStatic
  fun delegateRedirect(context: Context, requestedNextModel: NostraRedirectionDataModel?) {
    // Does not call requireRedirectionImpl first, but reading the lateinit property fails the same
    // way when it is unset.
    mRedirectionImplInstance.redirect(
      context,
      requestedNextModel
    )
  }

  // Opens the Unity screen, bringing an existing instance to the front
  @JvmStatic
  fun openUnity(context: Context, modeType: String?, additionalDataJson: String?) {
    requireRedirectionImpl()
    context.startActivity(Intent(context, NostraUnityActivity::class.java).apply {
      // Stores modeType under the shared redirection key rather than a serialized data model.
      putExtra("redirectionDataKey", modeType)
      addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
      // The extra JSON is turned into launch data by createLaunchData, and a null value is passed
      // straight through to it.
      putExtra("launch_data", createLaunchIntentJson(additionalDataJson))
    })
  }

  /**
   * Open Discussion Details
   *
   * @param context - Context
   * @param redirectionDataModel - Common data model
   */
  @JvmStatic
  fun openDiscussionDetails(
    context: Context,
    redirectionDataModel: NostraRedirectionDataModel
  ) {
    startWithModel(context, DiscussionsDetailsActivity::class.java, redirectionDataModel)
  }

  /**
   * Open the pending group invites
   *
   * @param context - Context
   * @param redirectionDataModel - Common data model
   */
  @JvmStatic
  fun openGroupInvitesScreen(
    context: Context,
    redirectionDataModel: NostraRedirectionDataModel
  ) {
    startWithModel(context, GroupInvitesActivity::class.java, redirectionDataModel)
  }

  /**
   * Open the participant picker for a new chat
   *
   * @param context - Context
   * @param redirectionDataModel - Common data model
   */
  @JvmStatic
  fun openChatSelectParticipantScreen(
    context: Context,
    redirectionDataModel: NostraRedirectionDataModel
  ) {
    startWithModel(context, ChatSelectParticipantActivity::class.java, redirectionDataModel)
  }

  /**
   * Opens the screen named by the model's screenName with the model's data, through the open*
   * call of that screen (so login-gated screens stay gated).
   *
   * @param context - Context
   * @param redirectionDataModel - Common data model
   */
  @JvmStatic
  fun redirectTo(
    context: Context,
    redirectionDataModel: NostraRedirectionDataModel
  ) {
    when (redirectionDataModel.screenName) {
      RedirectionConstants.ScreenName.HOME,
      RedirectionConstants.ScreenName.JOIN_COMMUNITY_BOTTOM_SHEET -> openHome(context, redirectionDataModel)
      RedirectionConstants.ScreenName.USER_PROFILE -> openProfile(context, redirectionDataModel)
      RedirectionConstants.ScreenName.BLOCKED_PROFILES ->
        startWithModel(context, BlockedUsersActivity::class.java, redirectionDataModel)
      RedirectionConstants.ScreenName.NOTIFICATIONS ->
        startWithModel(context, NotificationsActivity::class.java, redirectionDataModel)
      RedirectionConstants.ScreenName.COMMUNITY_LIST -> openCommunityList(context, redirectionDataModel)
      RedirectionConstants.ScreenName.EXPLORE_COMMUNITIES ->
        startWithModel(context, ExploreCommunitiesActivity::class.java, redirectionDataModel)
      RedirectionConstants.ScreenName.POST_DETAILS,
      RedirectionConstants.ScreenName.COMMENTS,
      RedirectionConstants.ScreenName.FULLSCREEN_POST -> openPostDetails(context, redirectionDataModel)
      RedirectionConstants.ScreenName.CREATE_POST -> openCreatePost(context, redirectionDataModel)
      RedirectionConstants.ScreenName.EDIT_POST -> openEditPost(context, redirectionDataModel)
      RedirectionConstants.ScreenName.DISCUSSION_DETAILS -> openDiscussionDetails(context, redirectionDataModel)
      RedirectionConstants.ScreenName.REACTIONS_DETAILS -> openReactionDetails(context, redirectionDataModel)
      RedirectionConstants.ScreenName.CHAT_MESSAGE_SCREEN -> openChatMessaging(context, redirectionDataModel)
      RedirectionConstants.ScreenName.SEND_POST_BY_CHAT -> openSendPostByChat(context, redirectionDataModel)
      RedirectionConstants.ScreenName.SEND_POST_IN_NEW_CHAT ->
        startWithModel(context, SendPostInNewChatActivity::class.java, redirectionDataModel)
      RedirectionConstants.ScreenName.SELECT_CHAT_PARTICIPANT ->
        openChatSelectParticipantScreen(context, redirectionDataModel)
      RedirectionConstants.ScreenName.SUGGEST_FRIENDS -> openSuggestFriends(context, redirectionDataModel)
      RedirectionConstants.ScreenName.ADD_PARTICIPANTS_TO_GROUP ->
        openAddParticipantToGroup(context, redirectionDataModel)
      RedirectionConstants.ScreenName.GROUP_INVITES_SCREEN -> openGroupInvitesScreen(context, redirectionDataModel)
      RedirectionConstants.ScreenName.GAME_PLAY -> openGamePlay(context, redirectionDataModel)
      RedirectionConstants.ScreenName.GAME_DETAILS ->
        startWithModel(context, GamePageActivity::class.java, redirectionDataModel)
      RedirectionConstants.ScreenName.SURFACE_ART -> openAiLooks(context, redirectionDataModel)
      RedirectionConstants.ScreenName.SURFACE_ART_FULL_SCREEN -> {
        requireRedirectionImpl()
        // The full-screen looks read their own data, not the wrapper, from the extra.
        context.startActivity(Intent(context, AiLooksFullscreenActivity::class.java).apply {
          putExtra("redirectionDataKey", redirectionDataModel.data)
        })
      }
      RedirectionConstants.ScreenName.UNDER_AGE_US_FLOW -> openUnderAgeFlow(context, redirectionDataModel)
    }
  }

  // Starts [activity] with the model's wrapper string under the shared redirection key
  private fun startWithModel(
    context: Context,
    activity: Class<out Activity>,
    redirectionDataModel: NostraRedirectionDataModel
  ) {
    requireRedirectionImpl()
    context.startActivity(Intent(context, activity).apply {
      putExtra("redirectionDataKey", redirectionDataModel.getRedirectionDataWrapperString())
    })
  }
}
