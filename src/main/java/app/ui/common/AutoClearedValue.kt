@file:JvmName("AutoClearedValueKt")

package app.ui.common

import androidx.fragment.app.Fragment

/** A fragment property that drops its value when the fragment's view is destroyed. */
fun <T : Any> Fragment.autoCleared(): AutoClearedValueDelegate<T> = AutoClearedValueDelegate(this)
