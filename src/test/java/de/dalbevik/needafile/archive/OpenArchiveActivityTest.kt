/*
 * Starts OpenArchiveActivity with an ACTION_VIEW intent and drives its Compose screen. The intent
 * carries either a file Uri with a zip type or a content Uri that the shadow content resolver
 * serves. shows and click search the semantics trees of every window. answer waits for the
 * password prompt, types the password and confirms. Activities started from the screen are taken
 * from the shadow's started-activity queue and checked by class name and extras. The second test
 * checks that the cached copy of a content archive is removed when the screen is destroyed.
 */
package de.dalbevik.needafile.archive

import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.dalbevik.needafile.StartHarness
import de.dalbevik.needafile.awaitValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** An archive sent by another app (OpenArchiveActivity): listed, an entry opened behind its password, then extracted and shown. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class OpenArchiveActivityTest {
    private val harness = StartHarness()
    /**
     * Kept so a test can drive the lifecycle itself, as the second test does to destroy the
     * activity.
     */
    private lateinit var controller: ActivityController<OpenArchiveActivity>
    private lateinit var activity: OpenArchiveActivity
    /**
     * Each test instance creates the docs folder in shadow external storage before the test runs.
     */
    private val home = File(Environment.getExternalStorageDirectory(), "received").apply { File(this, "docs").mkdirs() }

    private fun start(uri: Uri, type: String?) {
        // setup() brings the activity to resumed with the given intent, so the listing can start.
        controller = Robolectric.buildActivity(OpenArchiveActivity::class.java, Intent(Intent.ACTION_VIEW).setDataAndType(uri, type)).setup()
        activity = controller.get()
    }

    private fun <T> await(read: () -> T?): T = awaitValue({ harness.settle(activity) }, read) ?: error("nothing arrived")

    /**
     * True when any node in any window, clickable or not, has text equal to text.
     */
    private fun shows(text: String): Boolean {
        fun find(node: SemanticsNode): Boolean =
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true || node.children.any(::find)
        return activity.composeScene!!.semanticsOwners.any { find(it.rootSemanticsNode) }
    }

    /** Clicks the button that shows [text], where a title may show it too. */
    private fun click(text: String) {
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { SemanticsActions.OnClick in it.config && node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
                ?: node.children.firstNotNullOfOrNull(::find)
        activity.composeScene!!.semanticsOwners.firstNotNullOf { find(it.rootSemanticsNode) }.config[SemanticsActions.OnClick].action!!.invoke()
        harness.settle(activity)
    }

    private fun answer(password: String) {
        // takeIf turns false into null, so await keeps settling until the prompt's message
        // appears.
        await { shows("Enter the archive password").takeIf { it } }
        harness.tap(activity, "Password")
        harness.type(activity, password)
        click("OK")
    }

    @Test
    fun listsOpensAndExtractsAReceivedArchive() {
        File(home, "docs/a.txt").writeText("hello archive")
        val zip = File(home, "sent.zip")
        // The zip is locked with "right" and uses the request's default options.
        CompressJob(listOf(File(home, "docs").path), CompressRequest(zip.path, ArchiveKind.ZIP, "right", false)).run({ false }, { })
        start(Uri.fromFile(zip), "application/zip")
        await { shows("docs").takeIf { it } }
        // Tapping a folder lists its entries, so a.txt shows up next.
        harness.tap(activity, "docs")
        await { shows("a.txt").takeIf { it } }
        harness.png(activity, "open-archive")

        // the entry is locked: a wrong password is asked again, the right one opens it in the text editor
        harness.tap(activity, "a.txt")
        answer("wrong")
        // After the wrong answer the screen shows this message, and answer then waits for the
        // prompt again.
        await { shows("Wrong archive password").takeIf { it } }
        answer("right")
        // nextStartedActivity is null until something is started, so await polls until the
        // editor's intent arrives.
        val viewer = await { shadowOf(activity).nextStartedActivity }
        assertEquals("de.dalbevik.needafile.editor.TextEditorActivity", viewer.component?.className)
        // The FILE_PATH extra names an extracted copy whose text matches the original.
        assertEquals("hello archive", File(viewer.getStringExtra("de.dalbevik.needafile.FILE_PATH")!!).readText())

        // extracting takes the password given and shows the new folder in the file browser
        harness.tap(activity, "Extract")
        // The password accepted for the entry is used again, so extracting needs no second prompt.
        val browser = await { shadowOf(activity).nextStartedActivity }
        assertEquals("de.dalbevik.needafile.home.HomeActivity", browser.component?.className)
        val folder = File(browser.getStringExtra("de.dalbevik.needafile.OPEN_FOLDER")!!)
        assertEquals("hello archive", File(folder, "docs/a.txt").readText())
        // The screen finishes once it has handed the folder to the file browser.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aSentContentCopyIsDeletedWhenTheScreenCloses() {
        val zip = File(home, "plain.zip")
        CompressJob(listOf(File(home, "docs").path), CompressRequest(zip.path, ArchiveKind.ZIP, null, false)).run({ false }, { })
        // registerInputStream makes the shadow resolver return the zip's bytes for this content
        // Uri.
        val uri = Uri.parse("content://de.dalbevik.sender/shared/plain.zip")
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(uri, zip.inputStream())
        // No MIME type is given, yet the listing still appears below.
        start(uri, null)
        await { shows("docs").takeIf { it } }
        // The received copy keeps the last path segment as its name and is stored under
        // received_archives in the cache.
        val copy = File(activity.cacheDir, "received_archives/plain.zip")
        assertTrue(copy.exists())
        harness.tap(activity, "Cancel")
        // Cancel alone is not checked; the copy must be gone once the lifecycle reaches destroy.
        controller.pause().stop().destroy()
        assertFalse(copy.exists())
    }
}
