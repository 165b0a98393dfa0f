/*
 * Routes the outcomes of a Google authorization request back into AuthActivity. A success value
 * goes to a function held as target, and a failure becomes an auth error. An activity result
 * either stores the region and fetches the user's age with the granted access token, or opens
 * SelectAgeAndRegionActivity. target is untyped and cast inside each callback, so the caller must
 * supply the type that the registered callback expects.
 */
package com.selrofen.nostra_login.ui

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.selrofen.nostra_login.compliancelogin.SelectAgeAndRegionActivity
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.cyvira.common.NostraLogger
import com.cyvira.common.data.compliance.CountryData
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import com.cyvira.network.utils.ObjectSerializer

/**
 * onSuccess needs target to be a one-argument function, while onFailure and onActivityResult need
 * an AuthActivity; a mismatched type throws ClassCastException only when that callback runs.
 */
class AuthorizationResultHandler(private val target: Any) :
    ActivityResultCallback<ActivityResult>, OnFailureListener, OnSuccessListener<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any) {
        (target as (Any?) -> Any?).invoke(result)
    }

    override fun onFailure(e: Exception) {
        target as AuthActivity
        target.handleAuthError("Failed to authorize ${e.localizedMessage}")
    }

    override fun onActivityResult(result: ActivityResult) {
        // The smart cast here lets the rest of the method use AuthActivity members without
        // repeating the cast.
        target as AuthActivity
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                // A null code, from missing location data or a missing country, sends the user to
                // manual region selection instead of the age lookup.
                val userCountry = target.viewModel.locationData.value?.country?.code
                val authorizationResult = Identity.getAuthorizationClient(target).getAuthorizationResultFromIntent(result.data)
                // With no pending credential, an approved result does nothing further.
                target.pendingCredential?.let { credential ->
                    // user approved access
                    if (userCountry != null) {
                        val preference = NostraSharedPreferences.getLoginPreference()
                        preference.putValue(userCountry, "user_region")
                        target.viewModel.locationData.value?.state?.name?.let { state ->
                            preference.putValue(state, "user_state")
                        }
                        // The age lookup needs both the pending credential and the access token
                        // decoded from the result intent above.
                        target.viewModel.getUserAgeFromGoogle(
                            credential,
                            authorizationResult.accessToken
                        )
                    } else {
                        // No region known, show the region selection
                        val intent = Intent(target, SelectAgeAndRegionActivity::class.java).apply {
                            // Here the region extra is null, while the cancel branch passes the
                            // known country when there is one.
                            putExtra("region", null as String?)
                        }
                        target.startActivityForResult(intent, 180329)
                    }
                }
            }

            Activity.RESULT_CANCELED -> {
                val userCountry = target.viewModel.locationData.value?.country?.code
                NostraLogger.log(target.logTag, "User age denied & region info is $userCountry")
                val intent = Intent(target, SelectAgeAndRegionActivity::class.java).apply {
                    // Only the country's name and code are copied into a CountryData and encoded
                    // as a JSON string; with no country the extra is null.
                    putExtra("region", target.viewModel.locationData.value?.country?.let {
                        ObjectSerializer.json.encodeToString(
                            CountryData.serializer(),
                            CountryData(
                                name = it.name,
                                code = it.code
                            )
                        )
                    })
                }
                target.startActivityForResult(intent, 180329)
            }

            else -> {
                // Any code other than OK or CANCELED is reported with its numeric value.
                target.handleAuthError("Failed to authorize access to age, error: ${result.resultCode}")
            }
        }
    }
}
