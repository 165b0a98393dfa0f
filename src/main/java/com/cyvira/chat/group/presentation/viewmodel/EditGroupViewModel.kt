/*
 * Holds the state of a screen that either creates a new group or edits an existing group's name
 * and photo, and shows it as a read-only StateFlow over a private MutableStateFlow. The name and
 * photo setters only stage edits in that state. onSendInvite then chooses creation or update from
 * whether the loaded details carry a conversation id. Each repository call returns a flow that is
 * collected in viewModelScope: Loading sets isLoading and clears the error, Success stores the
 * server's details, and Error keeps the previous details next to the failure. Several public
 * functions are aliases that forward to the same method.
 */
package com.cyvira.chat.group.presentation.viewmodel

import com.cyvira.chat.group.data.model.GroupMember
import com.cyvira.chat.group.data.model.GroupDetails
import com.cyvira.network.NetworkRequestHandler
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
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

class EditGroupViewModel(private val repository: GroupRepositoryImpl) : BaseViewModel() {
    /**
     * Every change goes through update with copy, so each new state replaces the whole previous
     * one.
     */
    private val mutableUiState = MutableStateFlow(EditGroupUiState())
    val uiState = mutableUiState.asStateFlow()

    fun createNewGroup() {
        viewModelScope.launch {
            // Only an edited name counts here, and updateGroupName stores a name typed back to the
            // loaded one as null, so that case is treated as missing.
            val groupName = uiState.value.updatedGroupName

            // Member ids come from the loaded details; with no details or no member list this
            // stays null and creation is refused below, while an empty list is not null and
            // passes.
            val groupMembers: ArrayList<String>? =
                uiState.value.groupDetails?.members?.map { it.userId!! }?.let { ArrayList(it) }

            // The refusal is reported through the same error field that repository failures use,
            // and no loading state is shown.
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

            // collect suspends until the repository flow completes, so Loading, Success and Error
            // states are applied in the order they are emitted.
            repository.createNewGroup(groupName, groupMembers).collect { result ->
                when (result) {
                    is Result.Success -> {
                        mutableUiState.update {
                            // Success replaces the details with the server copy and raises
                            // navigateToGroupDetails for the screen to act on.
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
                            it.copy(isLoading = true, error = null)
                        }

                    }
                }
            }
        }
    }

    fun fetchGroupDetails(conversationId: String) {
        viewModelScope.launch {
            // The states are handled as for creation, except that success does not raise
            // navigateToGroupDetails, so loading details only refreshes the screen.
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
        // The request is built from the state at call time, before the coroutine starts, so edits
        // made after this call are not sent.
        val updatedGroupPhoto = uiState.value.updatedGroupPhoto
        // The MIME type is detected only when a new photo was picked; without one the request
        // carries an empty photo list.
        val mimeType = updatedGroupPhoto?.let { MediaTypeDetector.getMimeType(updatedGroupPhoto) }

        // The name falls back from the edited name to the loaded name and then to an empty string;
        // for example, a loaded name of Team with no edit sends Team.
        val editGroupRequest = EditGroupRequest(
            conversationId = conversationId,
            groupPhoto = updatedGroupPhoto?.let {
                listOf(
                    MediaFileData(
                        filePath = Uri.parse(updatedGroupPhoto.path).toString(),
                        mimeType = mimeType
                    )
                )
            } ?: emptyList(),
            updatedGroupName = uiState.value.updatedGroupName ?: uiState.value.groupDetails?.groupName ?: ""
        )
        viewModelScope.launch {
            // This repeats the fallback without the empty-string step, so the request is sent only
            // when an edited or loaded name exists.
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
                        // Like creation, a successful save stores the returned details and raises
                        // navigateToGroupDetails.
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
        // clears any earlier edit from updatedGroupName.
        mutableUiState.update {
            it.copy(
                updatedGroupName = updatedGroupName.takeIf { name -> name != groupDetails?.groupName }
            )
        }
    }

    /** The name typed for the group; kept only when it differs from the loaded name. */
    fun onGroupNameUpdate(updatedGroupName: String) = updateGroupName(updatedGroupName)

    /** The photo picked (and cropped) for the group, sent with the next save. */
    fun updateGroupPhoto(photo: Uri) {
        mutableUiState.update { it.copy(updatedGroupPhoto = photo) }
    }

    fun onGroupPhotoUpdate(photo: Uri) = updateGroupPhoto(photo)

    /** A new group starts from the members chosen on the add-participants screen. */
    fun preloadMembersToAdd(members: List<GroupMember>) {
        // This replaces any loaded details with a new GroupDetails holding only these members, so
        // every other field takes its constructor default and conversationId is whatever that
        // default is.
        mutableUiState.update { it.copy(groupDetails = GroupDetails(members = members)) }
    }

    /**
     * Creates the group (inviting its members) when it has no conversation yet, otherwise saves
     * the edited name and photo.
     */
    fun onSendInvite() {
        // isNullOrEmpty treats both a missing id and an empty id as a group still to be created.
        val conversationId = uiState.value.groupDetails?.conversationId
        if (conversationId.isNullOrEmpty()) createNewGroup() else updateGroupDetails(conversationId)
    }

    /**
     * saveGroup is an alias for onSendInvite, while saveGroupName skips the choice and always
     * updates the given conversation.
     */
    fun saveGroup() = onSendInvite()

    fun saveGroupName(conversationId: String) = updateGroupDetails(conversationId)

    companion object {
        // Each create call builds a new NetworkRequestHandler and repository and hands
        // construction to EditGroupViewModelFactory.
        val Factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                EditGroupViewModelFactory(GroupRepositoryImpl(NetworkRequestHandler())).create(modelClass)
        }
    }
}
