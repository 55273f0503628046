/*
 * Stand-in for androidx.core.view.WindowCompat and WindowInsetsControllerCompat (AndroidX Core):
 * the light status and navigation bar appearance, handed on to the platform's
 * WindowInsetsController of the window.
 */
package androidx.core.view

import android.view.View
import android.view.Window
import android.view.WindowInsetsController

object WindowCompat {
    @JvmStatic
    fun getInsetsController(window: Window, view: View): WindowInsetsControllerCompat = WindowInsetsControllerCompat(window, view)
}

/**
 * The view argument is ignored here, whereas AndroidX's controller uses it to show and hide the
 * soft keyboard.
 */
@Suppress("UNUSED_PARAMETER")
class WindowInsetsControllerCompat(private val window: Window, view: View) {
    var isAppearanceLightStatusBars: Boolean
        get() = isSet(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
        set(value) = set(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, value)

    var isAppearanceLightNavigationBars: Boolean
        get() = isSet(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS)
        set(value) = set(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, value)

    private fun isSet(flag: Int): Boolean = ((window.insetsController?.systemBarsAppearance ?: 0) and flag) != 0

    private fun set(flag: Int, on: Boolean) {
        window.insetsController?.setSystemBarsAppearance(if (on) flag else 0, flag)
    }
}
