/*
 * Holds the crop screen's state in a StateFlow, crop outcomes as one-shot SharedFlow events, and
 * the image history in a stack. Every image enters through setCurrentImage, which pushes it and
 * recomputes canUndo. downloadImageFromUrl fetches and decodes a remote image, saves it as a JPEG
 * file, resets the history, then makes that file current. handleCropResult turns listener
 * callbacks into Success or Error events.
 */
package com.cyvira.common.image_crop

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvira.common.NostraLogger
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel for NostraImageCropActivity.
 *
 * Manages:
 * - Crop operation state and results
 * - Undo functionality for crop operations
 * - Image state for cropping
 */
class NostraImageCropViewModel : ViewModel() {

    data class UiState(
        val currentImageUri: Uri? = null,
        val isLoading: Boolean = false,
        val errorMessage: String? = null,
        val canUndo: Boolean = false
    )

    sealed class Result {
        data class Success(val uri: Uri) : Result()
        /**
         * Error has no fields, so every instance is equal to every other and shares one constant
         * hash code.
         */
        class Error : Result() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Result.Error) return false
                return true
            }
            override fun hashCode(): Int = 806918157
            override fun toString(): String = "Error(message=Failed to crop image)"
        }
    }

    /**
     * Changes go through update, which applies each change atomically even when the download runs
     * on an IO thread.
     */
    val uiState = MutableStateFlow(UiState())
    val uiStateFlow: StateFlow<UiState> = uiState.asStateFlow()

    /**
     * With no replay or buffer, emit waits for current collectors, and an event sent while nobody
     * collects is lost.
     */
    private val _cropEvents = MutableSharedFlow<Result>()
    val cropResults: SharedFlow<Result> = _cropEvents.asSharedFlow()

    /**
     * The newest image is on top; the stack holds every image set since the last clear.
     */
    @JvmField
    val undoStack = java.util.Stack<Uri>()

    /** Forgets every earlier image, so the next one set starts a new history. */
    fun clearUndoStack() {
        undoStack.clear()
    }

    fun setCurrentImage(uri: Uri) {
        // For example, the first image gives size 1 and canUndo false, and the next image gives
        // size 2 and canUndo true.
        undoStack.push(uri)
        uiState.update {
            it.copy(currentImageUri = uri, canUndo = undoStack.size > 1)
        }
    }

    /**
     * Emits a crop result event: success only when a cropped image URI is present.
     */
    fun handleCropResult(success: Boolean, uri: Uri?) {
        // Launched because emit suspends and the crop callback cannot.
        viewModelScope.launch {
            if (success && uri != null) {
                _cropEvents.emit(Result.Success(uri))
            } else {
                _cropEvents.emit(Result.Error())
            }
        }
    }

    /**
     * Downloads an image from an HTTP/HTTPS URL into the given directory.
     */
    suspend fun downloadImageFromUrl(url: String, outputDir: File) {
        uiState.update { it.copy(isLoading = true) }
        // Network, decoding and file writing all run on the IO dispatcher.
        withContext(Dispatchers.IO) {
            try {
                val bitmap = URL(url).openConnection()
                    as HttpURLConnection
                bitmap.doInput = true
                bitmap.connect()
                val inputStream = bitmap.inputStream
                // A response that is not a decodable image yields null here rather than an
                // exception.
                val bmp = BitmapFactory.decodeStream(inputStream)
                inputStream.close()
                if (bmp == null) {
                    uiState.update {
                        it.copy(isLoading = false,
                            errorMessage = "Failed to decode image from URL")
                    }
                    // Leaves without touching the history, so the previous image stays current.
                    return@withContext
                }
                // A random name keeps each download from overwriting an earlier one.
                val file = File(outputDir, "${UUID.randomUUID()}.jpg")
                val uri = Uri.fromFile(file)
                file.outputStream().use { out ->
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    out.flush()
                }
                uiState.update { it.copy(isLoading = false) }
                // Clearing first makes the downloaded image start a new history with canUndo
                // false.
                undoStack.clear()
                setCurrentImage(uri)
            } catch (e: Exception) {
                // This also catches a URL whose connection is not HTTP, since the cast above then
                // throws.
                NostraLogger.error(TAG, "Failed to download image: ${e.message}")
                uiState.update {
                    it.copy(isLoading = false,
                        errorMessage = "Failed to download image: ${e.message}")
                }
            }
        }
    }

    companion object {
        private const val TAG = "NostraImageCropViewModel"
    }
}
