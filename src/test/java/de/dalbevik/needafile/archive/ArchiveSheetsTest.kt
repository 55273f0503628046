/*
 * Drives two Compose screens in a Robolectric BaseActivity. The first is ArchivePasswordPrompt,
 * shown while FileBrowserModel holds an archive unlock request. The second is CompressSheet, whose
 * request is passed to a CompressJob. StartHarness settles the activity, taps and types by label,
 * and saves screenshots. await polls a value between settles, and click invokes a clickable node
 * found in the semantics trees. The test files are written to a "sheets" folder in the shadow
 * external storage when the test instance is built, so they exist before each test runs.
 */
package de.dalbevik.needafile.archive

import android.os.Environment
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.dalbevik.design.theme.DalbevikTheme
import de.dalbevik.design.theme.ThemeSettings
import de.dalbevik.needafile.StartHarness
import de.dalbevik.needafile.awaitValue
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.files.FileBrowserModel
import net.lingala.zip4j.model.enums.AesKeyStrength
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The archive sheets driven on screen: the password prompt of a locked archive, and CompressSheet. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class ArchiveSheetsTest {
    private val harness = StartHarness()
    /**
     * setup() takes the activity through its start to resumed, so setContent can be called right
     * away.
     */
    private val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
    private val home = File(Environment.getExternalStorageDirectory(), "sheets").apply {
        File(this, "docs/sub").mkdirs()
        File(this, "docs/a.txt").writeText("hello archive")
    }

    /**
     * Settles and reads until read gives a non-null value; if awaitValue gives up with null, the
     * test fails with "nothing arrived".
     */
    private fun <T> await(read: () -> T?): T = awaitValue({ harness.settle(activity) }, read) ?: error("nothing arrived")

    /** Clicks the clickable node (a button) that shows [text], where a title may show it too. */
    private fun click(text: String) {
        // Depth-first, a node matches only if it has an OnClick action and one of its texts equals
        // text exactly, so a title with the same words is passed over; the first match in tree
        // order wins.
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { SemanticsActions.OnClick in it.config && node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
                ?: node.children.firstNotNullOfOrNull(::find)
        // Every semantics owner is searched, so buttons in dialogs or sheets are found too;
        // firstNotNullOf throws if no owner has a match.
        val button = activity.composeScene!!.semanticsOwners.firstNotNullOf { find(it.rootSemanticsNode) }
        // Calls the click action directly instead of sending a touch, then settles so
        // recomposition and the work it starts run.
        button.config[SemanticsActions.OnClick].action!!.invoke()
        harness.settle(activity)
    }

    @Test
    fun lockedArchiveAsksForItsPasswordAndRefusesAWrongOne() {
        val archive = File(home, "locked.7z")
        // The password is "right" and hideNames is true, so even the listing needs the password.
        SevenZipArchiver.create(listOf(File(home, "docs").path), archive.path, "right", true, 5, solid = true)
        val model = FileBrowserModel()
        model.attach(activity, null, mayOpenHome = false)
        activity.setContent {
            DalbevikTheme(ThemeSettings()) {
                // The prompt is composed only while a request is pending; OK answers with the
                // typed text and dismiss answers null.
                model.archiveUnlockRequest?.let { request ->
                    ArchivePasswordPrompt(request.location, request.isWrong, { model.answerArchivePassword(it) }, { model.answerArchivePassword(null) })
                }
            }
        }
        model.open(archiveRootPath(archive.path))
        // The first request for an archive never marks the password as wrong.
        assertEquals(false, await { model.archiveUnlockRequest }.isWrong)
        harness.png(activity, "archive-password")
        for (password in listOf("wrong", "right")) {
            harness.tap(activity, "Password")
            harness.type(activity, password)
            click("OK")
            // Only the wrong password is checked here; the right one is checked by the listing
            // below.
            if (password == "wrong") assertTrue(await { model.archiveUnlockRequest }.isWrong)
        }
        // Items are read until they are non-empty, and then must be the archive's single docs
        // folder.
        assertEquals(listOf("docs"), await { model.items.takeIf { it.isNotEmpty() } }.map { it.name })
    }

    @Test
    fun compressSheetMakesTheArchiveAndKeepsItsOptions() {
        val items = listOf(FileEntry(File(home, "docs").path, isDirectory = true))
        val requests = ArrayList<CompressRequest>()
        // Compose state, so setting it to true later brings the sheet back in a new composition.
        var showing by mutableStateOf(true)
        activity.setContent {
            DalbevikTheme(ThemeSettings()) {
                if (showing) CompressSheet(items, { showing = false }) { request ->
                    // as FileOperations.compress hands it on (the first one only, to keep one archive)
                    if (requests.isEmpty()) CompressJob(items.map { it.path }, request).run({ false }, { })
                    requests += request
                }
            }
        }
        harness.settle(activity)
        harness.tap(activity, "ZIP")
        harness.tap(activity, "Store")
        harness.tap(activity, "Protect with password")
        harness.tap(activity, "Password")
        harness.type(activity, "secret")
        harness.png(activity, "compress-sheet")
        click("Compress")
        // The archive is named after the chosen folder and written next to it.
        val info = ArchiveInspector.inspect(File(home, "docs.zip").path)
        // No key strength was tapped, so the 256-bit AES comes from the sheet's own choice.
        assertEquals(ArchiveEncryption.ZipAes(256, 2) to "Store", info.encryption to info.method)

        // the next time, the sheet starts with the same options; only the password is asked again
        showing = true
        harness.settle(activity)
        harness.tap(activity, "Password")
        harness.type(activity, "again")
        click("Compress")
        // The sheet was shown twice and each Compress produced one request.
        assertEquals(2, requests.size)
        // Every option but the password survives into the second request, which ran no job, so
        // docs.zip is unchanged.
        assertEquals(requests[0].copy(password = "again"), requests[1])
        assertEquals(AesKeyStrength.KEY_STRENGTH_256, requests[1].aesKeyStrength)
    }
}
