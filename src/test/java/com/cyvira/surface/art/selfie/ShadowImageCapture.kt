/*
 * Replaces CameraX's ImageCapture.takePicture in tests, writing the shared picture to the file
 * named in the options and then calling the saved callback on the caller's executor. face builds
 * the default picture, and tests can swap in another through picture.
 */
package com.cyvira.surface.art.selfie

import android.graphics.Bitmap
import android.net.Uri
import androidx.camera.core.ImageCapture
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.concurrent.Executor

/**
 * The phone's front camera for tests: CameraX finds no camera under Robolectric, so a capture
 * writes [picture] (as JPEG) to the file the app asked for and reports it saved.
 */
@Implements(ImageCapture::class)
class ShadowImageCapture {
    @Implementation
    fun takePicture(options: ImageCapture.OutputFileOptions, executor: Executor, callback: ImageCapture.OnImageSavedCallback) {
        // Only file-based output options are handled; !! fails for options that carry no file.
        val file = options.file!!
        file.parentFile?.mkdirs()
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        // The callback runs on the executor the app passed in, with the file's URI as the saved
        // location.
        executor.execute { callback.onImageSaved(ImageCapture.OutputFileResults(Uri.fromFile(file))) }
    }

    companion object {
        /** What the camera sees: by default a 600 px square with a 300 px face-sized block in the middle. */
        var picture: Bitmap = face(600, 300)

        fun face(size: Int, block: Int): Bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).apply {
            eraseColor(-1)
            // Centres the block: with size 600 and block 300, start is 150, so pixels 150 to 449
            // are painted in both directions.
            val start = (size - block) / 2
            for (x in start until start + block) for (y in start until start + block) setPixel(x, y, 0xFF886655.toInt())
        }
    }
}
