/*
 * Builds the request headers from the stored app version fields and from login state held by
 * UserLoginStateManager. Login values are read only while appUtilsImpl is set, so it must be
 * assigned before getHeaders is called.
 */
package com.cyvira.network.utils

import android.text.TextUtils
import com.cyvira.common.utils.UserLoginStateManager
import io.ktor.http.HttpHeaders

object NetworkUtils {
    var appVersionCode: Long? = 0;
    var appVersionName: String? = ""
    var appUtilsImpl: INetworkAppUtils? = null
    fun getBearerToken(): String {
        // With no appUtilsImpl, or with an empty token, the result is an empty string; otherwise
        // it is "Bearer " followed by the token.
        return if (TextUtils.isEmpty(appUtilsImpl?.let { UserLoginStateManager.getAccessToken() })) {
            ""
        } else {
            "Bearer " + (appUtilsImpl?.let { UserLoginStateManager.getAccessToken() })!!
        }
    }
     /**
      * Insertion order is kept; a null version code, version name or user id becomes an empty
      * string.
      */
     fun getHeaders(): LinkedHashMap<String, String> {
         return linkedMapOf(
             HttpHeaders.Accept to "application/json",
             HttpHeaders.AcceptLanguage to "en",
             "app-version" to (appVersionCode?.toString() ?:""),
             "app-version-name" to (appVersionName ?: ""),
             "Client-Type" to "Android",
             "x-user-id" to (appUtilsImpl?.let { UserLoginStateManager.getUserId() } ?: ""),
             "x-api-key" to "YOUR_API_KEY",
             "auth" to getBearerToken()
         )
    }

    /**
     * Does nothing while appUtilsImpl is null.
     */
    fun clearSession(){
        appUtilsImpl?.let { UserLoginStateManager.clearLoginState() }
    }



}
