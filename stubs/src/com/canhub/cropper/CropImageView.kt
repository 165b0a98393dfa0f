// Stand-in for com.canhub.cropper:android-image-cropper (CropImageView), which the registry does
// not serve. Shows the image and crops it: the whole image, or its centred part of the set aspect
// ratio when the ratio is fixed; the result is written to the output URI and reported to the
// listener on the main thread.
package com.canhub.cropper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.ImageView
import java.util.concurrent.Executors

class CropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ImageView(context, attrs) {

    fun interface OnCropImageCompleteListener {
        fun onCropImageComplete(view: CropImageView, result: CropResult)
    }

    /** Outcome of a crop: the written image, or the error that stopped it. */
    open class CropResult(
        val originalUri: Uri?,
        val uriContent: Uri?,
        val error: Exception?,
        val cropRect: android.graphics.Rect?
    ) {
        val isSuccessful: Boolean get() = error == null
    }

    enum class RequestSizeOptions {
        NONE,
        SAMPLING,
        RESIZE_INSIDE,
        RESIZE_FIT,
        RESIZE_EXACT
    }

    private var imageUri: Uri? = null
    private var bitmap: Bitmap? = null
    private var aspectRatioX = 1
    private var aspectRatioY = 1
    private var fixedAspectRatio = false
    private var listener: OnCropImageCompleteListener? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    fun setOnCropImageCompleteListener(listener: OnCropImageCompleteListener?) {
        this.listener = listener
    }

    /** Loads the image at [uri] in the background and shows it. */
    fun setImageUriAsync(uri: Uri?) {
        imageUri = uri
        if (uri == null) {
            bitmap = null
            setImageDrawable(null)
            return
        }
        // The whole image is decoded at full size with no sampling, and a failed load just leaves
        // the view empty.
        executor.execute {
            val loaded = try {
                context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                null
            }
            mainHandler.post {
                bitmap = loaded
                setImageBitmap(loaded)
            }
        }
    }

    fun setAspectRatio(aspectRatioX: Int, aspectRatioY: Int) {
        this.aspectRatioX = aspectRatioX
        this.aspectRatioY = aspectRatioY
    }

    fun setFixedAspectRatio(fixedAspectRatio: Boolean) {
        this.fixedAspectRatio = fixedAspectRatio
    }

    /**
     * Crops the shown image, scales it to fit inside reqWidth x reqHeight (0 keeps the size) and
     * writes it to [customOutputUri] in [saveCompressFormat].
     */
    fun croppedImageAsync(
        saveCompressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
        saveCompressQuality: Int = 90,
        reqWidth: Int = 0,
        reqHeight: Int = 0,
        options: RequestSizeOptions = RequestSizeOptions.RESIZE_INSIDE,
        customOutputUri: Uri? = null
    ) {
        val source = bitmap
        val original = imageUri
        executor.execute {
            val result = try {
                requireNotNull(source) { "No image to crop" }
                requireNotNull(customOutputUri) { "No output uri" }
                var left = 0
                var top = 0
                var width = source.width
                var height = source.height
                // No crop window can be moved or resized, and the ratio counts only when it is
                // fixed. For example, 400x300 at 1:1 gives left 50 and a 300x300 crop.
                if (fixedAspectRatio && aspectRatioX > 0 && aspectRatioY > 0) {
                    if (width * aspectRatioY > height * aspectRatioX) {
                        val newWidth = height * aspectRatioX / aspectRatioY
                        left = (width - newWidth) / 2
                        width = newWidth
                    } else {
                        val newHeight = width * aspectRatioY / aspectRatioX
                        top = (height - newHeight) / 2
                        height = newHeight
                    }
                }
                var cropped = Bitmap.createBitmap(source, left, top, width, height)
                // Every option other than NONE acts like RESIZE_INSIDE here: the crop only shrinks
                // to fit within the size and is never enlarged or stretched to it.
                if (options != RequestSizeOptions.NONE && reqWidth > 0 && reqHeight > 0 &&
                    (cropped.width > reqWidth || cropped.height > reqHeight)
                ) {
                    val scale = minOf(reqWidth.toFloat() / cropped.width, reqHeight.toFloat() / cropped.height)
                    cropped = Bitmap.createScaledBitmap(
                        cropped, (cropped.width * scale).toInt().coerceAtLeast(1),
                        (cropped.height * scale).toInt().coerceAtLeast(1), true
                    )
                }
                context.contentResolver.openOutputStream(customOutputUri)?.use { out ->
                    cropped.compress(saveCompressFormat, saveCompressQuality, out)
                } ?: error("Cannot write $customOutputUri")
                CropResult(original, customOutputUri, null, android.graphics.Rect(left, top, left + width, top + height))
            } catch (e: Exception) {
                CropResult(original, null, e, null)
            }
            mainHandler.post { listener?.onCropImageComplete(this, result) }
        }
    }

    private companion object {
        val executor = Executors.newSingleThreadExecutor()
    }
}
