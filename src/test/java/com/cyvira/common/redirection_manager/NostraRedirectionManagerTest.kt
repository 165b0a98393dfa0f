/*
 * Checks that every redirection screen name launches its activity with the expected string extra,
 * and that openUnity launches the Unity activity. A user is logged in through shared preferences,
 * and the test waits for the app's start to install the redirection implementation. A bare
 * Activity then serves as the launcher, and its shadow's started-intent queue is read after each
 * call. The map of screens to class names must cover every enum entry, so a new screen without a
 * target here fails the test.
 */
package com.cyvira.common.redirection_manager

import android.app.Activity
import com.cyvira.android.launcher.AppDriver
import com.cyvira.common.redirection_manager.RedirectionConstants.ScreenName
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NostraRedirectionManagerTest {

    /**
     * Writes empty strings over the stored user id and token, so the next test does not inherit
     * this login.
     */
    @After
    fun logOut() {
        NostraSharedPreferences.getLoginPreference().apply { putValue("", "user_id"); putValue("", "user_auth_token") }
    }

    @Test
    fun eachRedirectionOpensItsScreenWithItsData() {
        val login = NostraSharedPreferences.getLoginPreference()
        // putValue takes the value first and the key second.
        login.putValue("user-asha", "user_id")
        login.putValue("seed-token-asha", "user_auth_token")
        // The app's start sets the redirection implementation in the background.
        AppDriver().settleUntil(15000) { NostraRedirectionManager.getRedirectionImplementation() != null }
        // A plain platform Activity, built and set up, gives a context whose shadow records each
        // startActivity intent.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Several screens share one target. HOME and JOIN_COMMUNITY_BOTTOM_SHEET both open the
        // home activity, and POST_DETAILS, COMMENTS and FULLSCREEN_POST all open the post details
        // activity.
        val screens = mapOf(
            ScreenName.HOME to "com.cyvira.android.presentation.home.ui.NostraHomeActivity",
            ScreenName.JOIN_COMMUNITY_BOTTOM_SHEET to "com.cyvira.android.presentation.home.ui.NostraHomeActivity",
            ScreenName.USER_PROFILE to "com.cyvira.userprofilev2.ProfileActivity",
            ScreenName.BLOCKED_PROFILES to "com.cyvira.userprofilev2.settings.presentation.blockedUsers.BlockedUsersActivity",
            ScreenName.NOTIFICATIONS to "com.cyvira.community.presentation.ui.notifications.NotificationsActivity",
            ScreenName.COMMUNITY_LIST to "com.cyvira.community.presentation.ui.community.CommunityListActivity",
            ScreenName.EXPLORE_COMMUNITIES to "com.cyvira.community.presentation.ui.exploreCommunities.ExploreCommunitiesActivity",
            ScreenName.POST_DETAILS to "com.cyvira.community.presentation.ui.postDetails.PostDetailsActivity",
            ScreenName.COMMENTS to "com.cyvira.community.presentation.ui.postDetails.PostDetailsActivity",
            ScreenName.FULLSCREEN_POST to "com.cyvira.community.presentation.ui.postDetails.PostDetailsActivity",
            ScreenName.CREATE_POST to "com.cyvira.community.create.presentation.CreatePostActivity",
            ScreenName.EDIT_POST to "com.cyvira.community.create.presentation.EditPostActivity",
            ScreenName.DISCUSSION_DETAILS to "com.cyvira.community.presentation.ui.discussions.DiscussionsDetailsActivity",
            ScreenName.REACTIONS_DETAILS to "com.cyvira.community.presentation.ui.reactions.ReactionDetailsActivity",
            ScreenName.CHAT_MESSAGE_SCREEN to "com.cyvira.chat.presentation.conversation.ui.ChatMessagingActivity",
            ScreenName.SEND_POST_BY_CHAT to "com.cyvira.chat.sendPostInChat.presentation.SendPostByChatActivity",
            ScreenName.SEND_POST_IN_NEW_CHAT to "com.cyvira.chat.sendPostInChat.presentation.SendPostInNewChatActivity",
            ScreenName.SELECT_CHAT_PARTICIPANT to "com.cyvira.chat.selectparticipant.presentation.ChatSelectParticipantActivity",
            ScreenName.SUGGEST_FRIENDS to "com.cyvira.chat.suggestfriends.presentation.ChatSuggestFriendsActivity",
            ScreenName.ADD_PARTICIPANTS_TO_GROUP to "com.cyvira.chat.group.presentation.ui.AddParticipantToGroupActivity",
            ScreenName.GROUP_INVITES_SCREEN to "com.cyvira.chat.group.presentation.ui.GroupInvitesActivity",
            ScreenName.GAME_PLAY to "com.cyvira.play.gameplay.presentation.ui.GamePlayActivity",
            ScreenName.GAME_DETAILS to "com.cyvira.play.gamedetails.presentation.ui.GamePageActivity",
            ScreenName.SURFACE_ART to "com.cyvira.surface.art.AiLooksActivity",
            ScreenName.SURFACE_ART_FULL_SCREEN to "com.cyvira.surface.art.fullscreen.AiLooksFullscreenActivity",
            ScreenName.UNDER_AGE_US_FLOW to "com.cyvira.community.presentation.ui.compliance.UnderAgeUSFlowActivity",
        )
        // Comparing against all entries means an enum value added without a row here fails the
        // test before any launch.
        assertEquals(ScreenName.entries.toSet(), screens.keys)

        screens.forEach { (screen, target) ->
            val model = NostraRedirectionDataModel(screen, """{"post_id":"post-1"}""")
            NostraRedirectionManager.redirectTo(activity, model)
            // nextStartedActivity removes the oldest recorded intent from the queue, so each
            // iteration reads the intent that its own redirectTo produced.
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(screen.name, target, started?.component?.className)
            // resolveActivity returns null for a class that the manifest does not declare.
            assertNotNull("$target is in the manifest", activity.packageManager.resolveActivity(started, 0))
            // SURFACE_ART_FULL_SCREEN receives the raw data string. Every other screen receives
            // the model's wrapper string, which holds the screen name as well.
            val expected = if (screen == ScreenName.SURFACE_ART_FULL_SCREEN) model.data else model.getRedirectionDataWrapperString()
            assertEquals(screen.name, expected, started.getStringExtra("redirectionDataKey"))
        }

        // openUnity puts its mode string under redirectionDataKey and the JSON under launch_data.
        // Only launch_data's presence is checked, not its value.
        NostraRedirectionManager.openUnity(activity, "QUICK", """{"game_id":"g-1"}""")
        val unity = shadowOf(activity).nextStartedActivity
        assertEquals("com.cyvira.android.presentation.unity.NostraUnityActivity", unity.component?.className)
        assertEquals("QUICK", unity.getStringExtra("redirectionDataKey"))
        assertNotNull(unity.getStringExtra("launch_data"))
    }
}
