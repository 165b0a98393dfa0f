/*
 * Starts one login attempt when invoked. Type 0 runs the Facebook flow through
 * FacebookLoginHelper, using the activity's callbackManager and lifecycleScope. Every other type
 * runs the Google flow through GoogleLoginHelper and Credential Manager. Each path first records a
 * login attempt for its provider. It then passes AuthActivityHandler instances, each built with a
 * different code, as the result callbacks.
 */
package com.selrofen.nostra_login.ui

import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.lifecycle.lifecycleScope
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.selrofen.nostra_login.R

/**
 * Starts the Facebook login for [type] 0 and the Google login otherwise.
 */
class LoginStarter(private val activity: AuthActivity, private val type: Int) : () -> Unit {

    override fun invoke() {
        when (type) {
            0 -> {
                val act = activity
                act.analyticsHelper.addAnalyticsForLoginAttempt("Facebook")
                val callbackManagerSource = FacebookLoginHelper()
                val scope = act.lifecycleScope
                val successHandler = AuthActivityHandler(act, 1)
                callbackManagerSource.performLogin(act, scope, act.callbackManager, successHandler)
            }
            else -> {
                val act = activity
                act.analyticsHelper.addAnalyticsForLoginAttempt("Google")
                val onSuccess = AuthActivityHandler(act, 2)
                val onFailure = AuthActivityHandler(act, 3)
                // Asks Credential Manager for a Google ID token of any account on the device.
                val googleIdOption = GetGoogleIdOption.Builder()
                    .setFilterByAuthorizedAccounts(false)
                    .setServerClientId(act.getString(R.string.default_web_client_id))
                    .build()
                val request = GetCredentialRequest.Builder()
                    .addCredentialOption(googleIdOption)
                    .build()
                // Any type other than 0, including negative values, reaches this Google branch.
                // onSuccess and onFailure differ only in the code passed to AuthActivityHandler.
                GoogleLoginHelper().login(CredentialManager.create(act), act, request, onSuccess, onFailure)
            }
        }
    }
}
