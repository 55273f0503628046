/*
 * Starts HomeActivity with pick intents on a fresh Home folder that holds two text files and a
 * PNG, then reads the result the activity sets. start prepares the files, the config and all-files
 * access, and it settles the UI. nodes walks every unmerged semantics tree and pairs each node
 * with its texts. texts flattens those pairs, and tapLast uses them to press a node directly
 * through the compose scene. One test covers GET_CONTENT for one file and for several; the other
 * covers CREATE_DOCUMENT with a name that already exists.
 */
package de.dalbevik.needafile.home

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.dalbevik.needafile.StartHarness
import de.dalbevik.needafile.awaitUntil
import de.dalbevik.needafile.core.StorageVolumes
import de.dalbevik.needafile.settings.config
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** Job 6 (pick for another app): HomeActivity started with GET_CONTENT or CREATE_DOCUMENT returns content URIs with grants. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class HomePickTest {
    private val app = RuntimeEnvironment.getApplication()
    private val harness = StartHarness()
    private lateinit var home: File

    private fun start(intent: Intent): Activity {
        ShadowEnvironment.addExternalDir("emulated")
        // Home is cleared on each start, so a second start in the same test begins with the same
        // three files.
        home = File(StorageVolumes.INSTANCE.internalPath, "Home").apply { deleteRecursively(); mkdirs() }
        listOf("a.txt", "b.txt", "photo.png").forEach { File(home, it).writeText("x") }
        app.config.homeFolder = home.path
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        // The caller's intent is aimed at HomeActivity by class name, keeping its action, type and
        // extras.
        val activity = Robolectric.buildActivity(HomeActivity::class.java, intent.setClassName(app, HomeActivity::class.java.name)).setup().get()
        repeat(3) { harness.settle(activity); harness.pause(50) }
        return activity
    }

    private fun nodes(activity: Activity): List<Pair<SemanticsNode, List<String>>> {
        val all = ArrayList<Pair<SemanticsNode, List<String>>>()
        fun walk(node: SemanticsNode) {
            // Nodes without text are kept with an empty list, so the list follows the walk order,
            // each parent before its children.
            all += node to node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
            node.children.forEach(::walk)
        }
        (activity as HomeActivity).composeScene!!.semanticsOwners.forEach { walk(it.unmergedRootSemanticsNode) }
        return all
    }

    private fun texts(activity: Activity) = nodes(activity).flatMap { it.second }

    /** Taps the last node showing [text]: the dialog's button, not the pill under it. */
    private fun tapLast(activity: Activity, text: String) {
        // Because of the walk order, last picks the latest matching node; the tap goes to the
        // centre of its bounds.
        val center = nodes(activity).last { text in it.second }.first.boundsInRoot.center
        (activity as HomeActivity).composeScene!!.run {
            // A press and release at one point make a tap without a hold.
            sendPointerEvent(PointerEventType.Press, center)
            sendPointerEvent(PointerEventType.Release, center)
        }
        harness.settle(activity)
    }

    /** The MIME filter hides other types; a tap returns one file, a long press and taps return several as ClipData. */
    @Test
    fun getContentReturnsTheTappedOrSelectedFiles() {
        // With the text/plain type, photo.png is left out, as checked below.
        val single = start(Intent(Intent.ACTION_GET_CONTENT).setType("text/plain"))
        // The folder is listed off the main thread.
        fun listed(activity: Activity) = awaitUntil({ harness.settle(activity) }) { texts(activity).containsAll(listOf("a.txt", "b.txt")) }
        listed(single)
        harness.png(single, "pick")
        assertTrue(texts(single).containsAll(listOf("a.txt", "b.txt", "Pick file")))
        assertFalse("photo.png" in texts(single))
        harness.tap(single, "a.txt")
        assertTrue(single.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(single).resultCode)
        val result = shadowOf(single).resultIntent
        // The result URI is the provider's root path followed by the file's absolute path.
        assertEquals("content://de.dalbevik.needafile.provider/root$home/a.txt", result.data.toString())
        // The flags must equal the read grant alone.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, result.flags)

        val several = start(Intent(Intent.ACTION_GET_CONTENT).setType("text/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true))
        listed(several)
        // A 1000 ms hold starts the selection, the next plain tap adds b.txt, and the button then
        // names the count of 2.
        harness.tap(several, "a.txt", 1000)
        harness.tap(several, "b.txt")
        harness.png(several, "picked")
        harness.tap(several, "Use 2 files")
        assertEquals(Activity.RESULT_OK, shadowOf(several).resultCode)
        val clip = shadowOf(several).resultIntent.clipData!!
        // Only the last path segments are compared, as a set, so the order of the clip items does
        // not matter.
        assertEquals(setOf("a.txt", "b.txt"), (0 until clip.itemCount).map { clip.getItemAt(it).uri.lastPathSegment }.toSet())
    }

    /** Save here without a suggested name asks for one; a name that is taken asks to replace, and replacing returns that file with a write grant. */
    @Test
    fun createDocumentSavesHere() {
        val activity = start(Intent(Intent.ACTION_CREATE_DOCUMENT).setType("text/plain"))
        // With no suggested name in the intent, Save here first opens a name field.
        harness.tap(activity, "Save here")
        harness.type(activity, "a.txt")
        harness.png(activity, "name")
        tapLast(activity, "Save here")
        // a.txt already exists, so saving does not finish the activity but asks to replace the
        // file.
        assertFalse(activity.isFinishing)
        harness.png(activity, "replace")
        harness.tap(activity, "Replace")
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        assertEquals("content://de.dalbevik.needafile.provider/root$home/a.txt", result.data.toString())
        // Only the write grant bit is checked; other flags may also be set.
        assertTrue(result.flags and Intent.FLAG_GRANT_WRITE_URI_PERMISSION != 0)
    }
}
