/*
 * Moves a view up or down with the finger and reports the offset while dragging and again on
 * release. All gesture state lives in Ref holders passed in by the creator, so that state is
 * shared with whoever holds the same refs. A down event records the start point and time. Move
 * events begin dragging only after more than 10 pixels of travel; after that they shift the view
 * and call onDrag. Up or cancel calls onRelease with the offset and an average speed, then clears
 * the refs.
 */
package app.feed.fullscreen

import android.view.MotionEvent
import android.view.View
import com.cyvira.community.presentation.ui.feed.fullScreenContent.FullScreenVideoCallback2
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class SwipeDismissTouchListener(
    private val isDraggingRef: Ref.BooleanRef,
    private val translationYRef: Ref.FloatRef,
    private val lastRawYRef: Ref.FloatRef,
    private val downRawYRef: Ref.FloatRef,
    private val downTimeRef: Ref.LongRef,
    private val onDrag: FullScreenVideoCallback2,
    private val onRelease: FullScreenVideoCallback2
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return when(event.actionMasked){
            MotionEvent.ACTION_DOWN -> {
                isDraggingRef.element = false
                translationYRef.element = 0f
                lastRawYRef.element = event.rawY
                downRawYRef.element = event.rawY
                downTimeRef.element = System.currentTimeMillis()
                // Returning false leaves the down event to the view's own touch handling, so a
                // touch that never becomes a drag is not consumed here.
                false
            }
            MotionEvent.ACTION_MOVE -> {
                // lastRawY is updated only while dragging, so the first dragging move carries all
                // travel since down. For example, a down at 500 with moves to 505 and then 512
                // starts the drag at 512 with deltaY 12 and translation 12.
                val deltaY = event.rawY - lastRawYRef.element
                if (!isDraggingRef.element && abs(event.rawY - downRawYRef.element) > 10f) {
                    isDraggingRef.element = true
                    // Once the gesture is a drag, the parent is asked not to intercept the rest of
                    // it.
                    v.parent.requestDisallowInterceptTouchEvent(true)
                }
                if (!isDraggingRef.element) return false
                translationYRef.element += deltaY
                v.translationY = translationYRef.element
                // Progress scales with distance in either direction and caps at 1: an offset of
                // -100 gives 0.5, and 300 gives 1.
                val progress = (abs(translationYRef.element) / 200f).coerceAtMost(1f)
                onDrag(translationYRef.element, progress)
                lastRawYRef.element = event.rawY
                true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!isDraggingRef.element) return false
                // Elapsed time is clamped to at least 1 ms so an instant release cannot divide by
                // zero. The speed is averaged over the whole gesture since down: 150 pixels in 300
                // ms gives 500 pixels per second.
                val elapsed = (System.currentTimeMillis() - downTimeRef.element).coerceAtLeast(1)
                // Velocity in pixels per second
                val velocityY = (translationYRef.element / elapsed) * 1000f
                onRelease(translationYRef.element, velocityY)
                // Clears the shared refs for the next gesture. The view's translationY is not
                // changed here.
                isDraggingRef.element = false
        translationYRef.element = 0f
        lastRawYRef.element = 0f
        downRawYRef.element = 0f
        downTimeRef.element = 0L
        true
    }
    else -> false
  }
 }
}
