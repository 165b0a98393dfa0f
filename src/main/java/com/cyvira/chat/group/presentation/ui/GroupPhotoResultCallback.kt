/*
 * Handles two kinds of activity result, chosen by mode. Mode 0 receives a picked image Uri and
 * launches the crop screen through the activity's startActivityLauncher. Other modes receive an
 * ActivityResult and, on RESULT_OK, pass the cropped image Uri to the view model as the new group
 * photo.
 */
package com.cyvira.chat.group.presentation.ui

import android.app.Activity
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.cyvira.common.image_crop.NostraImageCropActivity

class GroupPhotoResultCallback(val mode: Int, private val activity: EditGroupActivity) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        val activity = activity

        when (mode) {
            // A null result skips cropping entirely.
            0 -> {
                (result as Uri?)?.let { uri ->
                    with(activity) {
                        val cropIntent = NostraImageCropActivity.createIntent(activity, uri)
                        startActivityLauncher.launch(cropIntent)
                        Toast.makeText(activity, "Selected Uri: $uri", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            else -> {
                result as ActivityResult
                // A cancelled or failed crop leaves the group photo unchanged.
                if (result.resultCode == Activity.RESULT_OK) {
                    // The cropped image comes back as a parcelable Uri extra under this key. If it
                    // is absent, nothing is updated.
                    val resultUri: Uri? = result?.data?.getParcelableExtra("extra_result_image_uri")
                    resultUri?.let { resultUri ->
                        activity.viewModel.updateGroupPhoto(resultUri)
                    }
                }
            }
        }
    }
}
