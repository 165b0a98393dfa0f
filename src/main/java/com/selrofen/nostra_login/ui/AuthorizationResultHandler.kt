package com.selrofen.nostra_login.ui

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.selrofen.nostra_login.compliancelogin.SelectAgeAndRegionActivity
import com.google.android.gms.auth.api.identity.zbb
import com.google.android.gms.auth.api.identity.zbc
import com.google.android.gms.internal.auth_api.zbz
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.cyvira.common.NostraLogger
import com.cyvira.common.data.compliance.CountryData
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import java.io.Serializable

/**
 * One object serves as the activity-result, task-success and task-failure callback, so target must
 * be an AuthActivity for results and failures and an AuthorizationResultCallbacks for successes,
 * or the casts throw.
 */
class AuthorizationResultHandler(private val target: Any) :
    ActivityResultCallback<Any>, OnFailureListener, OnSuccessListener<Any> {
    override fun onSuccess(result: Any) {
        (target as AuthorizationResultCallbacks).invoke(result)
    }

    override fun onFailure(e: Exception) {
        target as AuthActivity
        target.handleAuthError("Failed to authorize ${e.localizedMessage}")
    }

    override fun onActivityResult(result: Any) {
        // The smart casts here let the rest of the method use ActivityResult and AuthActivity
        // members without repeating the cast.
        result as ActivityResult
        target as AuthActivity
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val userCountry = target.viewModel.locationData.value?.country?.countryCode
                // The authorization result is read from the returned intent before the
                // pending-credential check, so it exists whenever sign-in goes ahead.
                val authorizationResult = zbz(target, zbc(zbb().a)).getAuthorizationResultFromIntent(result.data)
                // Without a pending credential an approved result does nothing.
                target.pendingCredential?.let { credential ->
                    // user approved access
                    if (userCountry != null) {
                        // Region and, when known, state are stored before sign-in starts.
                        val preference = NostraSharedPreferences.getLoginPreference()
                        preference.putValue(userCountry, "user_region")
                        target.viewModel.locationData.value?.state?.name?.let { state ->
                            preference.putValue(state, "user_state")
                        }
                        target.viewModel.signInWithGoogle(
                            credential,
                            authorizationResult.b
                        )
                    } else {
                        // No region known, show the region selection
                        val intent = Intent(target, SelectAgeAndRegionActivity::class.java).apply {
                            // A null region extra makes the selection screen start with no country
                            // chosen.
                            putExtra("region", null as Serializable?)
                        }
                        // The same request code is used by both branches that open the region
                        // screen, so one result handler covers both.
                        target.startActivityForResult(intent, 180329)
                    }
                }
            }

            Activity.RESULT_CANCELED -> {
                val userCountry = target.viewModel.locationData.value?.country?.countryCode
                NostraLogger.log(target.logTag, "User age denied & region info is $userCountry")
                val intent = Intent(target, SelectAgeAndRegionActivity::class.java).apply {
                    // When the user declines, the known country, if any, is passed so the
                    // selection screen can start with it.
                    putExtra("region", target.viewModel.locationData.value?.country?.let {
                        CountryData(
                            countryName = it.countryName,
                            countryCode = it.countryCode
                        )
                    })
                }
                target.startActivityForResult(intent, 180329)
            }

            else -> {
                // Any result code other than OK or CANCELED is reported as an authorization error
                // with the raw code.
                target.handleAuthError("Failed to authorize access to age, error: ${result.resultCode}")
            }
        }
    }
}
