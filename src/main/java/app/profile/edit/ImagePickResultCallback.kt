/*
 * Handles the two stages of choosing an avatar, chosen by kind. Kind 0 receives a picked Uri and
 * starts the crop activity through the fragment's startActivityLauncher. Any other kind receives
 * that launch's ActivityResult and passes the cropped image Uri to viewModel.onAvatarSelected.
 */
package app.profile.edit

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.cyvira.common.image_crop.NostraImageCropActivity
import com.cyvira.userprofilev2.editprofile.presentation.EditProfileFragment

class ImagePickResultCallback(private val fragment: EditProfileFragment, private val kind: Int) :
    ActivityResultCallback<Any?> {
    override fun onActivityResult(value: Any?) {
        when (kind) {
            0 -> {
                // A null Uri, such as when nothing was picked, skips the crop step silently.
                val uri = value as Uri?
                if (uri != null) {
                    val intent = NostraImageCropActivity.createIntent(
                        context = fragment.requireContext(),
                        imageUri = uri
                    )
                    fragment.startActivityLauncher.launch(intent)
                }
            }

            else -> {
                val result = value as ActivityResult
                // Any non-OK result leaves the avatar unchanged.
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    // The cropped image is read from the "extra_result_image_uri" extra, and a
                    // missing extra is ignored like a cancel.
                    val uri = data?.getParcelableExtra<Uri>("extra_result_image_uri")
                    if (uri != null) {
                        fragment.viewModel.onAvatarSelected(uri)
                    }
                }
            }
        }
    }
}
