/*
 * Loads blocked users page by page and unblocks them, publishing every step into one state flow.
 * getBlockedProfiles asks for the page after profilesLastPageNumber and appends its users.
 * unblockUser only raises unblockSuccess and leaves the list untouched. Both map the repository's
 * Loading, Error and Success emissions onto the shared isLoading and error fields the same way.
 * resetState returns to the initial value so paging can start again.
 */
package com.cyvira.userprofilev2.settings.presentation.blockedUsers.viewmodel

import androidx.lifecycle.viewModelScope
import com.cyvira.common.block.BlockUserRepositoryImpl
import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.network.Result
import com.cyvira.userprofilev2.profilehome.data.ProfileRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BlockedUsersViewModel(
    private val blockUserRepository: BlockUserRepositoryImpl,
    private val profileRepository: ProfileRepositoryImpl,
) : BaseViewModel() {
    /**
     * Starting at page 0 with hasNextPage true makes the first fetch request page 1.
     */
    private val profilesState = MutableStateFlow(
        BlockedProfilesUiState(
            blockedProfiles = emptyList(),
            unblockSuccess = false,
            profilesLastPageNumber = 0,
            hasNextPage = true,
            isLoading = false,
            error = null,
        ),
    )

    /** The screen state; the activity and its helpers may reset or trim it directly. */
    val uiState: MutableStateFlow<BlockedProfilesUiState> = profilesState

    /** Back to the first page with nothing loaded, so the next fetch starts over. */
    fun resetState() {
        profilesState.value = BlockedProfilesUiState(
            blockedProfiles = emptyList(),
            unblockSuccess = false,
            profilesLastPageNumber = 0,
            hasNextPage = true,
            isLoading = false,
            error = null,
        )
    }

    fun getBlockedProfiles() {
        // After a short page has arrived nothing more is fetched, until resetState sets
        // hasNextPage back to true.
        if (!uiState.value.hasNextPage) return
        viewModelScope.launch {
            profileRepository.getBlockedUsers(((uiState.value.profilesLastPageNumber)) + 1)
                .collectLatest { result ->
                    when (result) {
                        Result.Loading -> {
                            profilesState.update { it.copy(isLoading = true, error = null) }
                        }

                        is Result.Error -> {
                            // On error the loaded profiles and page number stay as they were, so
                            // calling again retries the same page.
                            profilesState.update { it.copy(isLoading = false, error = result.error) }
                        }

                        is Result.Success -> {
                            with(result.data) {
                                profilesState.update {
                                    // A page counts as full when its size equals pageSize. With
                                    // pageSize 20, a page of 20 keeps hasNextPage true and a page
                                    // of 13 ends paging. The stored page number comes from the
                                    // response, not from the request.
                                    it.copy(
                                        isLoading = false,
                                        error = null,
                                        profilesLastPageNumber = data.pageNo,
                                        blockedProfiles = it.blockedProfiles + data.blockedUsers,
                                        hasNextPage = data.blockedUsers.size == data.pageSize,
                                    )
                                }
                            }
                        }
                    }
                }
        }
    }

    fun unblockUser(userId: String) {
        viewModelScope.launch {
            blockUserRepository.unblockUser(userId).collectLatest { result ->
                when (result) {
                    Result.Loading -> {
                        profilesState.update { it.copy(isLoading = true, error = null) }
                    }

                    is Result.Error -> {
                        profilesState.update { it.copy(isLoading = false, error = result.error) }
                    }

                    is Result.Success -> {
                        // The unblocked user still remains in blockedProfiles. Here unblockSuccess
                        // stays true until resetState, the only place in this class that clears
                        // it.
                        profilesState.update { it.copy(isLoading = false, error = null, unblockSuccess = true) }
                    }
                }
            }
        }
    }
}
