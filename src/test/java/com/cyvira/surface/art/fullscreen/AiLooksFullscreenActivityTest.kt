package com.cyvira.surface.art.fullscreen

import android.app.Activity
import android.content.ClipboardManager
import androidx.fragment.app.FragmentActivity
import backend.BackendStandIn
import com.cyvira.android.launcher.AppDriver
import com.cyvira.common.data.surface_art.AiLooksFullScreenSource
import com.cyvira.common.data.surface_art.SurfaceArtAvatar
import com.cyvira.common.data.surface_art.SurfaceArtFullScreenData
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import com.cyvira.network.utils.ObjectSerializer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AiLooksFullscreenActivityTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn.start()
        System.setProperty("nostra.api.host", backend.baseUrl)
    }

    @After
    fun stopBackend() {
        System.clearProperty("nostra.api.host")
        backend.stop()
    }

    @Test
    fun copyLinkAndDeleteFromTheProfileThenBackAsksForARefresh() {
        val login = NostraSharedPreferences.getLoginPreference()
        login.putValue("user-dara", "user_id")
        login.putValue("seed-token-dara", "user_auth_token")
        val url = "https://assets.example/avatars/dara1.png"
        val data = SurfaceArtFullScreenData(listOf(SurfaceArtAvatar("av-dara-1", url)), AiLooksFullScreenSource.PROFILE, 0, 1)
        val driver = AppDriver()
        driver.start(AiLooksFullscreenActivity::class.java.name,
            mapOf("redirectionDataKey" to ObjectSerializer.json.encodeToString(SurfaceArtFullScreenData.serializer(), data)))
        val activity = driver.current!!

        driver.step("click Copy link")
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals(url, clipboard!!.primaryClip!!.getItemAt(0).text)

        // The top bar's menu (shown for the profile) asks to confirm the delete.
        val fragment = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<AiLooksFullScreenFragment>().single()
        fragment.getViewModel().setActionInProgress(true)
        driver.settleUntil { "Delete" in driver.texts() }
        driver.step("click Delete")
        driver.settleUntil(15000) { backend.state.aiLooks["user-dara"].orEmpty().isEmpty() }
        assertTrue(backend.state.aiLooks["user-dara"].orEmpty().isEmpty())

        driver.step("back")
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("ARG_REFRESH_AVATAR_LIST", false))
    }
}
