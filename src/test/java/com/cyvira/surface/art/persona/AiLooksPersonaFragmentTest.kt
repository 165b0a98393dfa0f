/*
 * Walks AI looks from the gallery to the persona screen. Choosing Female and Continue must first
 * show the privacy sheet, with no generation job yet. Going on from the sheet then starts exactly
 * one job and swaps in the generation fragment. The generation test shares openPersona.
 */
package com.cyvira.surface.art.persona

import androidx.fragment.app.FragmentActivity
import com.cyvira.android.launcher.AppDriver
import com.cyvira.common.presentation.bottomsheet.SurfaceArtPrivacyBottomSheetFragment
import com.cyvira.community.create.presentation.PickedMediaProvider
import com.cyvira.surface.art.R
import com.cyvira.surface.art.generation.AiLooksGenerationFragment
import com.cyvira.surface.art.startAiLooks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

/** Opens AI looks for [user] and takes a good gallery photo through review to the persona screen. */
fun openPersona(user: String): AppDriver {
    val driver = startAiLooks(user)
    driver.step("click Gallery")
    // Answers the gallery request with a 600 x 600 picture carrying a 300 px face, large enough to
    // pass review on to the persona screen.
    PickedMediaProvider.answer(driver, PickedMediaProvider.pick("good", 600, 600, 300))
    driver.settleUntil { "Use photo" in driver.texts() }
    driver.settle(1000)
    driver.step("click Use photo")
    // Female appears once the persona screen is up, which is the point every caller starts from.
    driver.settleUntil(15000) { "Female" in driver.texts() }
    return driver
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AiLooksPersonaFragmentTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun thePrivacySheetComesFirstThenCreationUploadsThePhotoAndStartsGeneration() {
        val driver = openPersona("asha")
        val manager = (driver.current as FragmentActivity).supportFragmentManager
        val persona = manager.findFragmentById(R.id.fragment_container_view) as AiLooksPersonaFragment
        driver.step("click Female")
        assertTrue(driver.settleUntil { "Continue" in driver.texts() })
        assertTrue(driver.clickBeside("Continue"))
        // The sheet is a child of the persona fragment, so it is looked up in its
        // childFragmentManager.
        assertTrue(persona.childFragmentManager.fragments.any { it is SurfaceArtPrivacyBottomSheetFragment })
        // No job yet shows that the sheet holds generation back until it is answered.
        assertEquals(0, backend.state.avatarJobs.size)

        // Tapping this button on the sheet is enough to go on; afterwards exactly one avatar job
        // exists.
        driver.step("click id:surfaceArtPrivacyBottomSheetFragmentLearnMoreButton")
        driver.settleUntil(15000) { manager.findFragmentById(R.id.fragment_container_view) is AiLooksGenerationFragment }
        assertEquals(1, backend.state.avatarJobs.size)
        assertTrue(manager.findFragmentById(R.id.fragment_container_view) is AiLooksGenerationFragment)
    }
}
