/*
 * Holds the state of a full-screen avatar viewer and runs delete and profile-picture actions
 * through the repository. The screen fills the state with setScreenData, moves the shown item with
 * setCurrentIndex and reads state, while one-off messages such as error and success toasts go out
 * through effects. Each action collects a repository flow of Result values. Loading sets
 * isActionInProgress to true, Error clears it and emits an error effect, and Success applies the
 * action's own change. Uploading a picture chains into updateProfilePicture, which on success also
 * stores the new display name and photo in login preferences.
 */
package com.cyvira.surface.art.fullscreen.vm

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.cyvira.common.data.surface_art.AiLooksFullScreenSource
import com.cyvira.common.data.surface_art.SurfaceArtFullScreenData
import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import com.cyvira.common.utils.NostraUserPersistentDataModel
import com.cyvira.network.Result
import com.cyvira.network.utils.ObjectSerializer
import com.cyvira.surface.art.commons.data.repository.AiLooksRepositoryImpl
import com.cyvira.surface.art.fullscreen.models.AiLooksFulscreenUiEffect
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AiLooksFullScreenViewModel(
    private val repository: AiLooksRepositoryImpl,
) : BaseViewModel() {
    /**
     * Starts with no avatars and the generation source until setScreenData replaces them. Every
     * change goes through update, so concurrent edits from different coroutines are not lost.
     */
    private val mutableState: MutableStateFlow<AiLooksFullScreenUiState> =
        MutableStateFlow(
            AiLooksFullScreenUiState(
                emptyList(),
                AiLooksFullScreenSource.AI_LOOKS_GENERATION,
                0,
                0,
                true,
                false,
                false,
                false,
            )
        )
    val state: StateFlow<AiLooksFullScreenUiState> = mutableState.asStateFlow()

    /**
     * Has no replay and no buffer, so emit suspends until each current collector has taken the
     * effect. An effect emitted while nothing collects is dropped.
     */
    private val mutableEffects: MutableSharedFlow<AiLooksFulscreenUiEffect> = MutableSharedFlow()
    val effects: SharedFlow<AiLooksFulscreenUiEffect> = mutableEffects.asSharedFlow()

    /**
     * Replaces only avatars, source, currentIndex and lastPageNumber. The flags keep their current
     * values.
     */
    fun setScreenData(screenData: SurfaceArtFullScreenData) {
        viewModelScope.launch {
            mutableState.update { state ->
                state.copy(
                    avatars = screenData.avatars,
                    source = screenData.source,
                    currentIndex = screenData.currentIndex,
                    lastPageNumber = screenData.lastPageNumber,
                )
            }
        }
    }

    /**
     * Writes showDeleteConfirmationDialog, not isActionInProgress. deleteCurrentAvatar passes
     * false to close the confirmation dialog before the delete starts.
     */
    fun setActionInProgress(isInProgress: Boolean) {
        mutableState.update { state ->
            state.copy(
                showDeleteConfirmationDialog = isInProgress
            )
        }
    }

    fun setCurrentIndex(index: Int) {
        mutableState.update { state -> state.copy(currentIndex = index) }
    }

    fun deleteCurrentAvatar() {
        viewModelScope.launch {
            // getOrNull returns null for an index outside the list. So an empty list, a stale
            // index or an avatar without an id ends the delete with no state change.
            val avatar = state.value.avatars.getOrNull(state.value.currentIndex)
            val id = avatar?.id ?: return@launch
            setActionInProgress(false)
            repository.deleteAvatar(id).collect { result ->
                when (result) {
                    is Result.Error -> {
                        mutableEffects.emit(AiLooksFulscreenUiEffect.Error(result.error?.message))
                        mutableState.update { state ->
                            state.copy(isActionInProgress = false)
                        }
                    }

                    Result.Loading -> {
                        mutableState.update { state ->
                            state.copy(isActionInProgress = true)
                        }
                    }

                    is Result.Success -> {
                        // Removes every avatar with the deleted id and steps the index back one.
                        // For example, deleting at index 3 then shows index 2, and deleting at
                        // index 0 keeps index 0, which is the next item or an empty list.
                        mutableState.update { state ->
                            state.copy(
                                avatars = state.avatars.filter { it.id != id },
                                currentIndex = if (state.currentIndex > 0) state.currentIndex - 1 else 0,
                                isActionInProgress = false,
                                isAvatarListModified = true
                            )
                        }
                        // Emitted only after the state already holds the shorter list, so a
                        // collector reacting to the toast sees the updated avatars.
                        mutableEffects.emit(AiLooksFulscreenUiEffect.DeleteSuccessToast)
                    }
                }

            }
        }
    }

    fun uploadProfilePicture(imageUri: Uri) {
        viewModelScope.launch {
            // The collected flow drives isActionInProgress for the upload phase. The update phase
            // runs in a separate coroutine started from the Success branch.
            repository.uploadProfilePicture(imageUri).collect { result ->
                when (result) {
                    is Result.Error -> {
                        mutableState.update { state ->
                            state.copy(isActionInProgress = false)
                        }
                        mutableEffects.emit(AiLooksFulscreenUiEffect.Error(result.error?.message))
                    }

                    Result.Loading -> {
                        mutableState.update { state ->
                            state.copy(isActionInProgress = true)
                        }
                    }

                    is Result.Success -> {
                        // Only a non-null cdn_url starts updateProfilePicture. That call launches
                        // its own coroutine, and isActionInProgress is not cleared in this branch.
                        val imageUrl = result.data.data?.cdn_url
                        imageUrl?.let { updateProfilePicture(imageUrl) }
                    }
                }
            }
        }
    }

    fun updateProfilePicture(imageUrl: String) {
        viewModelScope.launch {
            repository.updateProfilePicture(imageUrl).collect { result ->
                when (result) {
                    is Result.Error -> {
                        mutableState.update { state ->
                            state.copy(isActionInProgress = false)
                        }
                        mutableEffects.emit(AiLooksFulscreenUiEffect.Error(result.error?.message))
                    }

                    Result.Loading -> {
                        mutableState.update { state ->
                            state.copy(isActionInProgress = true)
                        }
                    }

                    is Result.Success -> {
                        // The flag is cleared before the success toast is emitted, so the screen
                        // is no longer busy when the toast appears.
                        mutableState.update { state ->
                            state.copy(isActionInProgress = false)
                        }
                        mutableEffects.emit(AiLooksFulscreenUiEffect.SetDpSuccessToast)

                        // Builds the stored user record from the response's display name and
                        // avatar. Either value is null when the response carries no data.
                        val userData = NostraUserPersistentDataModel(
                            userDisplayName = result.data.data?.displayName,
                            userPhoto = result.data.data?.avatar,
                        )
                        val jsonString = ObjectSerializer.serialize(
                            NostraUserPersistentDataModel.serializer(),
                            userData
                        )
                        // Saves the serialized record under the key "user_data" in the login
                        // preference store.
                        NostraSharedPreferences.getLoginPreference()
                            .putValue(jsonString, "user_data")
                    }
                }
            }
        }
    }
}
