package app.system

import android.view.View

/**
 * The system service [name] from the view's context; [message] is the error when the context
 * has none.
 */
fun View.systemServiceOf(name: String, message: String): Any =
    context.getSystemService(name) ?: throw NullPointerException(message)
