/*
 * Drives image review: validate decodes the chosen image off the main thread, runs face checks on
 * it and publishes the outcome as a new immutable state. Only this class writes the private flow.
 * The UI reads readOnlyUiState as it moves from NO_STATE to VALIDATING and then to
 * VALIDATION_SUCCESS or VALIDATION_ERROR. reset puts it back to NO_STATE and clears the error.
 * Face-scan errors become user-facing text through a map filled in init, and clearing the view
 * model cancels the validator's scope.
 */
package com.cyvira.surface.art.review.vm

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import androidx.lifecycle.viewModelScope

import com.cyvira.android.NostraApplication
import com.cyvira.common.NostraLogger
import com.cyvira.common.app.NostraAppProvider
import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.surface.art.review.models.AiLooksReviewUiState
import com.cyvira.surface.art.review.models.ReviewState
import com.cyvira.surface.art.selfie.models.FaceScanError
import com.cyvira.surface.art.selfie.models.FaceScanResult
import com.cyvira.surface.art.validation.ImageValidator

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AiLooksReviewViewModel : BaseViewModel() {
    private val uiState = MutableStateFlow(
        AiLooksReviewUiState(
            uiProgressState = ReviewState.NO_STATE,
            imageValidationProgress = 0f
        )
    )

    val readOnlyUiState: StateFlow<AiLooksReviewUiState> = uiState.asStateFlow()
    private val imageValidator = ImageValidator()
    /**
     * Holds the text stored in rejectedImageError for each face-scan failure, and is filled once
     * in init.
     */
    private val errorMessages = HashMap<FaceScanError, String>()

    init {
        errorMessages[FaceScanError.NO_FACE] = "No face detected"
        errorMessages[FaceScanError.MULTIPLE_FACE] = "Multiple faces detected"
        errorMessages[FaceScanError.FACE_TOO_SMALL] = "Face size not adequate"
        errorMessages[FaceScanError.FACE_NOT_STRAIGHT] = "Face is not straight"
        errorMessages[FaceScanError.FACE_PARTIALLY_VISIBLE] = "Face is not fully visible"

        errorMessages[FaceScanError.NO_IMAGE] = "No image"
        errorMessages[FaceScanError.ERROR] = "Error"
    }

    /**
     * Changes only the phase and the error message, so imageValidationProgress and
     * openRecommendedBottomSheet keep their values.
     */
    fun reset() {
        viewModelScope.launch {
            uiState.update { state ->
                state.copy(uiProgressState = ReviewState.NO_STATE, rejectedImageError = null)
            }
        }
    }

    fun validate(selectedImageUri: Uri) {
        // Runs on the IO dispatcher because opening the stream and decoding the bitmap block.
        viewModelScope.launch(Dispatchers.IO) {
            uiState.update { state -> state.copy(uiProgressState = ReviewState.VALIDATING) }
            var app = NostraAppProvider.getApp() as NostraApplication
            // If opening or decoding throws, the exception is printed and the image becomes null
            // instead of ending the coroutine.
            val image: Bitmap? = try {
                app.contentResolver
                    .openInputStream(selectedImageUri)
                    .use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            NostraLogger.log("sa_nostra", " validation review image " + image)
            // The null or decoded bitmap goes to the validator unchanged, so the validator decides
            // how a missing image is reported.
            val detection = imageValidator.detectBitmap(image)
            when (detection) {
                is FaceScanResult.Success -> {
                    uiState.update {
                        uiState.value.copy(
                            uiProgressState = ReviewState.VALIDATION_SUCCESS
                        )
                    }
                }

                is FaceScanResult.Error -> {
                    // If an error has no entry in errorMessages, get returns null and no rejection
                    // text is set.
                    uiState.update { state ->
                        state.copy(
                            uiProgressState = ReviewState.VALIDATION_ERROR,
                            rejectedImageError = errorMessages.get(detection.error)
                        )
                    }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The validator has its own coroutine scope, separate from viewModelScope, so it has to be
        // cancelled here.
        imageValidator.scope.cancel()
    }
}
