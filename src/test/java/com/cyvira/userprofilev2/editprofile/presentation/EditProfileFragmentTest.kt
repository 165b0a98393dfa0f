/*
 * Drives the edit-profile flow from the home screen: it opens the signed-in user's profile, opens
 * the editor and checks its prefilled fields. It then plays the image picker and crop screens by
 * hand through Robolectric's activity shadow. Once the editor's view model holds the uploaded
 * avatar URL, it changes the bio and saves. The result is checked on the profile screen and in the
 * backend rule's state.
 */
package com.cyvira.userprofilev2.editprofile.presentation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.cyvira.android.launcher.AppDriver
import com.cyvira.userprofilev2.openProfile
import com.cyvira.userprofilev2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
class EditProfileFragmentTest {
    @get:Rule
    val backend = BackendRule("user-asha")

    @Test
    fun editProfileIsPrefilledUploadsTheCroppedAvatarAndSaves() {
        val driver = AppDriver()
        driver.start("com.cyvira.android.presentation.home.ui.NostraHomeActivity")
        driver.openProfile("user-asha")
        driver.step("click id:imgBtnMoreOptions")
        assertTrue(driver.texts().containsAll(listOf("Asha Rao", "asha_plays", "Speedrunner and puzzle fan", "asha.plays")))

        // Pick an image, crop it, and the cropped image is uploaded.
        val image = File.createTempFile("avatar", ".png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        // The shadow is taken before the click so that the picker and crop launches, both started
        // for result, can be read off it in order.
        val activity = shadowOf(driver.current!!)
        driver.click("id:imgPick")
        val pick = activity.nextStartedActivityForResult
        // Answers the picker with the temp file's Uri; the app reacts by starting the crop screen,
        // which is read next.
        activity.receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        val crop = activity.nextStartedActivityForResult
        assertEquals("com.cyvira.common.image_crop.NostraImageCropActivity", crop.intent.component!!.className)
        assertTrue(driver.settleUntil { driver.current!!.javaClass == Class.forName(crop.intent.component!!.className) })
        // Finishing the crop screen with RESULT_OK and the image Uri under extra_result_image_uri
        // hands the cropped image back to the editor.
        driver.current!!.apply { setResult(Activity.RESULT_OK, Intent().putExtra("extra_result_image_uri", Uri.fromFile(image))) }.finish()
        driver.settle(300)
        // The editor is looked for only one level down, as a child fragment of a top-level
        // fragment.
        val editor = (driver.current as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<EditProfileFragment>().first()
        driver.settleUntil(15000) { editor.viewModel.uiState.value.updatedUserAvatarUrl != null }

        driver.step("type id:bioInput=Puzzles first")
        driver.step("click id:btnUpdate")
        // Saved, the profile screen shows the new bio again.
        driver.settleUntil(15000) { driver.windows().any { it.findViewById<TextView>(R.id.textViewBioDescription)?.text?.toString() == "Puzzles first" } }
        assertTrue(driver.texts().contains("Puzzles first"))
        assertEquals("Puzzles first", backend.state.user("user-asha").bio)
        // The saved photo address contains the backend's base URL, so the stored photo is the one
        // uploaded to it.
        assertTrue(backend.state.user("user-asha").photo!!.contains(backend.baseUrl))
    }
}
