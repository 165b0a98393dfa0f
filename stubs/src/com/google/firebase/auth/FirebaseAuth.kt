// Stand-in for com.google.firebase:firebase-auth (not served here). There is no auth server:
// signInWithCustomToken signs in at once as the user the custom token names (the "uid" claim of
// the token's JWT payload); a token that is not such a JWT fails the sign-in.
package com.google.firebase.auth

import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import org.json.JSONObject

/**
 * The signed-in user.
 */
class FirebaseUser(val uid: String)

/**
 * The outcome of a sign-in.
 */
class AuthResult(val user: FirebaseUser?)

/**
 * The app's authentication: custom-token sign-in.
 */
class FirebaseAuth private constructor() {
    /**
     * No server checks the token's signature or expiry; any three-part token whose payload has a
     * non-empty uid signs in.
     */
    fun signInWithCustomToken(token: String): Task<AuthResult> {
        val uid = uidOf(token)
            ?: return Tasks.forException(IllegalArgumentException("The custom token format is incorrect."))
        return Tasks.forResult(AuthResult(FirebaseUser(uid)))
    }

    private fun uidOf(token: String): String? {
        val parts = token.split(".")
        if (parts.size != 3) return null
        return try {
            val payload = String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))
            JSONObject(payload).optString("uid").takeIf { it.isNotEmpty() }
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        private val defaultAuth by lazy { FirebaseAuth() }

        @JvmStatic
        fun getInstance(): FirebaseAuth = defaultAuth
    }
}

/** The default FirebaseAuth, as firebase-auth's Kotlin extension gives it. */
val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
