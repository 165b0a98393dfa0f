package com.cyvira.android.launcher

import backend.BackendStandIn
import backend.BackendState
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import com.google.firebase.database.FirebaseDatabase
import org.junit.rules.ExternalResource
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.util.ReflectionHelpers
import java.net.HttpURLConnection
import java.net.URL

/**
 * Each test's backend: starts the stand-in, points the app at it (`nostra.api.host`) and, when a
 * seeded user is named ("user-asha"), logs that user in with its seeded token. Afterwards the
 * stand-in stops and the login preference, which outlives the test's application, is cleared.
 */
class BackendRule(private val user: String? = null) : ExternalResource() {
    private lateinit var standIn: BackendStandIn
    val state: BackendState get() = standIn.state
    val port: Int get() = standIn.port
    val baseUrl: String get() = standIn.baseUrl

    override fun before() {
        standIn = early ?: BackendStandIn.start()
        early = null
        System.setProperty("nostra.api.host", standIn.baseUrl)
        user?.let {
            val login = NostraSharedPreferences.getLoginPreference()
            login.putValue(it, "user_id")
            login.putValue("seed-token-" + it.removePrefix("user-"), "user_auth_token")
        }
    }

    /** Posts [json] to [path] as the seeded user [user] ("ben"), as that user's own app would, and gives the response code. */
    fun postAs(user: String, path: String, json: String): Int {
        val c = URL(baseUrl + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("auth", "Bearer seed-token-$user")
        c.outputStream.use { it.write(json.toByteArray()) }
        return c.responseCode
    }

    override fun after() {
        System.clearProperty("nostra.api.host")
        standIn.stop()
        NostraSharedPreferences.getLoginPreference().sharedPreferences.edit().clear().commit()
        // The in-memory database, which also outlives the test's application, starts empty again.
        ReflectionHelpers.setStaticField(FirebaseDatabase::class.java, "instance", null)
    }

    /**
     * Starts the stand-in before the test's application is created, as the backend is up before
     * the app starts: the application's own first requests (the app config) then reach it. A host
     * given on the command line is kept.
     */
    class StartFirst : TestEnvironmentLifecyclePlugin {
        override fun onSetupApplicationState() {
            if (given != null) return
            early?.stop()
            early = BackendStandIn.start().also { System.setProperty("nostra.api.host", it.baseUrl) }
        }
    }

    private companion object {
        var early: BackendStandIn? = null
        val given: String? = System.getProperty("nostra.api.host")
    }
}
