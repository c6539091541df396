@file:JvmName("AutoClearedValueKt")

package app.ui.common

import androidx.fragment.app.v_2

/** A fragment property that drops its value when the fragment's view is destroyed. */
fun <T : Any> v_2.autoCleared(): AutoClearedValueDelegate<T> = AutoClearedValueDelegate(this)
