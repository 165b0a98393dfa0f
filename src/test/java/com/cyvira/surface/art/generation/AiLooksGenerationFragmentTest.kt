/*
 * Takes a user from the persona screen into generation and checks the generation screen. A
 * countdown in m:ss form shows while progress is polled, and Done appears once the backend job has
 * avatars. Create more looks starts a second job, and Done finishes the activity with RESULT_OK.
 * The privacy flag is set in advance so the privacy sheet does not stop the Continue step.
 */
package com.cyvira.surface.art.generation

import android.app.Activity
import com.cyvira.android.launcher.AppDriver
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import com.cyvira.surface.art.persona.openPersona
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AiLooksGenerationFragmentTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * Asserts that the text appears within 15 s and prints the screen's texts if it does not.
     */
    private fun AppDriver.waitFor(text: String) = assertTrue(texts().toString(), settleUntil(15000) { text in texts() })

    @Test
    fun progressIsPolledUntilDoneMoreStartsANewJobAndDoneHandsBack() {
        // Set before the screens open; the persona test shows that without it Continue brings up
        // the privacy sheet first.
        NostraSharedPreferences.getLoginPreference().putValue(true, "is_data_privacy_accepted")
        val driver = openPersona("asha")
        driver.step("click Female")
        driver.settleUntil { "Continue" in driver.texts() }
        assertTrue(driver.clickBeside("Continue"))
        // The pattern matches a timer such as 1:05 or 12:30 anywhere inside a text.
        driver.settleUntil(15000) { driver.texts().any { Regex("\\d+:\\d\\d").containsMatchIn(it) } }
        assertTrue(driver.texts().toString(), driver.texts().any { Regex("\\d+:\\d\\d").containsMatchIn(it) })

        driver.waitFor("Done")
        // single() also checks that exactly one job exists at this point.
        assertTrue(backend.state.avatarJobs.values.single().avatars.isNotEmpty())
        driver.step("click Create more looks")
        // A second job at the backend is what Create more looks must produce.
        driver.settleUntil(15000) { backend.state.avatarJobs.size == 2 }
        assertEquals(2, backend.state.avatarJobs.size)
        driver.waitFor("Done")

        val activity = driver.current!!
        driver.step("click Done")
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
