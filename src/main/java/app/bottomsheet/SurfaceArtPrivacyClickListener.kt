/*
 * Handles clicks for two controls of the privacy bottom sheet, told apart by the int passed in: 0
 * runs the sheet's callback, if one is set, and then dismisses it; any other value opens the
 * privacy policy link stored in login preferences.
 */
package app.bottomsheet

import android.view.View
import com.cyvira.common.presentation.bottomsheet.SurfaceArtPrivacyBottomSheetFragment
import com.cyvira.common.sharedPreferences.LoginPreference
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import com.cyvira.common.utils.openUrl

class SurfaceArtPrivacyClickListener(
  private val fragment: SurfaceArtPrivacyBottomSheetFragment,
  private val checkButtonClicked: Int
) : View.OnClickListener {
  override fun onClick(v: View?) {
    when (checkButtonClicked) {
      0 -> {
        fragment.callback?.invoke()
        fragment.dismiss()
      }
      else -> {
        val context = fragment.requireContext()
        val loginPreference: LoginPreference =
          NostraSharedPreferences.getLoginPreference()
        context.openUrl(loginPreference.getString("privacy_policy") ?: "")
      }
    }
  }
}
