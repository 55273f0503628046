package de.dalbevik.needafile

import android.os.Looper
import de.dalbevik.needafile.transfer.TransferManager
import de.dalbevik.needafile.transfer.TransferService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The longest a test waits for work on other threads: minutes, which a slow machine busy with other builds meets. */
const val WAIT_MILLIS = 5 * 60_000L

/**
 * The tests' wait for work on other threads: runs [step] (the main looper, by default) until [read] gives a value,
 * and returns it; null when nothing came within [WAIT_MILLIS]. A wait ends as soon as its value is there.
 */
fun <T> awaitValue(step: () -> Unit = { shadowOf(Looper.getMainLooper()).idle() }, read: () -> T?): T? {
    val deadline = System.currentTimeMillis() + WAIT_MILLIS
    while (true) {
        step()
        read()?.let { return it }
        if (System.currentTimeMillis() > deadline) return null
        Thread.sleep(10)
    }
}

/** The same for a condition: true once [done] holds, false when it did not within [WAIT_MILLIS]. */
fun awaitUntil(step: () -> Unit = { shadowOf(Looper.getMainLooper()).idle() }, done: () -> Boolean): Boolean =
    awaitValue(step) { true.takeIf { done() } } ?: false

/**
 * Ends the transfer a test leaves running (one that failed half way): cancels it, runs its service when the test
 * never did, and waits for its end, so that the next test can start its own and gets no event of this one.
 */
fun endTransfer() {
    if (!TransferManager.isRunning) return
    TransferManager.cancel()
    val app = shadowOf(RuntimeEnvironment.getApplication())
    if (app.peekNextStartedService()?.component?.className == TransferService::class.java.name)
        Robolectric.buildService(TransferService::class.java, app.nextStartedService).create().startCommand(0, 1)
    check(awaitUntil { !TransferManager.isRunning }) { "the transfer did not end" }
}
