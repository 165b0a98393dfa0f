package com.cyvira.surface.art.generation

import android.app.Activity
import backend.BackendStandIn
import com.cyvira.android.launcher.AppDriver
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import com.cyvira.surface.art.persona.openPersona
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
class AiLooksGenerationFragmentTest {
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

    private fun AppDriver.waitFor(text: String) = assertTrue(texts().toString(), settleUntil(15000) { text in texts() })

    @Test
    fun progressIsPolledUntilDoneMoreStartsANewJobAndDoneHandsBack() {
        NostraSharedPreferences.getLoginPreference().putValue(true, "is_data_privacy_accepted")
        val driver = openPersona("asha")
        driver.step("click Female")
        driver.settleUntil { "Continue" in driver.texts() }
        assertTrue(driver.clickBeside("Continue"))
        driver.settleUntil { driver.texts().any { Regex("\\d+:\\d\\d").containsMatchIn(it) } }
        assertTrue(driver.texts().toString(), driver.texts().any { Regex("\\d+:\\d\\d").containsMatchIn(it) })

        driver.waitFor("Done")
        assertTrue(backend.state.avatarJobs.values.single().avatars.isNotEmpty())
        driver.step("click Create more looks")
        driver.settleUntil(15000) { backend.state.avatarJobs.size == 2 }
        assertEquals(2, backend.state.avatarJobs.size)
        driver.waitFor("Done")

        val activity = driver.current!!
        driver.step("click Done")
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
