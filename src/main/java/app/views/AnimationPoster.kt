package app.views

import android.view.View
import androidx.core.view.ViewCompat

/** Runs an action on the view's next animation frame. */
object AnimationPoster {
    fun postOnAnimation(view: View, action: Runnable) = ViewCompat.postOnAnimation(view, action)
}
