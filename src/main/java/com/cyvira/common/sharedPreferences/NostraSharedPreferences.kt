/*
 * Creates the single LoginPreference on first access and hands the same instance to every later
 * caller. The store is opened on the NostraApplication from NostraAppProvider, so that provider
 * must already hold the app before anything reads preferences.
 */
package com.cyvira.common.sharedPreferences

import android.content.Context
import com.cyvira.android.NostraApplication
import com.cyvira.common.app.NostraAppProvider

/**
 * Holds the app's one preference store, opened lazily on the application context.
 */
object NostraSharedPreferences {
    private const val PREFERENCES_NAME = "nostra_shared_preferences"

    /**
     * SYNCHRONIZED makes concurrent first accesses open the store only once.
     */
    @JvmStatic
    val sharedLazy: Lazy<LoginPreference> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // The cast throws ClassCastException if the provider holds any other Application type.
        val app = NostraAppProvider.getApp() as NostraApplication
        LoginPreference(app.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE))
    }

    @JvmStatic
    fun getLoginPreference(): LoginPreference = sharedLazy.value
}
