package app.reports

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat

/** Hands every touch of the view to [detector] (swipes step the period) and lets the view scroll. */
class SwipeTouchListener(private val detector: GestureDetectorCompat, private val kind: Int) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        return false
    }
}
