/*
 * Runs a Credential Manager sign-in request off the main thread and reduces its outcome to a
 * callback. onSuccess receives a parsed Google ID token credential, and onFailure receives a
 * prefixed error string. Work starts on the IO dispatcher, and each callback is switched onto the
 * main dispatcher before it runs. Only GetCredentialException is caught around the request, and
 * credential-type checks decide the remaining failures.
 */
package com.selrofen.nostra_login.ui

import android.content.Context
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialException
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.cyvira.common.NostraLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GoogleLoginHelper {

    fun login(
        credentialManager: CredentialManager,
        context: Context,
        request: GetCredentialRequest,
        onSuccess: AuthActivityHandler,
        onFailure: AuthActivityHandler
    ) {
        // login returns at once, and results arrive later through the callbacks.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = credentialManager.getCredential(context, request)
                val credentialCompat = response.credential
                // Only a CustomCredential can carry a Google ID token, so any other credential
                // kind fails here.
                if (credentialCompat !is CustomCredential) {
                    withContext(Dispatchers.Main) {
                        onFailure.invoke("Error in google login: Unexpected credential type: ${credentialCompat.type}")
                    }
                    return@launch
                }
                if (credentialCompat.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
                    val idTokenCredential = try {
                        // Parse errors are caught locally so they get a parse-specific message
                        // instead of escaping the outer try, which catches only
                        // GetCredentialException.
                        GoogleIdTokenCredential.createFrom(credentialCompat.data)
                    } catch (e: GoogleIdTokenParsingException) {
                        withContext(Dispatchers.Main) {
                            onFailure.invoke("Error in google login: unable to parse token ${e.message}")
                        }
                        return@launch
                    }
                    return@launch withContext(Dispatchers.Main) { onSuccess.invoke(idTokenCredential) }
                } else {
                    // Catch any unrecognized custom credential type here.
                    withContext(Dispatchers.Main) {
                        onFailure.invoke("Error in google login: Unexpected custom credential type: ${credentialCompat.type}")
                    }
                    return@launch
                }
            } catch (e: GetCredentialException) {
                // The exception is handled on the main dispatcher, so its logging and callback run
                // there.
                return@launch withContext(Dispatchers.Main) {
                    NostraLogger.log("GoogleLoginHelper", "Error message: ${e.message}")
                    NostraLogger.log("error msg ", e.message.toString())

                    val errorMsg = e.message
                    // Messages matching these phrases get a specific prefix; any other
                    // GetCredentialException is reported through onFailure with a generic prefix.
                    when {
                        // Matching ignores case. For example, the message "No credentials
                        // available" yields "AGE_RESTRICTION_ERROR: No credentials available", and
                        // a null message falls to the generic branch as "Error in google login:
                        // null".
                        errorMsg?.contains("Cancelled by user", true) == true -> {
                            onFailure.invoke("USER_CANCELLED: errorMsg")
                        }
                        errorMsg?.contains("Cannot find an eligible account", ignoreCase = true) == true ||
                                errorMsg?.contains("No credentials available", ignoreCase = true) == true -> {
                            onFailure.invoke("AGE_RESTRICTION_ERROR: $errorMsg")
                        }
                        else -> {
                            onFailure.invoke("Error in google login: $errorMsg")
                        }
                    }
                }
            }
        }
    }
}
