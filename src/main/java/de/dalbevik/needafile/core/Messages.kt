/*
 * Moves work between threads and gives the user feedback. inBackground moves work off the main
 * thread and runOnMainThread brings results back; both decide by isMainThread. Toasts always go
 * through runOnMainThread, so they can be requested from any thread.
 */
package de.dalbevik.needafile.core

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import de.dalbevik.needafile.R
import kotlin.concurrent.thread

fun isMainThread(): Boolean =
    Looper.getMainLooper().isCurrentThread

fun Context.toast(msg: String, length: Int = Toast.LENGTH_SHORT) =
    runOnMainThread {
        val activity = this as? Activity
        // A plain context always shows the toast; an activity that is finishing or destroyed gets
        // none.
        if (activity == null || (!activity.isFinishing && !activity.isDestroyed)) {
            Toast.makeText(this, msg, length).show()
        }
    }

fun Context.toast(id: Int, length: Int = Toast.LENGTH_SHORT) =
    toast(getString(id), length)

fun Context.showError(msg: String) =
    toast(getString(R.string.error, msg), Toast.LENGTH_LONG)

fun Context.showError(t: Throwable) {
    showError(t.localizedMessage ?: t.toString())
}

fun Activity.hideKeyboard() =
    runOnMainThread {
        val view = currentFocus
        val imm = getSystemService(InputMethodManager::class.java)
        // When nothing has focus, the decor view's window token is used, so the keyboard still
        // closes.
        imm?.hideSoftInputFromWindow((view ?: window.decorView).windowToken, 0)
        view?.let { it.clearFocus() }
    }

// work requested on the main thread is moved to a new thread
fun inBackground(callback: () -> Unit) {
    if (isMainThread()) {
        thread(isDaemon = true, block = callback)
    } else {
        // Off the main thread the callback runs synchronously, so the caller waits for it.
        callback()
    }
}

/**
 * Created on first use and bound to the main looper, so posting works from any thread.
 */
private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

fun runOnMainThread(callback: () -> Unit) {
    if (isMainThread()) {
        callback()
    } else {
        mainHandler.post { callback() }
    }
}

fun Context.copyToClipboard(text: String) {
    // Without a clipboard service nothing is copied and no toast appears.
    val clipboard = getSystemService(ClipboardManager::class.java) ?: return
    val clip = ClipData.newPlainText(getString(R.string.brand_name), text)
    clipboard.setPrimaryClip(clip)
    toast(getString(R.string.value_copied_to_clipboard_show, text))
}
