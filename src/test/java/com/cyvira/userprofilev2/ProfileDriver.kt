/*
 * Opens a user's profile through the redirection manager from whichever screen is current. It then
 * waits up to 15000 ms for a different screen whose full-name view has text.
 */
package com.cyvira.userprofilev2

import android.widget.TextView
import com.cyvira.android.launcher.AppDriver
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants.ScreenName

/** Opens the profile of [userId] as the app does, from the current screen. */
fun AppDriver.openProfile(userId: String) {
    // Kept so the wait accepts only a screen other than the one the call started from.
    val from = current
    NostraRedirectionManager.openProfile(current!!, NostraRedirectionDataModel(ScreenName.USER_PROFILE, userId))
    // The new profile screen shows its user's name once the backend has answered.
    settleUntil(15000) { current !== from && current!!.findViewById<TextView>(R.id.textViewFullName)?.text?.isNotEmpty() == true }
}
