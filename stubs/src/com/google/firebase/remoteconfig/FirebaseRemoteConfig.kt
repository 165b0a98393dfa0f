// Stand-in for com.google.firebase:firebase-config (FirebaseRemoteConfig), which the registry does
// not serve. Keeps defaults and settings in memory; when the app's one backend setting (the
// `nostra.api.host` system property) is set, a fetch reads the values from that server
// (GET /remote-config) over the defaults; without it, a fetch activates the defaults.
package com.google.firebase.remoteconfig

import com.cyvira.network.HttpClientConfigurator
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject
import java.net.URL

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

    /** Activates the defaults with the server's values over them; true when the active values changed. */
    fun fetchAndActivate(): Task<Boolean> {
        // Runs the fetch on the calling thread and ignores the minimum fetch interval. Firebase
        // fetches in the background and throttles by that interval.
        val fetched = LinkedHashMap(defaults).apply { putAll(fetch()) }
        val changed = values != fetched
        values.clear()
        values.putAll(fetched)
        return Tasks.forResult(changed)
    }

    /** The server's values; none without the backend setting or when it cannot be reached. */
    private fun fetch(): Map<String, Any> {
        val host = System.getProperty(HttpClientConfigurator.API_HOST_PROPERTY)?.trim()?.trimEnd('/')
        if (host.isNullOrEmpty()) return emptyMap()
        return try {
            val o = JSONObject(URL("$host/remote-config").readText())
            o.keys().asSequence().associateWith { o.get(it) }
        } catch (e: Exception) {
            emptyMap()
        }
    }

    private fun value(key: String): Any? = values[key] ?: defaults[key]

    /**
     * Only true and 1 count as true here; Firebase also accepts t, yes, y and on.
     */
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
