/*
 * Drives a delete job through TransferManager and its TransferService under Robolectric, then
 * renders TransferCard with a FileBrowserModel attached to a plain BaseActivity. It checks that
 * the card shows the job's current file and that its cancel button ends the job. The job reports
 * one progress step, then polls its cancelled flag until cancel is pressed, and then throws
 * TransferCancelledException. The steps run in a fixed order: the job is started, the service
 * start Robolectric recorded is run by hand, the card is set, and progress is awaited before any
 * tap.
 */
package de.dalbevik.needafile.files

import android.Manifest
import android.app.Application
import de.dalbevik.needafile.base.BaseActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import de.dalbevik.design.theme.DalbevikTheme
import de.dalbevik.design.theme.ThemeSettings
import de.dalbevik.needafile.R
import de.dalbevik.needafile.StartHarness
import de.dalbevik.needafile.awaitUntil
import de.dalbevik.needafile.endTransfer
import de.dalbevik.needafile.remote.TransferCancelledException
import de.dalbevik.needafile.transfer.TransferJob
import de.dalbevik.needafile.transfer.TransferKind
import de.dalbevik.needafile.transfer.TransferManager
import de.dalbevik.needafile.transfer.TransferProgress
import de.dalbevik.needafile.transfer.TransferService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp-xhdpi")
class TransferCardTest {
    @After
    fun tearDown() = endTransfer()

    /** The card shows a running job's progress from TransferManager; its cancel key stops the job. */
    @Test
    fun showsTheRunningJobAndCancelsIt() {
        val harness = StartHarness()
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val model = FileBrowserModel().apply { attach(activity, null) }
        var finished: Throwable? = null
        val job = TransferJob { cancelled, onProgress ->
            onProgress(TransferProgress("old.txt", 2, 5, 0, 0, itemsDone = 1))
            // Polls the cancelled flag every 5 ms, so the job stays running through the card
            // checks until the card's cancel callback reaches TransferManager.cancel.
            while (!cancelled()) Thread.sleep(5)
            throw TransferCancelledException()
        }
        // startJob must accept the job; its last lambda stores whatever the job ended with into
        // finished.
        assertTrue(TransferManager.startJob(activity, TransferKind.DELETE, listOf("/sdcard/old"), "/sdcard", job) { finished = it })
        // Robolectric only records the service start, so the test takes the recorded intent and
        // runs TransferService's create and startCommand itself.
        Robolectric.buildService(TransferService::class.java, shadowOf(activity.application).nextStartedService).create().startCommand(0, 1)
        activity.setContent {
            DalbevikTheme(ThemeSettings()) {
                TransferCardKt.TransferCard(model, {}, { TransferManager.cancel() }, {}, {}, unnamed.Composer.wrap(currentComposer), 0)
            }
        }
        // Progress reaches the model off the test thread, so the test waits for it before taking
        // the screenshot or tapping.
        awaitUntil { model.transferProgress != null }
        harness.png(activity, "deleting")
        harness.tap(activity, "old.txt") // fails when no node shows the file being worked on
        harness.tap(activity, activity.getString(R.string.cancel))
        awaitUntil { !TransferManager.isRunning }
        assertEquals(false, TransferManager.isRunning)
        // Either outcome passes: the job's cancellation exception was recorded, or nothing was.
        assertTrue(finished is TransferCancelledException || finished == null)
    }
}
