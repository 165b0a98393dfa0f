/*
 * Checks that both ways of getting a picture reach the review screen and record their source: the
 * camera gives SELFIE, and the gallery gives GALLERY. ShadowImageCapture writes the camera
 * picture; androidx.camera.core is instrumented so that shadow can replace ImageCapture. Camera
 * permission is granted before the start so the selfie screen can use the camera.
 */
package com.cyvira.surface.art.selfie

import android.Manifest
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.cyvira.community.create.presentation.PickedMediaProvider
import com.cyvira.surface.art.R
import com.cyvira.surface.art.startAiLooks
import com.cyvira.surface.art.review.AiLooksReviewFragment
import com.cyvira.surface.art.review.models.UserImageSelectionScreenType
import com.cyvira.surface.art.selfie.vm.SelfieViewModel
import com.cyvira.surface.art.selfie.vm.SelfieViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowImageCapture::class], instrumentedPackages = ["androidx.camera.core"])
class SelfieFragmentTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun theCameraAndTheGalleryBothHandAPictureToReview() {
        // Granted before the screen opens, so the selfie screen is reached without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val driver = startAiLooks("asha")
        val manager = (driver.current as FragmentActivity).supportFragmentManager
        driver.step("click Take a photo")
        val selfie = manager.findFragmentById(R.id.fragment_container_view) as SelfieFragment
        assertTrue(driver.texts().toString(), "Take a selfie" in driver.texts())
        // The capture button's action.
        ViewModelProvider(selfie, SelfieViewModelFactory())[SelfieViewModel::class.java].onHandleOnClickBottomBarAction(selfie.requireContext())
        // The capture is written and reported saved by the shadow, after which the app moves to
        // review.
        driver.settleUntil(15000) { manager.findFragmentById(R.id.fragment_container_view) is AiLooksReviewFragment }
        val review = manager.findFragmentById(R.id.fragment_container_view) as AiLooksReviewFragment
        // screenType is read from the review fragment's arguments as a serializable enum.
        assertEquals(UserImageSelectionScreenType.SELFIE, review.requireArguments().getSerializable("screenType"))

        // Two backs leave review and the selfie screen and return to the start screen with its
        // Gallery button.
        driver.step("back")
        driver.step("back")
        driver.step("click Gallery")
        // A 300 px face in a 600 px picture, the same good size the other tests use.
        PickedMediaProvider.answer(driver, PickedMediaProvider.pick("me", 600, 600, 300))
        driver.settleUntil(15000) { manager.findFragmentById(R.id.fragment_container_view) is AiLooksReviewFragment }
        val picked = manager.findFragmentById(R.id.fragment_container_view) as AiLooksReviewFragment
        assertEquals(UserImageSelectionScreenType.GALLERY, picked.requireArguments().getSerializable("screenType"))
    }
}
