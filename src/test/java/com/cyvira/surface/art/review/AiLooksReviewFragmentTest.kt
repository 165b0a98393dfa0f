/*
 * Checks the review screen's face size rule. A 100 px face in a 600 px picture fails with an error
 * and two retake options. Retake photo opens the gallery again, and a 300 px face then passes to
 * the persona screen.
 */
package com.cyvira.surface.art.review

import androidx.fragment.app.FragmentActivity
import com.cyvira.community.create.presentation.PickedMediaProvider
import com.cyvira.surface.art.R
import com.cyvira.surface.art.startAiLooks
import com.cyvira.surface.art.persona.AiLooksPersonaFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AiLooksReviewFragmentTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun aPhotoThatBreaksARuleShowsItsErrorAndRetakesAndAGoodOneGoesOn() {
        val driver = startAiLooks("asha")
        val manager = (driver.current as FragmentActivity).supportFragmentManager
        driver.step("click Gallery")
        // A face of 100 px: larger than 50, not larger than 170.
        PickedMediaProvider.answer(driver, PickedMediaProvider.pick("small", 600, 600, 100))
        driver.settleUntil { "Use photo" in driver.texts() }
        driver.settle(1000)
        driver.step("click Use photo")
        // Retake photo shows only after the review has judged the picture, so it marks the end of
        // the check.
        driver.settleUntil(15000) { "Retake photo" in driver.texts() }
        val texts = driver.texts()
        assertTrue(texts.toString(), "Face size not adequate" in texts && "Retake photo" in texts && "Retake selfie" in texts)

        driver.step("click Retake photo")
        // driver.outside reaching two entries shows that a second gallery request went out after
        // Retake photo.
        driver.settleUntil { driver.outside.size == 2 }
        PickedMediaProvider.answer(driver, PickedMediaProvider.pick("good", 600, 600, 300))
        driver.settleUntil { "Use photo" in driver.texts() }
        driver.settle(1000)
        driver.step("click Use photo")
        // The persona fragment in the container means the good picture passed review.
        assertTrue(driver.settleUntil(15000) { manager.findFragmentById(R.id.fragment_container_view) is AiLooksPersonaFragment })
    }
}
