// Stand-in for com.google.firebase:firebase-config (FirebaseRemoteConfig), which the registry does
// not serve. Keeps defaults and settings in memory; a fetch activates the defaults (there is no
// server here).
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private val values = LinkedHashMap<String, Any>()
    private var defaults: Map<String, Any> = emptyMap()
    var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        this.defaults = LinkedHashMap(defaults)
        return Tasks.forResult(null)
    }

    /** Activates the known values; true when the active values changed. */
    fun fetchAndActivate(): Task<Boolean> {
        val changed = values != defaults
        values.clear()
        values.putAll(defaults)
        return Tasks.forResult(changed)
    }

    private fun value(key: String): Any? = values[key] ?: defaults[key]

    fun getBoolean(key: String): Boolean = when (val v = value(key)) {
        is Boolean -> v
        is String -> v.equals("true", ignoreCase = true) || v == "1"
        else -> false
    }

    fun getString(key: String): String = value(key)?.toString() ?: ""

    companion object {
        private val sharedInstance by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = sharedInstance
    }
}
