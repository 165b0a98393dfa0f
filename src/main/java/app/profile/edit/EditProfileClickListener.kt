/*
 * Handles three edit-profile buttons, chosen by kind. Kind 0 navigates up and kind 1 opens the
 * image-only media picker through the fragment's pickMediaLauncher. Any other kind reads the form,
 * builds EditProfileUserData and hands it to the view model's saveProfile. The listener reads the
 * fragment's binding, viewModel and launcher, so it must only be clicked while the fragment's view
 * and launcher exist.
 */
package app.profile.edit

import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import com.cyvira.userprofilev2.editprofile.data.EditProfileUserData
import com.cyvira.userprofilev2.editprofile.presentation.EditProfileFragment
import com.cyvira.userprofilev2.editprofile.presentation.viewmodel.EditProfileUiState

class EditProfileClickListener(private val fragment: EditProfileFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                fragment.findNavController().navigateUp()
            }

            1 -> {
                fragment.pickMediaLauncher.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                )
            }

            else -> {
                // This reads the state at click time, and the cast throws if uiState holds
                // anything other than EditProfileUiState.
                val uiState = fragment.viewModel.uiState.value as EditProfileUiState
                val existing = uiState.existingUserData


                // Each field falls back from input to stored value to "". For example, a name
                // field holding only spaces is blank, so it becomes null and the existing fullName
                // is used. With no existing data the result is "", so blanking a field never
                // clears a saved value.
                val fullName = fragment.binding.fullNameInput.text.toString().ifBlank { null }
                    ?: existing?.fullName ?: ""
                val displayName =
                    fragment.binding.displayNameInput.text.toString().ifBlank { null }
                        ?: existing?.userName ?: ""
                val bio = fragment.binding.bioInput.text.toString().ifBlank { null }
                    ?: existing?.bioDescription ?: ""
                val insta = fragment.binding.instaInput.text.toString().ifBlank { null }
                    ?: existing?.instaHandle ?: ""
                val fb = fragment.binding.fbInput.text.toString().ifBlank { null }
                    ?: existing?.fbHandle ?: ""
                val discord = fragment.binding.discordInput.text.toString().ifBlank { null }
                    ?: existing?.discordHandle ?: ""


                // The avatar is not read from the form; it is whatever the UI state holds as
                // updatedUserAvatarUrl when the button is pressed.
                val avatarUrl = uiState.updatedUserAvatarUrl


                val userData =
                    EditProfileUserData(
                        fullName = fullName,
                        userName = displayName,
                        instaHandle = insta,
                        fbHandle = fb,
                        discordHandle = discord,
                        bioDescription = bio,
                        userAvatar = avatarUrl
                    )

                // Only the built snapshot is passed on; this listener does not wait for or handle
                // the save outcome.
                fragment.viewModel.saveProfile(userData)
            }
        }
    }
}
