/*
 * Wraps one SharedPreferences with type-dispatching writes and type-tolerant reads. Reads go
 * through sharedPreferences.all, so a value can be read back whatever type it was stored as. This
 * class also implements the AI looks state storage by saving the enum's name as text. The
 * companion offers static accessors for Java callers.
 */
package com.cyvira.common.sharedPreferences

import android.content.SharedPreferences
import com.cyvira.common.data.surface_art.AiLooksGenerationState

/**
 * The app's key-value store for login and user state (user id, auth token, guest flag, region,
 * age, policy URLs, ...). Values are written with [putValue] (value first, then key).
 */
class LoginPreference(val sharedPreferences: SharedPreferences) : AiLooksPreferences {

    /** Stores a String, Int, Long, Float or Boolean under [key]; null removes the key. */
    fun putValue(value: Any?, key: String) {
        // Each call opens its own editor, so every putValue is a separate commit.
        val editor = sharedPreferences.edit()
        when (value) {
            // A null value removes the key rather than storing a null. Values of any other type
            // fall to the else branch and are stored as their toString text.
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply updates the in-memory map at once and writes to disk asynchronously, so a read
        // right after this call already sees the new value.
        editor.apply()
    }

    /** The value under [key] as text, or [defaultValue] when absent. */
    fun getString(key: String, defaultValue: String? = null): String? =
        sharedPreferences.all[key]?.toString() ?: defaultValue

    /**
     * Only a real Boolean counts. A stored string "true" fails the cast and yields defaultValue.
     */
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean =
        sharedPreferences.all[key] as? Boolean ?: defaultValue

    fun getIsGuestLogin(): Boolean = getBoolean(KEY_IS_GUEST_LOGIN)

    /**
     * Any stored text that matches no enum name, such as one left from a renamed entry, yields
     * null.
     */
    override fun getState(): AiLooksGenerationState? =
        getString(KEY_AI_LOOKS_STATE)?.let { name ->
            AiLooksGenerationState.values().firstOrNull { it.name == name }
        }

    /**
     * A null state passes null to putValue, which removes the key.
     */
    override fun setState(state: AiLooksGenerationState?) {
        putValue(state?.name, KEY_AI_LOOKS_STATE)
    }

    companion object {
        private const val KEY_IS_GUEST_LOGIN = "is_guest_login"
        /**
         * getUserAge accepts an age stored either as a number or as text. For example, Int 17 and
         * Long 17 both give 17, the string "17" gives 17, and "abc" or a missing key gives 0.
         */
        private const val KEY_USER_AGE = "user_age"
        private const val KEY_AI_LOOKS_STATE = "ai_looks_generation_state"

        /**
         * These static wrappers use the instance methods' defaults, which are a null string and
         * false.
         */
        @JvmStatic
        fun getString(sharedPreferences: LoginPreference, key: String): String? =
            sharedPreferences.getString(key)

        @JvmStatic
        fun getBoolean(sharedPreferences: LoginPreference, key: String): Boolean =
            sharedPreferences.getBoolean(key)

        /** The stored age, or 0 when none was saved. */
        @JvmStatic
        fun getUserAge(sharedPreferences: LoginPreference): Int =
            (sharedPreferences.sharedPreferences.all[KEY_USER_AGE] as? Number)?.toInt()
                ?: sharedPreferences.getString(KEY_USER_AGE)?.toIntOrNull()
                ?: 0
    }
}
