/*
 * Tests the image crop screen on real bitmaps. Cropping an 80x40 PNG returns a square file, and a
 * rotation applied in place can be undone through the view model's state. An unreadable file makes
 * the screen finish as cancelled. Each test writes its picture to the cache dir, starts the
 * activity from createIntent with a file URI, and waits for the cropping view to get a drawable
 * before acting.
 */
package com.cyvira.common.image_crop

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.cyvira.android.launcher.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Native graphics mode makes Bitmap encoding and decoding real, so the PNG files are actually
 * written and measured.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NostraImageCropActivityTest {

    @Test
    fun cropReturnsASquareCroppedFile() {
        val app = RuntimeEnvironment.getApplication()
        val picked = File(app.cacheDir, "picked.png")
        // The picture is 80 wide by 40 high, so its shorter side is 40.
        picked.outputStream().use { Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val driver = AppDriver()
        driver.start(NostraImageCropActivity.createIntent(app, Uri.fromFile(picked)))
        val activity = driver.current as NostraImageCropActivity

        // A drawable in the cropping view shows the picture was decoded and shown.
        assertTrue(driver.settleUntil(15000) { activity.findViewById<android.widget.ImageView>(com.cyvira.common.R.id.croppingImage)?.drawable != null })
        driver.step("click id:crop")
        assertTrue(driver.settleUntil(15000) { activity.isFinishing })

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The cropped file comes back as a URI in extra_result_image_uri and is decoded through
        // its path.
        val cropped = shadowOf(activity).resultIntent.getParcelableExtra<Uri>("extra_result_image_uri")!!
        val bitmap = BitmapFactory.decodeFile(cropped.path)
        // The square's side equals the shorter side: 80x40 yields 40x40.
        assertEquals(40, bitmap.width)
        assertEquals(40, bitmap.height)
    }

    @Test
    fun aCropAppliedInPlaceCanBeUndoneAndAnUnreadableImageEndsWithoutAResult() {
        val app = RuntimeEnvironment.getApplication()
        val picked = File(app.cacheDir, "picked.png")
        picked.outputStream().use { Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val driver = AppDriver()
        driver.start(NostraImageCropActivity.createIntent(app, Uri.fromFile(picked)))
        val activity = driver.current as NostraImageCropActivity
        val state = activity.getViewModel().uiStateFlow
        assertTrue(driver.settleUntil(15000) { activity.findViewById<android.widget.ImageView>(com.cyvira.common.R.id.croppingImage)?.drawable != null })

        driver.step("click id:rotate")
        // Rotating changes the image without finishing the activity, and canUndo shows the change
        // was recorded.
        assertTrue(driver.settleUntil(15000) { state.value.canUndo })
        assertFalse(activity.isFinishing)
        driver.step("click id:imgUndo")
        // Undo restores the original file URI and clears canUndo.
        assertEquals(Uri.fromFile(picked), state.value.currentImageUri)
        assertFalse(state.value.canUndo)

        // A file of plain text under a .png name, which cannot be decoded.
        val unreadable = File(app.cacheDir, "unreadable.png").apply { writeText("not an image") }
        driver.start(NostraImageCropActivity.createIntent(app, Uri.fromFile(unreadable)))
        // A new activity on the same driver; the crop click is sent without waiting for a
        // drawable.
        val failing = driver.current!!
        driver.step("click id:crop")
        assertTrue(driver.settleUntil(15000) { failing.isFinishing })
        // Without a readable image, the screen finishes with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(failing).resultCode)
    }
}
