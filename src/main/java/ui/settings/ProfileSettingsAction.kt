/*
 * Wraps one of five profile settings actions in a no-argument function chosen by the action
 * number, so a caller can hold it and run it later. Action 0 creates a player, 1 shows a toast, 2
 * opens the blocked users screen, and 3 and every other value record an analytics event and open
 * the help or the terms page.
 */
package ui.settings

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.cyvira.analytics.NostraAnalyticsManager
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.utils.UserLoginStateManager
import com.cyvira.common.utils.openUrl
import com.cyvira.userprofilev2.settings.presentation.blockedUsers.BlockedUsersActivity

class ProfileSettingsAction(private val context: Context, private val action: Int) : () -> Any {
  override fun invoke(): Any {
    return when (action) {
      0 -> {
        // Action 0 builds a player and returns it to the caller rather than Unit like the other
        // branches.
        // The builder's default renderers and media source factory; the player repeats all.
        ExoPlayer.Builder(context).build().also {
          it.repeatMode = Player.REPEAT_MODE_ALL
        }
      }
      1 -> {
        Toast.makeText(context, context.getString(2132017435), Toast.LENGTH_SHORT).show()
      }
      2 -> {
        val redirectionDataModel =
          NostraRedirectionDataModel(RedirectionConstants.ScreenName.BLOCKED_PROFILES, "")
        // Fails when the redirection implementation has not been set up yet
        NostraRedirectionManager.mRedirectionImplInstance
        val intent = Intent(context, BlockedUsersActivity::class.java)
        // The redirection model travels as its wrapper string under the redirectionDataKey extra.
        intent.putExtra("redirectionDataKey", redirectionDataModel.getRedirectionDataWrapperString())
        // No FLAG_ACTIVITY_NEW_TASK is added, so the context must be an Activity for this start to
        // succeed on Android.
        context.startActivity(intent)
      }
      3 -> {
        NostraAnalyticsManager.amplitudeAnalytics.trackEvent("help_and_feedback_click", mapOf(
          "user_id" to UserLoginStateManager.getUserId(),
          "screen_name" to "user_profile_settings"
        ))
        context.openUrl(
          "https://brand.example/faq.html"
        )
      }
      else -> {
        // Same properties as action 3, the user id read at call time and a fixed screen name; only
        // the event name and page differ, and the event is sent before the page opens.
        NostraAnalyticsManager.amplitudeAnalytics.trackEvent("terms_and_conditions_click", mapOf(
          "user_id" to UserLoginStateManager.getUserId(),
          "screen_name" to "user_profile_settings"
        ))
        context.openUrl(
          "https://brand.example/terms.html"
        )
      }
    }
  }

}
