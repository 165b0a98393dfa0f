/*
 * Drives the edit-profile screen by turning repository result flows into one StateFlow of
 * EditProfileUiState. A save and an avatar upload each launch a collection in viewModelScope that
 * maps Loading, Success and Error emissions onto the loading, editSuccess and error fields with
 * copy, so fields a branch does not name keep their earlier values. A successful save also stores
 * the returned display name and avatar in the login preferences and shows a toast.
 * provideExistingUserData should run before an avatar upload so its avatar is there as the URL
 * fallback.
 */
package com.cyvira.userprofilev2.editprofile.presentation.viewmodel

import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.cyvira.android.NostraApplication
import com.cyvira.common.app.NostraAppProvider
import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import com.cyvira.common.utils.NostraUserPersistentDataModel
import com.cyvira.network.Result
import com.cyvira.network.utils.ObjectSerializer
import com.cyvira.userprofilev2.R
import com.cyvira.userprofilev2.editprofile.data.EditProfileUserData
import com.cyvira.userprofilev2.profilehome.data.ProfileRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EditProfileViewModel(private val profileRepository: ProfileRepositoryImpl) : BaseViewModel() {

    /**
     * Starts idle with nothing loaded, no error and no prefill data until the screen supplies
     * them.
     */
    private val mutableUiState = MutableStateFlow(
        EditProfileUiState(
            editSuccess = false,
            loading = false,
            error = null,
            updatedUserAvatarUrl = null,
            existingUserData = null
        )
    )
    /**
     * Read-only view for the UI; every write goes through mutableUiState.update.
     */
    val uiState: StateFlow<EditProfileUiState> = mutableUiState.asStateFlow()

    fun editProfile(editProfileUserData: EditProfileUserData) {
        viewModelScope.launch {
            // collectLatest cancels an unfinished handler when a newer emission arrives; each call
            // launches its own collector, so two quick saves run side by side.
            profileRepository.editProfile(editProfileUserData).collectLatest { resultEditProfileResponse ->
                when (resultEditProfileResponse) {
                    is Result.Success -> {
                        // May be null, in which case the persisted name and avatar below are both
                        // null.
                        val profileData = resultEditProfileResponse.data.data

                        // Only the three status fields change; updatedUserAvatarUrl and
                        // existingUserData carry over.
                        mutableUiState.update {
                            it.copy(
                                editSuccess = true,
                                loading = false,
                                error = null
                            )
                        }

                        // Built from the server response rather than the submitted data, so the
                        // stored values are those the server returned.
                        val nostraUserData = NostraUserPersistentDataModel(profileData?.displayName, profileData?.avatar)
                        val encodeUserData = ObjectSerializer.serialize(NostraUserPersistentDataModel.serializer(), nostraUserData)
                        // Serialized string is stored in the login preferences under the
                        // "user_data" name, where other screens can read the current user.
                        NostraSharedPreferences.getLoginPreference().putValue(encodeUserData, "user_data")

                        // The application object serves as the Context, so the toast does not
                        // depend on an activity being alive.
                        Toast.makeText(NostraAppProvider.getApp() as NostraApplication, R.string.txt_profile_edit_success, Toast.LENGTH_SHORT).show()
                    }
                    is Result.Error -> {
                        // If error or its message is null, toString() turns it into the text
                        // "null"; the state's error field reads a different path,
                        // data?.error?.msg.
                        Toast.makeText(NostraAppProvider.getApp() as NostraApplication, resultEditProfileResponse.error?.message.toString(), Toast.LENGTH_SHORT).show()
                        mutableUiState.update {
                            it.copy(
                                editSuccess = false,
                                loading = false,
                                error = resultEditProfileResponse.data?.error?.msg
                            )
                        }
                    }
                    is Result.Loading -> {
                        // Clears any earlier error and success flag so the UI shows only progress.
                        mutableUiState.update {
                            it.copy(
                                editSuccess = false,
                                loading = true,
                                error = null
                            )
                        }
                    }
                }
            }
        }
    }

    /** Keeps the profile handed over by the profile screen, used to prefill and as save fallback. */
    fun provideExistingUserData(editProfileUserData: EditProfileUserData) {
        mutableUiState.update { it.copy(existingUserData = editProfileUserData) }
    }

    /** A picked and cropped avatar is uploaded right away; the state then holds its URL. */
    fun onAvatarSelected(uri: Uri) = updateProfilePicture(uri)

    /** Saves the edited profile. */
    fun saveProfile(editProfileUserData: EditProfileUserData) = editProfile(editProfileUserData)

    /**
     * Uploads the image at uri and publishes its URL; it does not set editSuccess, so a finished
     * upload is not mistaken for a saved profile.
     */
    fun updateProfilePicture(uri: Uri) {
        viewModelScope.launch {
            profileRepository.updateProfilePicture(imageUri = uri).collectLatest { resultEditProfileResponse ->
                when (resultEditProfileResponse) {
                    is Result.Success -> {
                        // Null here makes the fallback below take effect; if existingUserData was
                        // never provided, the URL becomes null.
                        val profileContext = resultEditProfileResponse.data.data

                        // Falls back to the avatar of the existing user data when the response has no URL
                        val updatedUserAvatarUrl = profileContext?.cdn_url ?: uiState.value.existingUserData?.userAvatar
                        mutableUiState.update {
                            it.copy(
                                editSuccess = false,
                                loading = false,
                                error = null
                            )
                        }
                        // Separate from the update above, so a collector may briefly see loading
                        // false with the old avatar URL.
                        mutableUiState.update {
                            it.copy(
                                updatedUserAvatarUrl = updatedUserAvatarUrl
                            )
                        }
                    }
                    is Result.Error -> {
                        // Same null handling as the save error branch: a missing message is shown
                        // as "null".
                        Toast.makeText(NostraAppProvider.getApp() as NostraApplication, resultEditProfileResponse.error?.message.toString(), Toast.LENGTH_SHORT).show()
                        mutableUiState.update {
                            it.copy(
                                editSuccess = false,
                                loading = false,
                                error = resultEditProfileResponse.data?.error?.msg
                            )
                        }
                    }
                    is Result.Loading -> {
                        mutableUiState.update {
                            it.copy(
                                editSuccess = false,
                                loading = true,
                                error = null
                            )
                        }
                    }
                }
            }
        }
    }
}
