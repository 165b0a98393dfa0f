package com.cyvira.chat.group.presentation.viewmodel

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.cyvira.chat.group.data.model.EditGroupRequest
import com.cyvira.chat.group.data.repository.GroupRepositoryImpl
import com.cyvira.chat.group.presentation.EditGroupUiState
import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.common.utils.media.MediaTypeDetector
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.MediaFileData
import com.cyvira.network.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds the edit and create screen state; every repository result is folded into one
 * EditGroupUiState exposed read-only as uiState.
 */
class EditGroupViewModel(private val repository: GroupRepositoryImpl) : BaseViewModel() {
    private val mutableUiState = MutableStateFlow(EditGroupUiState())
    val uiState = mutableUiState.asStateFlow()

    fun createNewGroup() {
        viewModelScope.launch {
            val groupName = uiState.value.updatedGroupName

            val groupMembers: ArrayList<String>? =
                uiState.value.groupDetails?.members?.map { it.id!! }?.let { ArrayList(it) }

            // Stops before calling the repository, and clears isLoading so a spinner from an
            // earlier call does not stay up.
            if (groupName == null || groupMembers == null) {
                mutableUiState.update {
                    it.copy(
                        isLoading = false,
                        error = ErrorResponse(
                            Failure.UnknownError,
                            "Group Name and Members are mandatory for Group Creation.",
                            null
                        )
                    )
                }
                return@launch
            }

            // Each emission from the flow replaces the loading and error fields, so the UI
            // reflects only the latest result.
            repository.createNewGroup(groupName, groupMembers).collect { result ->
                when (result) {
                    is Result.Success -> {
                        mutableUiState.update {
                            it.copy(
                                isLoading = false,
                                error = null,
                                groupDetails = result.data.data,
                                navigateToGroupDetails = true
                            )
                        }
                    }

                    is Result.Error -> {
                        mutableUiState.update {
                            it.copy(
                                isLoading = false,
                                error = result.error
                            )
                        }
                    }

                    is Result.Loading -> {
                        mutableUiState.update {
                            // Clearing error on Loading keeps a stale message from showing while a
                            // new request is in flight.
                            it.copy(isLoading = true, error = null)
                        }

                    }
                }
            }
        }
    }

    fun fetchGroupDetails(conversationId: String) {
        viewModelScope.launch {
            repository.fetchGroupDetails(conversationId).collect { result ->
                when (result) {
                    is Result.Success -> {
                        mutableUiState.update {
                            it.copy(
                                isLoading = false,
                                error = null,
                                groupDetails = result.data.data,
                            )
                        }
                    }

                    is Result.Error -> {
                        mutableUiState.update {
                            it.copy(
                                isLoading = false,
                                error = result.error
                            )
                        }
                    }

                    is Result.Loading -> {
                        mutableUiState.update {
                            it.copy(isLoading = true, error = null)
                        }
                    }
                }
            }
        }
    }

    fun updateGroupDetails(conversationId: String) {
        val updatedGroupPhoto = uiState.value.updatedGroupPhoto
        // Computed before the coroutine starts, so the request reflects the photo held in state
        // when this method is called, not when the coroutine runs.
        val mimeType = updatedGroupPhoto?.let { MediaTypeDetector.getMimeType(updatedGroupPhoto) }

        val editGroupRequest = EditGroupRequest.Companion(
            conversationId = conversationId,
            groupImageList = updatedGroupPhoto?.let {
                listOf(
                    MediaFileData(
                        filePath = Uri.parse(updatedGroupPhoto.path).toString(),
                        mimeType = mimeType
                    )
                )
            } ?: emptyList(),
            groupName = uiState.value.updatedGroupName ?: ""
        )
        viewModelScope.launch {
            // Falls back to the loaded group name; the error below is shown only when neither a
            // typed name nor loaded details with a name exist.
            val groupName = uiState.value.updatedGroupName
                ?: uiState.value.groupDetails?.groupName
            if (groupName == null) {
                mutableUiState.update {
                    it.copy(
                        isLoading = false,
                        error = ErrorResponse(
                            Failure.UnknownError,
                            "Group Details could not be changed.",
                            null
                        )
                    )
                }
                return@launch
            }
            repository.updateGroupDetails(editGroupRequest).collect { result ->
                when (result) {
                    is Result.Success -> {
                        mutableUiState.update {
                            it.copy(
                                isLoading = false,
                                error = null,
                                groupDetails = result.data.data,
                                groupUpdated = true
                            )
                        }
                    }

                    is Result.Error -> {
                        mutableUiState.update {
                            it.copy(
                                isLoading = false,
                                error = result.error
                            )
                        }
                    }

                    is Result.Loading -> {
                        mutableUiState.update {
                            it.copy(isLoading = true, error = null)
                        }
                    }
                }
            }
        }
    }

    fun updateGroupName(updatedGroupName: String) {
        val groupDetails = mutableUiState.value.groupDetails

        // Only a name that differs from the loaded one is stored, so typing the current name back
        // leaves any earlier edit in updatedGroupName.
        if (updatedGroupName != groupDetails?.groupName) {
            mutableUiState.update {
                it.copy(
                    updatedGroupName = updatedGroupName
                )
            }
        }
    }
}
