/*
 * Receives the Facebook SDK's login outcome. Cancel shows a toast. Error logs the message, reports
 * it to Sentry and shows a toast. Success launches on the given scope, requests the user's profile
 * from the Graph API and suspends until that request's callback resumes it. The resulting
 * FacebookLoginResponse goes to the AuthActivityHandler, or a failure toast is shown when the
 * profile could not be read.
 */
package com.selrofen.nostra_login.ui

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.LifecycleCoroutineScope
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginResult
import com.cyvira.common.NostraLogger
import io.sentry.Sentry
import kotlinx.coroutines.launch
import org.json.JSONException
import kotlin.coroutines.suspendCoroutine

 class FacebookLoginCallback(val context: Context, val helper: FacebookLoginHelper, val scope: LifecycleCoroutineScope, val callback: AuthActivityHandler) : FacebookCallback<LoginResult> {
    override fun onCancel() {
        Toast.makeText(context, "Login canceled!", Toast.LENGTH_LONG).show()
    }

    override fun onError(error: FacebookException) {
        NostraLogger.log("FacebookLoginHelper", error.message ?: "Unknown error")
        Sentry.captureMessage("Error in fb login " + error)
        Toast.makeText(context, "Login failed!", Toast.LENGTH_LONG).show()
    }

    override fun onSuccess(result: LoginResult) {
        scope.launch {
            val accessToken = result.accessToken
            // Fetches the profile of the logged-in user; resumes with null when the response can't be parsed.
            val userData = suspendCoroutine<FacebookLoginHelper.FacebookLoginResponse?> { continuation ->
                val params = Bundle().apply {
                    // picture.type(large) returns a nested object, which is why the URL is read as
                    // picture.data.url below.
                    putString("fields", "id,name,email,picture.type(large)")
                    putString("version", "v21.0")
                }

                val request = GraphRequest.newMeRequest(
                    accessToken,
                    GraphRequest.GraphJSONObjectCallback { jsonObject, _ ->
                        try {
                            // JSONObject.getString throws JSONException when a key is missing. For
                            // example, a profile returned without "email" lands in the catch and
                            // resumes with null. A null jsonObject instead yields empty strings
                            // for all three fields.
                            val email = jsonObject?.getString("email") ?: ""
                            val name = jsonObject?.getString("name") ?: ""
                            val profilePicUrl = jsonObject?.getJSONObject("picture")
                                ?.getJSONObject("data")
                                ?.getString("url") ?: ""

                            // The continuation is resumed exactly once on each path of this
                            // callback: with the response here, or with null in the catch.
                            continuation.resumeWith(
                                Result.success(
                                    FacebookLoginHelper.FacebookLoginResponse(
                                        email = email,
                                        name = name,
                                        profilePicUrl = profilePicUrl,
                                        accessToken = accessToken.token
                                    )
                                )
                            )
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            Sentry.captureMessage("Json exception in fetching fb login details $e")
                            continuation.resumeWith(Result.success(null))
                        }
                    }
                )
                request.parameters = params
                // The request runs asynchronously; the coroutine stays suspended until the
                // callback above resumes it.
                request.executeAsync()
            }

            // The handler runs only for a non-null response; a null response shows the failure
            // toast instead.
            userData?.let { callback.invoke(it) } ?: Toast.makeText(context, "Login failed!", Toast.LENGTH_LONG)
                .show()
        }
    }
 }
