package com.cyvira.chat.group.presentation.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.inputmethod.EditorInfo
import com.cyvira.android.launcher.AppDriver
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
class EditGroupActivityTest {
    @get:Rule
    val backend = BackendRule("user-asha")

    @Test
    fun theAdminRenamesTheGroupAndGivesItACroppedPhoto() {
        val driver = AppDriver()
        // The group is chosen by its conversation id, passed as an extra.
        driver.start(GroupDetailsActivity::class.java.name, mapOf("conversation_id" to "conv-squad"))
        assertTrue(driver.settleUntil(15000) { "Weekend Squad" in driver.texts() })
        driver.step("click id:img_edit_group")
        val edit = driver.current as EditGroupActivity
        // Waits for the edit screen to load the current name before it is changed.
        assertTrue(driver.settleUntil(15000) { "Weekend Squad" in driver.texts() })

        driver.step("click id:tv_group_name")
        driver.step("type id:edittext_group_name=Weeknight Squad")
        edit.binding.edittextGroupName.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // The picked photo goes to the cropper; the cropped file is the group's photo.
        val image = File.createTempFile("group", ".png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        val activity = shadowOf(edit)
        driver.click("id:btn_change_photo")
        // Answers the image-picker request with the temp file's URI as if the user picked it.
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        // The picker's result starts the cropper, so it is the next activity-for-result request.
        val crop = activity.nextStartedActivityForResult
        assertEquals("com.cyvira.common.image_crop.NostraImageCropActivity", crop.intent.component!!.className)
        // The crop screen hands the cropped file back as it finishes.
        assertTrue(driver.settleUntil { driver.current!!.javaClass == Class.forName(crop.intent.component!!.className) })
        driver.current!!.apply { setResult(Activity.RESULT_OK, Intent().putExtra("extra_result_image_uri", Uri.fromFile(image))) }.finish()
        driver.settle(300)

        driver.step("click id:btn_update_changes")
        assertTrue(driver.settleUntil(15000) { edit.isFinishing })
        val squad = backend.state.conversation("conv-squad")
        assertEquals("Weeknight Squad", squad.title)
        assertTrue(squad.photo!!.startsWith(backend.baseUrl))
    }
}
