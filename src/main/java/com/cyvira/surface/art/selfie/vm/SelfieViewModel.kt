/*
 * Runs the selfie screen's state. A single MutableStateFlow of SelfiePageUiState is exposed
 * read-only through uiState and is updated from coroutines on the IO dispatcher. Live camera
 * frames go through processImage, where the ImageValidator face check sets or clears errorPrompt.
 * A saved photo lands in imageFile, whose output options are built in init. onImageCaptured then
 * bakes the photo's Exif orientation into its pixels and publishes a FileProvider content URI as
 * selectedImageUri, which clear resets.
 */
package com.cyvira.surface.art.selfie.vm

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.viewModelScope
import com.cyvira.android.NostraApplication
import com.cyvira.common.NostraLogger
import com.cyvira.common.app.NostraAppProvider
import app.deferred.TaggedInvokable
import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.surface.art.selfie.SelfieCaptureAction
import com.cyvira.surface.art.selfie.extensions.rotateBitmap
import com.cyvira.surface.art.selfie.models.FaceScanError
import com.cyvira.surface.art.selfie.models.FaceScanResult
import com.cyvira.surface.art.selfie.models.ScanErrorPrompt
import com.cyvira.surface.art.selfie.models.SelfiePageUiState
import com.cyvira.surface.art.validation.ImageValidator
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SelfieViewModel : BaseViewModel() {

    // Written by the capture action (TaggedInvokable kind 16) as well.
    val pageState = MutableStateFlow(SelfiePageUiState())
    /**
     * Observers read state here; all writes go through pageState.
     */
    val uiState: StateFlow<SelfiePageUiState> = pageState.asStateFlow()

    @Suppress("UNCHECKED_CAST")
    val imageFile: File by lazy(SelfieCaptureAction(this, 1) as () -> File)

    /**
     * Its coroutine scope is cancelled in onCleared.
     */
    val imageValidator = ImageValidator()

    init {
        // Get reference to the Application directory to save temp image files
        val dir =
            (NostraAppProvider.getApp() as NostraApplication).getDir("camera_nostra", Context.MODE_PRIVATE)
        //check directory exist
        val threadFileDir = dir
        if (!threadFileDir.exists()) {
            threadFileDir.mkdir()
        }
        // Remove the directory together with any earlier captures
        dir.deleteRecursively()
        // The output options are built once from imageFile, so every capture made through this
        // ViewModel targets the same file.
        pageState.update {
            it.copy(outputFileOptions = ImageCapture.OutputFileOptions.Builder(imageFile).build())
        }
    }

    /**
     * Drops the picked image and resets the capture flag in one update, so observers never see
     * only one of the two changed.
     */
    fun clear() {
        viewModelScope.launch {
            pageState.update { state ->
                state.copy(selectedImageUri = null, onCaptureClick = false)
            }
        }
    }

    /**
     * A camera frame (non-null) gets the face check; null means the photo has been saved to
     * imageFile, which is then prepared for review.
     */
    fun onCaptureClick(image: ImageProxy?) {
        if (image != null) {
            processImage(image)
        } else {
            SelfieCaptureAction(this, 0).invoke()
        }
    }

    /**
     * The capture button: asks the camera preview to take the photo.
     */
    fun onHandleOnClickBottomBarAction(context: Context) {
        TaggedInvokable(16, this, context).invoke()
    }

    /**
     * Runs on the IO dispatcher because it decodes and re-encodes the full-size file. The URI is
     * still published when the Exif pass fails with an IOException, so observers then get the file
     * as the camera wrote it.
     */
    fun onImageCaptured(){
        viewModelScope.launch(Dispatchers.IO) {
            val file = imageFile
            try {
                //check file orientation and rotate image
                val exif = ExifInterface(file.absolutePath)
                val orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
                )
                var bitmap = BitmapFactory.decodeFile(file.absolutePath)
                // Map the Exif orientation to the transform passed to rotateBitmap
                val transform = when (orientation) {
                    ExifInterface.ORIENTATION_NORMAL -> 2
                    ExifInterface.ORIENTATION_ROTATE_180 -> 4
                    ExifInterface.ORIENTATION_FLIP_VERTICAL -> 3
                    ExifInterface.ORIENTATION_TRANSPOSE -> 6
                    ExifInterface.ORIENTATION_ROTATE_90 -> 5
                    ExifInterface.ORIENTATION_TRANSVERSE -> 8
                    ExifInterface.ORIENTATION_ROTATE_270 -> 7
                    else -> 1
                }
                if (orientation != ExifInterface.ORIENTATION_NORMAL) {
                    bitmap = bitmap.rotateBitmap(transform)
                }
                // Overwrites the capture in place at quality 100 with the upright pixels.
                FileOutputStream(file).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                }
                // The exif object still holds the tags read before the overwrite. Saving them onto
                // the new file with orientation reset to normal stops viewers from rotating the
                // already-upright image a second time.
                exif.setAttribute(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL.toString()
                )
                exif.saveAttributes()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            NostraLogger.debug("FilePath", "FilePath: " + file.path)
            NostraLogger.debug("FilePath", "FileAbsolutePath: " + file.absolutePath)
            NostraLogger.debug("FilePath", "FileCanonicalPath: " + file.canonicalPath)
            // getUriForFile throws IllegalArgumentException when the file is outside the
            // provider's configured paths, and that exception is not covered by the try above.
            val fileUri = FileProvider.getUriForFile(
                    NostraAppProvider.getApp() as NostraApplication,
                    "com.cyvira.android.fileProvider", file)
            NostraLogger.debug("FilePath", "FileContentUri: " + fileUri)
            NostraLogger.debug("FilePath", "FileContentUriPath: " + fileUri.path)

            // Observers of uiState receive the content URI here; clear() sets it back to null.
            pageState.update { state ->
                state.copy(
                    selectedImageUri = fileUri
                )
            }
        }
    }

    fun processImage(image: ImageProxy){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = imageValidator.detectMediaImage(image.image,image.imageInfo.rotationDegrees)

                when(result){
                    is FaceScanResult.Error -> {
                        // An error with no matching prompt maps to null, which clears any earlier
                        // prompt just as a success does.
                        val errorPrompt = when(result.error){
                            FaceScanError.NO_FACE -> ScanErrorPrompt.NoFaceFound
                            FaceScanError.MULTIPLE_FACE -> ScanErrorPrompt.MultipleFaces
                            FaceScanError.FACE_TOO_SMALL -> ScanErrorPrompt.FaceTooSmall
                            FaceScanError.FACE_NOT_STRAIGHT -> ScanErrorPrompt.FaceNotStraight
                            FaceScanError.FACE_PARTIALLY_VISIBLE -> ScanErrorPrompt.FacePartiallyVisible
                            else -> null
                        }
                        viewModelScope.launch(Dispatchers.IO) {
                            pageState.update {
                                it.copy(errorPrompt = errorPrompt)
                            }
                        }
                    }
                    is FaceScanResult.Success -> {
                        viewModelScope.launch(Dispatchers.IO) {
                            pageState.update {
                                it.copy(errorPrompt = null)
                            }
                        }
                    }
                }

            } catch (e: Throwable) {
                // Any failure, including one from the detector, is only logged and leaves the
                // current prompt unchanged.
                NostraLogger.error("sa_nostra", "processImage Error: $e")
            }
            // Closed after the try/catch, so the frame is released whether detection succeeded or
            // threw; the camera delivers no further frames until each one is closed.
            image.close()
        }
    }


    override fun onCleared() {
        super.onCleared()
        // The validator's scope is separate from viewModelScope, which the framework cancels on
        // its own, so it is stopped here.
        imageValidator.scope.cancel()
    }
}
