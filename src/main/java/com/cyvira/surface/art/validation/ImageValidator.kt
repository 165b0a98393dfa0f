/*
 * Checks an image for a single usable face with ML Kit face detection, taking either a Bitmap or a
 * camera Image with its rotation. Both detect methods turn the detector's callback task into a
 * suspend call through suspendCoroutine. They then run the same checks in order: any face, at most
 * one face above 50 px, that face above 170 px, head angles within 20 degrees, and the box inside
 * the frame. The first failed check picks the FaceScanError, and passing all of them yields
 * Success. The Image path also closes the Image on every exit once detection has run.
 */
package com.cyvira.surface.art.validation

import android.graphics.Bitmap
import android.media.Image

import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.cyvira.common.NostraLogger
import com.cyvira.surface.art.selfie.models.FaceScanError
import com.cyvira.surface.art.selfie.models.FaceScanResult

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ImageValidator() {
    /**
     * Created once in init and reused by both detect methods on every call.
     */
    private val faceDetector: FaceDetector

    init {
        val options = FaceDetectorOptions.Builder()
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
            .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
            .build()

        faceDetector = FaceDetection.getClient(options)
    }

    /**
     * Edges are compared inclusively, so for a 640-wide frame right = 640 counts as inside, while
     * left = -1 or right = 641 fails.
     */
    fun isFaceInsideImage(face: Face, imageWidth: Int, imageHeight: Int): Boolean {
        val boundingBox = face.boundingBox

        // Check if each corner of the bounding box is within the image dimensions
        val isInside = boundingBox.left >= 0 &&
                boundingBox.top >= 0 &&
                boundingBox.right <= imageWidth &&
                boundingBox.bottom <= imageHeight

        NostraLogger.log("FaceDirectionDetector", "Face Bounding Box: $boundingBox, Image Size: ${imageWidth}x${imageHeight}")
        return isInside
    }


    // Check if the face is frontal and within a threshold
    private fun isFaceFrontal(face: Face): Boolean {
        // The bounds are inclusive and apply to all three axes: X = 20 passes, and Y = -21 fails.
        val threshold = 20f
        val eulerX = face.headEulerAngleX
        val eulerY = face.headEulerAngleY
        val eulerZ = face.headEulerAngleZ

        val isFrontal = eulerX in (-threshold..threshold) &&
                eulerY in (-threshold..threshold) &&
                eulerZ in (-threshold..threshold)

        // Log the Euler angles for debugging
        NostraLogger.log("FaceDirectionDetector", "Face Euler angles: X=$eulerX, Y=$eulerY, Z=$eulerZ")

        return isFrontal
    }


    /**
     * Both sides must strictly exceed size: with size 170, a 200x180 box passes and a 200x170 box
     * fails on height.
     */
    private fun isFaceLargerThan(face: Face, size: Int): Boolean {
        val boundingBox = face.boundingBox
        val isFaceTooSmall = boundingBox.width() > size && boundingBox.height() > size
        return isFaceTooSmall
    }

    /**
     * Rotation 0 is passed, so the bitmap must already be upright; it is only read here and never
     * recycled.
     */
    suspend fun detectBitmap(bitmap: Bitmap?): FaceScanResult =
        suspendCoroutine { continuation ->
            NostraLogger.log("FaceDirectionDetector", "detectImage")
            if (bitmap == null) {
                continuation.resume(FaceScanResult.Error(FaceScanError.NO_IMAGE))
                return@suspendCoroutine
            }

            val mediaImage =
                InputImage.fromBitmap(bitmap, 0)

            val task = faceDetector.process(mediaImage)
            // Every branch resumes the continuation once and then returns, because a second resume
            // would throw.
            task.addOnSuccessListener { faces ->
                NostraLogger.log("FaceDirectionDetector", "Faces detected: ${faces.size}")

                if (faces.isEmpty()) {
                    continuation.resume(FaceScanResult.Error(FaceScanError.NO_FACE))
                    return@addOnSuccessListener
                }

                // Faces of 50 px or less on a side are dropped, so a 40x40 face beside a 200x200
                // one does not count as multiple.
                val facesMoreThan50 = faces.filter { face ->
                    isFaceLargerThan(face, 50)
                }

                // Two faces above 50 px reject the image even when only one is large, for example
                // 60x60 beside 300x300.
                if (facesMoreThan50.size > 1) {
                    continuation.resume(FaceScanResult.Error(FaceScanError.MULTIPLE_FACE))
                    return@addOnSuccessListener
                }


                val face = facesMoreThan50.firstOrNull()
                // Null means every detected face was 50 px or smaller; the remaining face must
                // also exceed 170 px on both sides.
                if (face == null || !isFaceLargerThan(face, 170)) {
                    continuation.resume(FaceScanResult.Error(FaceScanError.FACE_TOO_SMALL))
                    return@addOnSuccessListener

                }

                val isFaceStraight = isFaceFrontal(face)
                if (!isFaceStraight) {
                    continuation.resume(FaceScanResult.Error(FaceScanError.FACE_NOT_STRAIGHT))
                    return@addOnSuccessListener
                }

                // With rotation 0, the bitmap's own width and height are the frame the box is
                // checked against.
                if (!isFaceInsideImage(face, bitmap.width, bitmap.height)) {
                    continuation.resume(FaceScanResult.Error(FaceScanError.FACE_PARTIALLY_VISIBLE))
                    return@addOnSuccessListener
                }

                continuation.resume(FaceScanResult.Success)


            }.addOnFailureListener { exception ->

                continuation.resume(FaceScanResult.Error(FaceScanError.ERROR))
                // A detector failure becomes the generic ERROR; the exception itself is only
                // logged and is not returned.
                NostraLogger.log(
                    "FaceDirectionDetector", "Face detection failed: $exception"
                )
            }
        }

    /**
     * Used only to run the delayed close of a camera Image off the detector callback.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)

    /**
     * The caller hands over mediaImage; it is closed here on success, on detector failure and on
     * the rejection paths.
     */
    suspend fun detectMediaImage(mediaImage: Image?, rotationDegrees: Int): FaceScanResult {
        return suspendCoroutine { continuation ->
            NostraLogger.log("FaceDirectionDetector", "detectImage")
            // A null Image leaves nothing to close, so the method resumes at once.
            if (mediaImage == null) {
                continuation.resume(FaceScanResult.Error(FaceScanError.NO_IMAGE))
                return@suspendCoroutine
            }

            // The InputImage wraps the Image, so the Image stays open until the task's listeners
            // run and close it.
            val image: InputImage = InputImage.fromMediaImage(mediaImage, rotationDegrees)

            val task = faceDetector.process(image)
            task.addOnSuccessListener { faces ->
                NostraLogger.log("FaceDirectionDetector", "Faces detected: ${faces.size}")

                if (faces.isEmpty()) {
                    mediaImage.close()
                    continuation.resume(FaceScanResult.Error(FaceScanError.NO_FACE))
                    return@addOnSuccessListener
                }

                val facesMoreThan50 = faces.filter { face ->
                    isFaceLargerThan(
                        face,
                        50
                    )
                }

                if (facesMoreThan50.size > 1) {
                    mediaImage.close()
                    continuation.resume(FaceScanResult.Error(FaceScanError.MULTIPLE_FACE))
                    return@addOnSuccessListener
                }


                val face = facesMoreThan50.firstOrNull()
                if (face == null || !isFaceLargerThan(face, 170)) {
                    mediaImage.close()
                    continuation.resume(FaceScanResult.Error(FaceScanError.FACE_TOO_SMALL))
                    return@addOnSuccessListener

                }

                val isFaceStraight = isFaceFrontal(face)
                if (!isFaceStraight) {
                    mediaImage.close()
                    continuation.resume(FaceScanResult.Error(FaceScanError.FACE_NOT_STRAIGHT))
                    return@addOnSuccessListener
                }

                // Rotations of 90 or 270 (or -90) swap the sides: a 640x480 Image at 90 degrees is
                // checked against 480 wide by 640 tall.
                val isUpright = rotationDegrees % 180 == 0
                if (!isFaceInsideImage(face, if (isUpright) image.width else image.height, if (isUpright) image.height else image.width)) {
                    mediaImage.close()
                    continuation.resume(FaceScanResult.Error(FaceScanError.FACE_PARTIALLY_VISIBLE))
                    return@addOnSuccessListener
                }


                // On success the close runs about 50 ms later on a Default thread, so the caller
                // may get Success while the Image is still open and must not close it itself.
                scope.launch {
                    delay(50)
                    mediaImage.close()
                }

                continuation.resume(FaceScanResult.Success)


            }.addOnFailureListener { exception ->

                continuation.resume(FaceScanResult.Error(FaceScanError.ERROR))

                // The close comes after the resume, so the caller may already be running when the
                // Image is released.
                mediaImage.close()
                NostraLogger.log(
                    "FaceDirectionDetector", "Face detection failed: $exception"
                )

            }
        }
    }

}
