/*
 * Starts HomeActivity from a launcher intent, once per tested BrowserLayout, on a fresh Home
 * folder holding Docs, Target and two text files. It checks each layout's own work: the table
 * sorts by a tapped column, the outline expands a folder without leaving it, and the dual page
 * copies and moves into its second pane. start writes the config and grants access, and it must
 * run first, since the other helpers use the activity and model it sets. Listings load off the
 * main thread, so checks wait through shows or until. A copy or move finishes only once
 * runTransfer has run the recorded TransferService.
 */
package de.dalbevik.needafile.home

import android.Manifest
import android.app.AppOpsManager
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import de.dalbevik.needafile.StartHarness
import de.dalbevik.needafile.awaitUntil
import de.dalbevik.needafile.core.EXTRA_FILE_PATH
import de.dalbevik.needafile.core.StorageVolumes
import de.dalbevik.needafile.endTransfer
import de.dalbevik.needafile.files.BrowserLayout
import de.dalbevik.needafile.files.FileBrowserModel
import de.dalbevik.needafile.settings.config
import de.dalbevik.needafile.transfer.TransferManager
import de.dalbevik.needafile.transfer.TransferService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import java.io.File

/** Job 2 (browse): the table, outline and dual layouts, set in the config, show the home folder from HomeActivity and do their own work. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class HomeLayoutsTest {
    private val harness = StartHarness()
    /**
     * These are set by start and may only be read after it has run.
     */
    private lateinit var home: File
    private lateinit var activity: HomeActivity
    private lateinit var model: FileBrowserModel

    @After
    fun tearDown() = endTransfer()

    private fun start(layout: BrowserLayout) {
        val app = RuntimeEnvironment.getApplication()
        ShadowEnvironment.addExternalDir("emulated")
        // Gives the internal path statfs figures under Robolectric, so storage size queries on it
        // return values.
        ShadowStatFs.registerStats(StorageVolumes.INSTANCE.internalPath, 1000, 1000, 1000)
        home = File(StorageVolumes.INSTANCE.internalPath, "Home").apply {
            deleteRecursively()
            File(this, "Docs").mkdirs()
            File(this, "Docs/inner.txt").writeText("inner")
            File(this, "Target").mkdirs()
            // a.txt holds 3000 bytes and b.txt one byte, so sorting by size puts b.txt first.
            File(this, "a.txt").writeText("a".repeat(3000))
            File(this, "b.txt").writeText("b")
        }
        // The config is written before the activity starts, so it opens on Home with onboarding
        // skipped, in the chosen layout, with Target as the second pane.
        app.config.apply {
            homeFolder = home.path
            onboardingDone = true
            browserLayout = layout.id
            secondPanePath = File(home, "Target").path
        }
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Allowing MANAGE_EXTERNAL_STORAGE through app ops lets HomeActivity go past its storage
        // access screen to the browser.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        val start = Intent(Intent.ACTION_MAIN).setClassName(app, HomeActivity::class.java.name)
        activity = Robolectric.buildActivity(HomeActivity::class.java, start).setup().get()
        settle()
        model = ViewModelProvider.create(activity, ViewModelProvider.NewInstanceFactory()).get(FileBrowserModel::class)
        assertEquals(home.path, model.currentPath)
        assertTrue(shows { texts().containsAll(listOf("Docs", "a.txt", "b.txt")) })
    }

    /**
     * Fails with a message when awaitUntil gives up; unlike shows, it does not settle the UI
     * between checks.
     */
    private fun until(done: () -> Boolean) = check(awaitUntil(done = done)) { "never got there" }

    /** Whether the screen comes to show what [done] asks for: listings load off the main thread. */
    private fun shows(done: () -> Boolean) = awaitUntil({ settle() }, done)

    /** Runs the TransferService that a copy or move started (Robolectric leaves it to the test) until it ends. */
    private fun runTransfer() {
        // The listener is added before the service runs, so no Finished event is missed, and it is
        // removed afterwards.
        val finished = ArrayList<TransferManager.Event>()
        val listener: (TransferManager.Event) -> Unit = { if (it is TransferManager.Event.Finished) finished += it }
        TransferManager.addListener(listener)
        var service: Intent? = null
        // Waits until the copy or move has recorded a service start, and keeps that intent for
        // buildService.
        until { shadowOf(activity.application).nextStartedService?.also { service = it } != null }
        Robolectric.buildService(TransferService::class.java, service).create().startCommand(0, 1)
        until { finished.isNotEmpty() }
        TransferManager.removeListener(listener)
    }

    private fun settle() = repeat(3) { harness.settle(activity); harness.pause(50) }

    private fun texts() = harness.texts(activity)

    @Test
    fun theTableSortsByTheColumnTapped() {
        start(BrowserLayout.TABLE)
        assertTrue(texts().containsAll(listOf("Name", "Size", "Modified")))
        harness.tap(activity, "Size")
        settle()
        // Only the low byte of sorting is compared, against the value the Size tap stores.
        assertEquals(4, activity.config.sorting and 0xff)
        // b.txt is smaller, so it must come before a.txt in the shown order.
        assertTrue(shows { texts().let { it.indexOf("b.txt") < it.indexOf("a.txt") } })
        harness.png(activity, "table")
    }

    @Test
    fun theOutlineExpandsAFolderInPlace() {
        start(BrowserLayout.OUTLINE)
        harness.tap(activity, "Docs")
        settle()
        // Expanding Docs in place leaves the model's folder on Home.
        assertEquals(home.path, model.currentPath)
        assertTrue(shows { "inner.txt" in texts() })
        harness.png(activity, "outline")
        // A file's first tap shows its info, the second opens it.
        harness.tap(activity, "b.txt")
        // The first tap starts no activity.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        harness.tap(activity, "b.txt")
        assertEquals(File(home, "b.txt").path, shadowOf(activity).nextStartedActivity.getStringExtra(EXTRA_FILE_PATH))
    }

    @Test
    fun theDualPageCopiesIntoTheSecondPane() {
        start(BrowserLayout.DUAL)
        // The second pane's path label shows that it is on Target.
        assertTrue("Internal storage/Home/Target" in texts())
        harness.tap(activity, "b.txt", holdMillis = 800)
        harness.tap(activity, "Copy to")
        runTransfer()
        settle()
        assertEquals("b", File(home, "Target/b.txt").readText())
        // Only the texts after the second pane's label are searched, so b.txt has to appear in
        // that pane and not just in Home.
        assertTrue(shows { "b.txt" in texts().drop(texts().indexOf("Internal storage/Home/Target")) })
        harness.png(activity, "dual")
        harness.tap(activity, "Swap panes")
        settle()
        // After the swap, the browser is on Target and the config's second pane is Home.
        assertEquals(File(home, "Target").path, model.currentPath)
        assertEquals(home.path, activity.config.secondPanePath)
        // Marks in the lower pane make it the active one: a move goes up into the browser's folder.
        shows { model.itemsPath == File(home, "Target").path && !model.isLoading && "a.txt" in texts() }
        harness.tap(activity, "a.txt", holdMillis = 800)
        harness.tap(activity, "Move to")
        runTransfer()
        settle()
        assertTrue(File(home, "Target/a.txt").exists() && !File(home, "a.txt").exists())
    }
}
