/*
 * Routes one value returned by a sign-in or consent step into the bound activity. Each branch
 * casts the argument to the type it expects and passes it to the activity's analytics helper, view
 * model or error handler. The Google branch starts an authorization request instead, with success
 * and failure each wrapped in an AuthorizationResultHandler, so its outcome arrives later and
 * asynchronously. Every branch returns Unit, so the Any? result carries no data.
 */
package com.selrofen.nostra_login.ui

import com.google.android.gms.auth.api.identity.AuthorizationRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.common.api.Scope
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential

/**
 * Callback bound to an [AuthActivity]; [actionType] selects the handled value:
 * 0 consent choice, 1 Facebook login response, 2 Google ID token credential, any other an error message.
 */
class AuthActivityHandler(
    val activity: AuthActivity,
    val actionType: Int
) : (Any?) -> Any? {

    /**
     * An argument of the wrong type, or a null argument, fails its branch's non-null cast with an
     * exception.
     */
    override fun invoke(argument: Any?): Any? {
        return when (actionType) {
            0 -> {
                val isChecked = argument as Boolean
                activity.analyticsHelper.addAnalyticsForUserClickedOnAgreeConsent(isChecked)

                Unit
            }
            1 -> {
                val response = argument as FacebookLoginHelper.FacebookLoginResponse
                activity.viewModel.onFacebookLoginSuccessful(response)

                Unit
            }
            2 -> {
                val credential = argument as GoogleIdTokenCredential
                // Requests the profile and birthday scopes for the signed-in Google account
                val scopes = listOf(
                    Scope("profile"),
                    Scope("https://www.googleapis.com/auth/user.birthday.read")
                )
                val request = AuthorizationRequest.builder().setRequestedScopes(scopes).build()
                // This only starts the task. The success listener also receives the credential and
                // the activity, so the later handler has both the ID token and the requested
                // scopes' result.
                Identity.getAuthorizationClient(activity).authorize(request)
                    .addOnSuccessListener(
                        AuthorizationResultHandler(UiActionHandler(activity, credential, activity))
                    )
                    .addOnFailureListener(AuthorizationResultHandler(activity))

                Unit
            }
            else -> {
                val errorMessage = argument as String
                activity.handleAuthError(errorMessage)

                Unit
            }
        }
    }

}
