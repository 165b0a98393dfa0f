/*
 * Drives the AI looks generation screen by holding a single GenerationProgressUiState in a
 * MutableStateFlow, exposed read-only, and moving it between GENERATING_LOOKS, SUCCESS and ERROR
 * as repository flows emit. onLoadMore asks the repository to regenerate looks for a draft and
 * passes the returned job id to checkForGenerationResult, which polls that job until it reports
 * completed avatars. A shared preference records GENERATING or GENERATED, and onTimerCompletes
 * reads it to decide whether to reveal results or restart the countdown. Avatars already shown are
 * kept, so each finished batch is appended without repeats.
 */
package com.cyvira.surface.art.generation.vm

import androidx.lifecycle.viewModelScope
import com.cyvira.common.data.surface_art.AiLooksGenerationState
import com.cyvira.common.data.surface_art.SurfaceArtAvatar
import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.common.sharedPreferences.AiLooksPreferences
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import com.cyvira.network.Result
import com.cyvira.surface.art.generation.data.model.AvatarContentState
import com.cyvira.surface.art.generation.data.model.AvatarGenerationStatus
import com.cyvira.surface.art.generation.data.model.GenerationProgressUiState
import com.cyvira.surface.art.generation.data.repository.AiLooksGenerationRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AiLooksGenerationViewModel(
    private val aiLooksGenerationRepository: AiLooksGenerationRepositoryImpl
) : BaseViewModel() {

    /**
     * The starting state sets a countdown ending 15 seconds after construction and shows three
     * placeholder avatars, with lastPosition 1.
     */
    private val uiState = MutableStateFlow(
        GenerationProgressUiState(
            endTime = 15000L + System.currentTimeMillis(),
            uiProgressState = AvatarContentState.GENERATING_LOOKS,
            shouldScroll = false,
            lastPosition = 1,
            avatars = listOf(SurfaceArtAvatar(), SurfaceArtAvatar(), SurfaceArtAvatar()),
            previouslyGeneratedAvatars = listOf(),
            trialsRemaining = 0,
            resetInHours = 0,
            showTrialsExhaustedDialog = false
        )
    )
    val uiStateFlow = uiState.asStateFlow()
    /**
     * Each call launches its own coroutine on the Default dispatcher and resets the progress state
     * before collecting the repository flow for this job id.
     */
    fun checkForGenerationResult(avatarGenerationJobId: String) {
        viewModelScope.launch(Dispatchers.Default) {
            uiState.update {
                it.copy(
                    uiProgressState = AvatarContentState.GENERATING_LOOKS
                )
            }
            aiLooksGenerationRepository.checkForAiLooksGenerationResult(avatarGenerationJobId).collect { result ->
                when(result){
                    is Result.Error -> {
                        uiState.update {
                            it.copy(
                                uiProgressState = AvatarContentState.ERROR
                            )
                        }
                    }
                    is Result.Loading -> {
                        uiState.update {
                            it.copy(
                                uiProgressState = AvatarContentState.GENERATING_LOOKS
                            )
                        }
                    }
                    is Result.Success -> {
                        // Results count as finished only when the status is COMPLETED and the
                        // avatar list is non-empty. A COMPLETED status with no avatars goes to the
                        // polling branch below.
                        if (result.data.data.status == AvatarGenerationStatus.COMPLETED && result.data.data.avatars.isNotEmpty()){
                            (NostraSharedPreferences.sharedLazy.value as AiLooksPreferences).setState(
                                AiLooksGenerationState.GENERATED)
                            // The filter uses equality against the avatars already shown. For
                            // example, if A and B were shown before and the server returns A, B
                            // and C, only C is kept.
                            val newAvatars = result.data.data.avatars.filter {
                                it !in uiStateFlow.value.previouslyGeneratedAvatars
                            }
                            // Both lists receive the same combined value, which replaces the
                            // placeholder avatars. Scrolling is requested to position 0.
                            uiState.update {
                                it.copy(
                                    uiProgressState = AvatarContentState.SUCCESS,
                                    shouldScroll = true,
                                    lastPosition = 0,
                                    avatars = it.previouslyGeneratedAvatars + newAvatars,
                                    previouslyGeneratedAvatars = it.previouslyGeneratedAvatars + newAvatars,
                                    trialsRemaining = result.data.data.trialsRemaining,
                                    resetInHours = result.data.data.resetInHours
                                )
                            }
                        } else {
                            // Poll again after the server-suggested delay until the looks are ready
                            val nextPing = result.data.data.nextPingInMs
                            // A nextPingInMs of zero or less ends polling and leaves the state as
                            // it was after the last emission.
                            if (nextPing > 0L) {
                                delay(nextPing)
                                // The next poll runs in a new coroutine while this collect keeps
                                // going. Each retry starts again from GENERATING_LOOKS.
                                checkForGenerationResult(avatarGenerationJobId)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the position of the item the user tapped, so a later state copy keeps it until a
     * success resets it to 0.
     */
    fun onItemClicked(position: Int){
        viewModelScope.launch {
            uiState.update {
                it.copy(lastPosition = position)
            }
        }
    }

    fun onLoadMore(draftId: String){
       // The preference is set to GENERATING before the request is sent. If the countdown ends
       // while looks are still being regenerated, onTimerCompletes restarts the timer instead of
       // showing success.
       viewModelScope.launch(Dispatchers.Default) {
           (NostraSharedPreferences.sharedLazy.value as AiLooksPreferences).setState(
               AiLooksGenerationState.GENERATING)
           uiState.update {
               it.copy(
                   uiProgressState = AvatarContentState.GENERATING_LOOKS
               )
           }

           aiLooksGenerationRepository.regenerateAiLooks(draftId).collect { result ->
               when(result){
                   is Result.Error -> {
                       uiState.update {
                           it.copy(
                               uiProgressState = AvatarContentState.ERROR
                           )
                       }
                   }
                   is Result.Loading -> {
                       uiState.update {
                           it.copy(
                               uiProgressState = AvatarContentState.GENERATING_LOOKS
                           )
                       }
                   }
                   is Result.Success -> {
                       // A null anywhere in this chain of nested fields produces ERROR instead of
                       // a poll.
                       val jobId = result.data.data?.featureResponse?.aiAvatarResponse?.avatarGenerationJobId
                       if (jobId != null) {
                           checkForGenerationResult(jobId)
                       } else {
                           uiState.update {
                               it.copy(
                                   uiProgressState = AvatarContentState.ERROR
                               )
                           }
                       }
                   }
               }
           }
       }
    }

    /**
     * Reads the persisted generation state rather than the flow. A result stored as GENERATED
     * therefore switches the screen to SUCCESS even if the current polling has not yet updated it.
     */
    fun onTimerCompletes() {
        viewModelScope.launch {
            val state = (NostraSharedPreferences.sharedLazy.value as AiLooksPreferences).getState()
            if (state == AiLooksGenerationState.GENERATED){
                uiState.update {
                    it.copy(
                        uiProgressState = AvatarContentState.SUCCESS,
                        shouldScroll = true,
                        lastPosition = 0
                    )
                }
            } else {
                // Pushes the deadline 15 seconds past now. For example, a timer finishing at
                // 100000 ms gets a new endTime of 115000 ms, and progress returns to
                // GENERATING_LOOKS.
                uiState.update {
                    it.copy(
                        endTime = System.currentTimeMillis() + 15000L,
                        uiProgressState = AvatarContentState.GENERATING_LOOKS,
                        shouldScroll = false
                    )
                }
            }
        }
    }

    /**
     * Unlike the other methods, this updates the state directly on the calling thread, with no
     * coroutine, copying the argument into showTrialsExhaustedDialog.
     */
    fun setRefreshing(isLoading: Boolean){
        uiState.update {
            it.copy(
                showTrialsExhaustedDialog = isLoading
            )
        }
    }
}
