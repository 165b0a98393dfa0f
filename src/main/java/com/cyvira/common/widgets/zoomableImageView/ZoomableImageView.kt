/*
 * Custom image view that feeds every touch event to a pinch detector, a tap and scroll detector,
 * and its own drag tracking. Pinching scales zoomMatrix around the fingers, and applyZoom switches
 * the view to the MATRIX scale type while zoomed, then puts the original scale type back at 1x.
 * Scrolling pans the matrix only while zoomed. At 1x, a drag of more than 24 px vertically moves
 * the whole view through translationX/Y and reports the offsets to the drag callbacks. A double
 * tap resets both zoom and translation.
 */
package com.cyvira.common.widgets.zoomableImageView

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView that zooms with a pinch (1x to 4x) and pans while zoomed. Unzoomed, a single tap
 * goes to the single-tap listener and a drag moves the image, reported to the drag listeners;
 * releasing after a drag reports the total offset.
 */
class ZoomableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    /**
     * Zoom factor relative to the fitted image, kept within 1..4 by onScale; 1 means unzoomed and
     * enables the drag handling.
     */
    private var currentScale = 1f
    private val zoomMatrix = Matrix()
    /**
     * Scale type that was in use before zooming began; it is put back when zoom returns to 1 and
     * is null while unzoomed.
     */
    private var fittedScaleType: ScaleType? = null
    private var onDrag: ((Float, Float) -> Unit)? = null
    private var onRelease: ((Float, Float) -> Unit)? = null
    private var onSingleTap: (() -> Unit)? = null
    /**
     * Screen coordinates (rawX/rawY) of the touch-down. View-local coordinates would shift as the
     * drag moves the view itself through translation, so screen coordinates keep the offsets
     * correct.
     */
    private var dragStartX = 0f
    private var dragStartY = 0f
    /**
     * Becomes true once the vertical move passes DRAG_SLOP and stays true until the finger lifts,
     * even if the move later shrinks below the slop.
     */
    private var isDragging = false

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Example: at 3.5x, a detector factor of 1.5 would give 5.25, which is clamped to 4,
            // so the matrix grows only by 4/3.5, about 1.14; at the limit the factor is 1.
            val newScale = (currentScale * detector.scaleFactor).coerceIn(MIN_SCALE, MAX_SCALE)
            val factor = newScale / currentScale
            currentScale = newScale
            // On the first pinch from the fitted state, the matrix the view computed for that
            // scale type is copied, so zooming starts from the image as shown instead of jumping
            // to an unscaled draw; this also drops any pan left from an earlier zoom.
            if (scaleType != ScaleType.MATRIX) {
                fittedScaleType = scaleType
                zoomMatrix.set(imageMatrix)
            }
            // Scaling about the focus point keeps the spot between the fingers fixed on screen.
            zoomMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            applyZoom()
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            onSingleTap?.invoke()
            // The tap counts as consumed only when a listener is set.
            return onSingleTap != null
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            resetZoom()
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (currentScale > MIN_SCALE) {
                // distanceX/Y are the previous position minus the current one, so negating them
                // moves the image with the finger.
                zoomMatrix.postTranslate(-distanceX, -distanceY)
                applyZoom()
                return true
            }
            // Unzoomed scrolls are left to the drag handling in onTouchEvent.
            return false
        }
    })

    fun setDragListeners(onDrag: (Float, Float) -> Unit, onRelease: (Float, Float) -> Unit) {
        this.onDrag = onDrag
        this.onRelease = onRelease
    }

    fun setOnSingleTapListener(listener: () -> Unit) {
        onSingleTap = listener
    }

    /** Back to the unzoomed image. */
    fun resetZoom() {
        currentScale = MIN_SCALE
        zoomMatrix.reset()
        // Clearing translation also undoes the offset of any drag still under way.
        translationX = 0f
        translationY = 0f
        applyZoom()
    }

    private fun applyZoom() {
        // At 1x an identity matrix is set and the remembered scale type is restored, so the view
        // fits the image again by itself.
        if (currentScale <= MIN_SCALE) {
            imageMatrix = Matrix()
            fittedScaleType?.let { scaleType = it }
            fittedScaleType = null
            return
        }
        // With MATRIX the view draws the image through imageMatrix exactly as given.
        scaleType = ScaleType.MATRIX
        imageMatrix = zoomMatrix
        invalidate()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Both detectors see every event before the drag logic runs.
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // Drag tracking runs only unzoomed, with one finger and no pinch under way.
        if (currentScale <= MIN_SCALE && !scaleDetector.isInProgress && event.pointerCount == 1) {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    dragStartX = event.rawX
                    dragStartY = event.rawY
                    isDragging = false
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = event.rawX - dragStartX
                    val dy = event.rawY - dragStartY
                    // Example: dx 40 and dy 10 start no drag; at dy 30 the drag starts and the
                    // view moves by (40, 30), horizontal offset included.
                    if (isDragging || Math.abs(dy) > DRAG_SLOP) {
                        isDragging = true
                        translationX = dx
                        translationY = dy
                        onDrag?.invoke(dx, dy)
                    }
                }
                // Lifting or cancelling puts the view back in place and reports the final offset,
                // but only if a drag had started.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (isDragging) {
                        val dx = event.rawX - dragStartX
                        val dy = event.rawY - dragStartY
                        isDragging = false
                        translationX = 0f
                        translationY = 0f
                        onRelease?.invoke(dx, dy)
                    }
                }
            }
        }
        // Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture
        // coming to this view and its detectors.
        return true
    }

    private companion object {
        const val MIN_SCALE = 1f
        const val MAX_SCALE = 4f
        /**
         * In pixels, since it is compared with differences of rawY.
         */
        const val DRAG_SLOP = 24f
    }
}
