/*
 * Drives the image viewer end to end on Robolectric with native graphics. Pictures are written as
 * solid-colour PNGs and opened through Viewers the way the file browser does; the started activity
 * is launched by StartHarness and judged by rendered pixels and semantics. The tests cover paging
 * through a folder and double-tap zoom, vault pictures that open decrypted and close on lock, a
 * crop saved as a copy through the editor, and an image handed over as a content URI. Loading and
 * saving run off the main thread, so the helpers settle the scene and poll with awaitUntil.
 */
package de.dalbevik.needafile.viewer.image

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import androidx.activity.ComponentActivity
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.content.FileProvider
import de.dalbevik.needafile.R
import de.dalbevik.needafile.StartHarness
import de.dalbevik.needafile.awaitUntil
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.core.formatSize
import de.dalbevik.needafile.files.FileBrowserModel
import de.dalbevik.needafile.vault.LocalVaultStorage
import de.dalbevik.needafile.vault.VaultAccess
import de.dalbevik.needafile.vault.VaultSessions
import de.dalbevik.needafile.vault.vaultRootPath
import de.dalbevik.needafile.viewer.Viewers
import de.dalbevik.needafile.viewer.image.edit.ImageEditorActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

// A phone's screen: on Robolectric's default 320x470 one, the Save as sheet's Save button lies below the edge
// once the folder it shows (the checkout's path) wraps to five lines, and a tap there hits nothing.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageViewerTest {
    /**
     * TemporaryFolder gives each test a fresh directory and deletes it afterwards.
     */
    @get:Rule val folder = TemporaryFolder()
    private val harness = StartHarness()

    /**
     * The short sleep after settling gives background work time to post its result before the next
     * poll.
     */
    private fun settle(activity: ComponentActivity) = harness.settle(activity).also { Thread.sleep(20) }

    /**
     * Reads one pixel of the harness's rendering as an ARGB int, comparable with
     * android.graphics.Color constants; fractional offsets are truncated to whole pixels.
     */
    private fun pixel(activity: ComponentActivity, at: Offset): Int =
        harness.pixels(activity)[at.x.toInt(), at.y.toInt()].toArgb()

    // Images load off the main thread: waits for the colour.
    private fun assertShows(activity: ComponentActivity, color: Int, at: Offset) {
        // awaitUntil may give up without failing, so the assertEquals afterwards reports the
        // colour actually shown.
        awaitUntil({ settle(activity) }) { pixel(activity, at) == color }
        assertEquals(color, pixel(activity, at))
    }

    /**
     * A 30 by 20 image is wider than tall, so on a tall screen it fits the width and leaves the
     * rows above and below it empty.
     */
    private fun image(name: String, color: Int) = File(folder.root, name).apply {
        outputStream().use { Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    // The topmost node that shows [text] (a sheet repeats texts of the screen below it), once it shows.
    private fun tap(activity: ComponentActivity, text: String) {
        // Walks each semantics owner (the screen and any sheet or dialog over it) level by level
        // through unmerged nodes. ifEmpty { null } ends the walk below the deepest level. Because
        // owners and levels are flattened in order, lastOrNull picks a match from the last owner
        // and the deepest level. Both Text and ContentDescription are searched.
        fun node() = activity.composeScene!!.semanticsOwners.flatMap { owner ->
            generateSequence(listOf(owner.unmergedRootSemanticsNode)) { nodes -> nodes.flatMap { it.children }.ifEmpty { null } }.flatten()
        }.lastOrNull { node -> (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).contains(text) }
        awaitUntil({ settle(activity) }) { node() != null }
        // The tap is a press and a release at the centre of the node's bounds, in root
        // coordinates.
        val center = node()!!.boundsInRoot.center
        activity.composeScene!!.sendPointerEvent(PointerEventType.Press, center)
        activity.composeScene!!.sendPointerEvent(PointerEventType.Release, center)
        settle(activity)
    }

    /**
     * On timeout, the failure message lists every text on screen.
     */
    private fun await(activity: ComponentActivity, done: () -> Boolean) {
        assertTrue(harness.texts(activity).toString(), awaitUntil({ settle(activity) }, done))
    }

    @Test
    fun anImageOpenedFromTheBrowserPagesToItsFolderAndZooms() {
        // ScrollToIndex(2) below lands on c.png, so the pager lists a, b and c in this order and b
        // opens at index 1.
        for ((name, color) in listOf("a.png" to Color.RED, "b.png" to Color.GREEN, "c.png" to Color.BLUE)) {
            File(folder.root, name).outputStream().use {
                Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }
        // A file that is not an image, placed in the same folder.
        folder.newFile("notes.txt")
        // The browser's open action starts the viewer for the file.
        val browser = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        Viewers.openOrHandOver(browser, File(folder.root, "b.png").path, false)
        val viewer = harness.launch(shadowOf(browser).nextStartedActivity) as ImageViewerActivity
        val scene = viewer.composeScene!!
        // Unlike tap, this walk uses merged root nodes and takes the first node offering
        // ScrollToIndex, which is the pager.
        fun pagerNode() = scene.semanticsOwners.flatMap { owner ->
            generateSequence(listOf(owner.rootSemanticsNode)) { nodes -> nodes.flatMap { it.children }.ifEmpty { null } }.flatten()
        }.firstOrNull { SemanticsActions.ScrollToIndex in it.config }
        // The folder is listed off the main thread; then the pager shows.
        awaitUntil({ settle(viewer) }) { pagerNode() != null }
        val pager = pagerNode()!!
        val middle = pager.boundsInRoot.center
        // A wide image fits the tall screen's width; above and below it the screen stays black.
        val below = middle + Offset(0f, pager.boundsInRoot.width / 2)
        assertShows(viewer, Color.GREEN, middle)
        assertEquals(Color.BLACK, pixel(viewer, below))

        // Paged as accessibility pages: the pager's scroll action, to the next image of the folder.
        pager.config[SemanticsActions.ScrollToIndex].action!!.invoke(2)
        assertShows(viewer, Color.BLUE, middle)
        harness.png(viewer, "c")

        // Two press and release pairs, 50 ms apart, form a double tap.
        fun doubleTap() = repeat(2) {
            scene.sendPointerEvent(PointerEventType.Press, middle)
            scene.sendPointerEvent(PointerEventType.Release, middle)
            Thread.sleep(50)
        }
        // A double tap zooms in, so the image now reaches below where it ended; another zooms back out.
        doubleTap()
        // The point w/2 below the centre turns blue only once the image height has grown by more
        // than 1.5 times, since the image's half-height kw/3 must exceed w/2.
        assertShows(viewer, Color.BLUE, below)
        harness.png(viewer, "zoomed")
        doubleTap()
        // The second double tap brings the fitted size back, so the point is black again.
        assertShows(viewer, Color.BLACK, below)
    }

    @Test
    fun vaultPicturesOpenDecryptedFromTheBrowserAndCloseWhenTheVaultLocks() {
        val browser = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val location = folder.newFolder("Safe").path
        // The vault is created with the password "pw" and its cryptor is destroyed at once; access
        // afterwards goes through VaultSessions.unlock.
        VaultAccess.create(LocalVaultStorage(File(location)), "pw").vault.cryptor.destroy()
        VaultSessions.unlock(browser, location, "pw")
        val pictures = listOf("a.png" to Color.RED, "b.png" to Color.BLUE).map { (name, color) ->
            File(folder.root, name).apply {
                outputStream().use { Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
        // The two pictures and a text file go into the vault's root.
        VaultSessions.get(location).upload(pictures + folder.newFile("notes.txt"), "/", { false }, {})
        // The browser lists the unlocked vault and opens its pictures from there.
        val model = FileBrowserModel().apply { attach(browser, null) }
        model.open(vaultRootPath(location))
        // The listing arrives asynchronously; three items are the two pictures and the note.
        awaitUntil({ settle(browser) }) { model.items.size >= 3 }
        // The whole listing is passed along with the chosen item, and the viewer must open on
        // b.png (blue), not on the first picture.
        Viewers.openVaultPictures(browser, model.items, model.items.first { it.name == "b.png" })
        val viewer = harness.launch(shadowOf(browser).nextStartedActivity) as ImageViewerActivity
        // The screen centre is taken from the scene's constraints, since no pager node is looked
        // up here.
        val middle = Offset(viewer.composeScene!!.constraints.maxWidth / 2f, viewer.composeScene!!.constraints.maxHeight / 2f)
        assertShows(viewer, Color.BLUE, middle)
        harness.png(viewer, "vault")

        // Locking from the browser must reach the viewer, which is finishing after one settle.
        VaultSessions.lock(browser, location)
        settle(viewer)
        assertTrue(viewer.isFinishing)
    }

    @Test
    fun anImageCroppedAndSavedAsACopyShowsTheCopyWithItsSizeAndActions() {
        val file = image("a.png", Color.RED)
        image("b.png", Color.GREEN)
        val browser = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        Viewers.openOrHandOver(browser, file.path, false)
        val viewer = harness.launch(shadowOf(browser).nextStartedActivity) as ImageViewerActivity
        // Edit in the viewer starts the editor; the request is kept so the editor's result can be
        // fed back under it.
        tap(viewer, viewer.getString(R.string.edit))
        val request = shadowOf(viewer).nextStartedActivity
        val editor = harness.launch(request) as ImageEditorActivity
        // A 1:1 frame on the 30 by 20 image leaves 20 by 20, the resolution checked below.
        tap(editor, "1:1")
        tap(editor, editor.getString(R.string.save))
        // Save offers a choice; picking the copy opens the Save as sheet, whose own Save button
        // the next tap finds as the topmost match.
        tap(editor, editor.getString(R.string.image_editor_save_copy))
        tap(editor, editor.getString(R.string.save))
        // Saving runs off the main thread; the editor closes once it is done and hands the copy's path back.
        await(editor) { editor.isFinishing }
        // Robolectric does not route results between activities, so the editor's result code and
        // intent are handed to the viewer under the original request.
        shadowOf(viewer).receiveResult(request, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        val copy = File(shadowOf(editor).resultIntent.getStringExtra(ImageEditorActivity.RESULT_PATH)!!)

        // The viewer must show the copy's name and a text beginning with its formatted file size.
        await(viewer) { copy.name in harness.texts(viewer) && harness.texts(viewer).any { it.startsWith(formatSize(copy.length())) } }
        tap(viewer, viewer.getString(R.string.info_short))
        // The info view shows 20 by 20, the size of the square crop.
        await(viewer) { viewer.getString(R.string.resolution_value, 20, 20) in harness.texts(viewer) }
        harness.png(viewer, "copy")
        tap(viewer, viewer.getString(R.string.edit))
        // Edit now passes the copy's path in the extra, so the viewer has switched to the copy.
        assertEquals(copy.path, shadowOf(viewer).nextStartedActivity.getStringExtra("de.dalbevik.needafile.FILE_PATH"))
    }

    @Test
    fun anImageHandedOverAsAContentUriShowsItsPixels() {
        // Another app's provider, serving the image under its own authority.
        Robolectric.buildContentProvider(FileProvider::class.java).create("org.example.gallery")
        val app = RuntimeEnvironment.getApplication()
        val uri = FileProvider.getUriForFile(app, "org.example.gallery", image("photo.png", Color.BLUE))
        // An explicit ACTION_VIEW intent that carries only the content URI, with no file path.
        val viewer = harness.launch(Intent(Intent.ACTION_VIEW, uri).setClassName(app, ImageViewerActivity::class.java.name)) as ImageViewerActivity
        val middle = Offset(viewer.composeScene!!.constraints.maxWidth / 2f, viewer.composeScene!!.constraints.maxHeight / 2f)
        assertShows(viewer, Color.BLUE, middle)
        harness.png(viewer, "content")
    }
}
