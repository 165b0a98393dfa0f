package com.selrofen.nostra_login.ui

import androidx.activity.result.ActivityResultRegistryOwner
import androidx.lifecycle.LifecycleCoroutineScope
import com.facebook.CallbackManager
import com.facebook.login.LoginManager

class FacebookLoginHelper() {

    /**
     * Starts the Facebook login for the email and public profile; the result reaches [callback]
     * (handler kind 1) through [FacebookLoginCallback] once the profile is read.
     */
    fun performLogin(
        activity: AuthActivity,
        scope: LifecycleCoroutineScope,
        callbackManager: CallbackManager,
        callback: AuthActivityHandler
    ) {
        val loginManager = LoginManager.getInstance()
        loginManager.registerCallback(callbackManager, FacebookLoginCallback(activity, this, scope, callback))
        loginManager.logInWithReadPermissions(
            activity as ActivityResultRegistryOwner,
            callbackManager,
            listOf("email", "public_profile")
        )
    }

    /**
     * Fields absent from the profile reply are stored as empty strings, never null.
     */
    data class FacebookLoginResponse(val email: String, val name: String, val profilePicUrl: String, val accessToken: String)
}
