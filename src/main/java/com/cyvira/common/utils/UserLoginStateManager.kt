/*
 * Derives login state from LoginPreference keys and clears it on logout. isLoggedIn needs a
 * non-empty user id and a non-empty token. initialize keeps a stored non-login id whenever the
 * user is logged out. clearLoginState removes the identity keys, drops the in-memory user data and
 * calls initialize. logout does all of that and then opens the splash.
 */
package com.cyvira.common.utils

import com.cyvira.android.NostraApplication
import com.cyvira.common.InMemorySessionDataHolder
import com.cyvira.common.app.NostraAppProvider
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.dependecyInversion.IAnalyticsDependencyInversion
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import com.cyvira.network.utils.ObjectSerializer
import java.util.UUID

/**
 * Reads and clears the login state kept in the login preferences: a user is logged in when both
 * a user id and an auth token are stored (a guest login stores both too). While logged out the
 * app keeps a random non-login user id for analytics.
 */
object UserLoginStateManager {
    private const val KEY_USER_ID = "user_id"
    private const val KEY_AUTH_TOKEN = "user_auth_token"
    private const val KEY_USER_EMAIL = "user_email"
    private const val KEY_USER_EMAIL_HASH = "user_email_hash"
    private const val KEY_USER_DATA = "user_data"
    /**
     * Same string as LoginPreference's guest key, so clearing here also clears getIsGuestLogin;
     * the two must stay equal.
     */
    private const val KEY_IS_GUEST_LOGIN = "is_guest_login"
    private const val KEY_NOTIFICATION_ID = "user_notification_id"
    /**
     * Not in clearLoginState's list, so this id survives logout.
     */
    private const val KEY_NON_LOGIN_USER_ID = "non_login_local_user_id"

    /** Analytics hooks set by the analytics start-up; null until then. */
    @JvmStatic
    var analyticsDependency: IAnalyticsDependencyInversion? = null
        /**
         * The private setter routes writes through setDependencyInversion, for both Kotlin and
         * Java callers.
         */
        private set

    @JvmStatic
    fun setDependencyInversion(dependency: IAnalyticsDependencyInversion?) {
        analyticsDependency = dependency
    }

    /**
     * Brings the stored state in line: a logged-out user gets a non-login user id if none is
     * stored yet.
     */
    @JvmStatic
    fun initialize() {
        // Runs only when the user is logged out and no id is stored, so repeated calls keep the
        // same id.
        if (!isLoggedIn() && getNonLoginUserId().isEmpty()) {
            NostraSharedPreferences.getLoginPreference()
                .putValue(UUID.randomUUID().toString(), KEY_NON_LOGIN_USER_ID)
        }
    }

    /**
     * A user id without a token, or a token without an id, counts as logged out.
     */
    @JvmStatic
    fun isLoggedIn(): Boolean = getUserId().isNotEmpty() && !getAccessToken().isNullOrEmpty()

    /** The logged-in user's id, or "" when logged out. */
    @JvmStatic
    fun getUserId(): String =
        NostraSharedPreferences.getLoginPreference().getString(KEY_USER_ID).orEmpty()

    @JvmStatic
    fun getAccessToken(): String? =
        NostraSharedPreferences.getLoginPreference().getString(KEY_AUTH_TOKEN)

    @JvmStatic
    fun getUserEmail(): String? =
        NostraSharedPreferences.getLoginPreference().getString(KEY_USER_EMAIL)

    /** The id kept for a user who has not logged in, or "" when none is stored. */
    @JvmStatic
    fun getNonLoginUserId(): String =
        NostraSharedPreferences.getLoginPreference().getString(KEY_NON_LOGIN_USER_ID).orEmpty()

    /** True when [userId] is the logged-in user's id. */
    @JvmStatic
    fun isCurrentUser(userId: String?): Boolean {
        val currentUserId = getUserId()
        // An empty current id never matches, so while logged out a null or "" argument still gives
        // false.
        return currentUserId.isNotEmpty() && currentUserId == userId
    }

    /** The stored name and photo of the user, or null when none is stored or it cannot be read. */
    @JvmStatic
    fun getPersistentUserData(): NostraUserPersistentDataModel? {
        // getString turns any stored type into text, so a non-string value reaches the parser as
        // its toString form.
        val json = NostraSharedPreferences.getLoginPreference().getString(KEY_USER_DATA)
        if (json.isNullOrEmpty()) return null
        return try {
            ObjectSerializer.deserialize(NostraUserPersistentDataModel.serializer(), json)
        } catch (e: Exception) {
            // Any parse failure, such as malformed or outdated JSON, is treated as no data.
            null
        }
    }

    /**
     * Logs the user out locally: the stored identity, token and user data are removed, the
     * session copy of the user is dropped and a new non-login id is created.
     */
    @JvmStatic
    fun clearLoginState() {
        val preference = NostraSharedPreferences.getLoginPreference()
        // Each key is removed by its own putValue, and so its own apply. Keys outside this list,
        // such as the non-login id and the user age, stay stored.
        listOf(
            KEY_USER_ID, KEY_AUTH_TOKEN, KEY_USER_EMAIL, KEY_USER_EMAIL_HASH,
            KEY_USER_DATA, KEY_IS_GUEST_LOGIN, KEY_NOTIFICATION_ID
        ).forEach { key -> preference.putValue(null, key) }
        // The in-memory user copy is removed together with the stored one, so later reads in this
        // process cannot see the old user.
        InMemorySessionDataHolder.remove(InMemorySessionDataHolder.DataIdentifier.USER_DATA)
        // With the user id and token gone, isLoggedIn is now false. initialize then writes a fresh
        // non-login id only when none is stored, so an id kept from before login is reused.
        initialize()
    }

    /** Logs the user out: clears the login state and opens the splash, which leads to login. */
    @JvmStatic
    fun logout() {
        // State is cleared before the splash opens, so the splash already sees a logged-out user.
        clearLoginState()
        // The cast requires the provider to hold a NostraApplication; any other type throws.
        NostraRedirectionManager.openSplash(NostraAppProvider.getApp() as NostraApplication)
    }
}
