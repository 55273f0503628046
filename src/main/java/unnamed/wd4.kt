package unnamed

import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

/** Compose's Android PlatformTextInputMethodRequest: [a] is createInputConnection (see [ae4]). */
fun interface wd4 {
    fun a(outAttributes: EditorInfo): InputConnection
}
