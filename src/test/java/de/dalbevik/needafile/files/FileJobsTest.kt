/*
 * Calls the activity's renameFile, sharePaths and setAs on files under external storage and checks
 * their effects. For a rename it checks the folder listing; for share and set as it checks the
 * intents the activity started. The jobs can finish after the call returns, so each step waits
 * with idleUntil. The shared root is wiped and recreated whenever a test instance is built.
 */
package de.dalbevik.needafile.files

import android.content.Intent
import android.net.Uri
import android.os.Environment
import de.dalbevik.needafile.awaitUntil
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.core.renameFile
import de.dalbevik.needafile.core.setAs
import de.dalbevik.needafile.core.sharePaths
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The file jobs on folders the test makes: rename by a case-only change, share and set as; paste, delete and hide are FileOperationsTest's. */
@RunWith(RobolectricTestRunner::class)
class FileJobsTest {
    private val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
    private val root = File(Environment.getExternalStorageDirectory(), "jobs").apply { deleteRecursively(); mkdirs() }
    /**
     * Creates any parent folders first, so paths like pics/one.jpg work.
     */
    private fun file(path: String, text: String) = File(root, path).apply { parentFile!!.mkdirs(); writeText(text) }

    /**
     * check throws with this message when awaitUntil returns false, so a job that never gets there
     * fails the test instead of being ignored.
     */
    private fun idleUntil(done: () -> Boolean) = check(awaitUntil(done = done)) { "the job did not get there" }

    @Test
    fun renamesByACaseOnlyChange() {
        val notes = file("notes.txt", "n")
        // null means the callback has not run yet; its argument reports whether the rename
        // succeeded.
        var renamed: Boolean? = null
        activity.renameFile(notes.path, "$root/Notes.txt") { renamed = it }
        idleUntil { renamed != null }
        assertTrue(renamed!!)
        // The new name differs in case only, so it goes through a temporary name.
        assertEquals(listOf("Notes.txt"), root.list()!!.toList())
    }

    @Test
    fun sharesSeveralFilesAndSetsOneAsPicture() {
        val one = file("pics/one.jpg", "1")
        val two = file("pics/two.jpg", "2")
        // The shadow records started activities. peekNextStartedActivity only looks, and
        // nextStartedActivity takes one off, so each step reads exactly the intent it caused.
        val started = shadowOf(activity)

        activity.sharePaths(listOf(one.path, two.path))
        idleUntil { started.peekNextStartedActivity() != null }
        // The started intent carries the share intent in EXTRA_INTENT, the way a chooser wraps it.
        val share = started.nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        // Both files are JPEGs, so the shared type is the exact image/jpeg.
        assertEquals("image/jpeg", share.type)
        assertEquals(2, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.size)
        // The two streams appear both as EXTRA_STREAM and as clip data items, and the read grant
        // flag is set on the share intent.
        assertEquals(2, share.clipData!!.itemCount)
        assertTrue(share.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // a JPEG beside a PNG shares as any image
        activity.sharePaths(listOf(one.path, file("pics/three.png", "3").path))
        idleUntil { started.peekNextStartedActivity() != null }
        assertEquals("image/*", started.nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.type)

        activity.setAs(one.path)
        idleUntil { started.peekNextStartedActivity() != null }
        // Set as takes one path and also arrives wrapped in a chooser.
        val setAs = started.nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_ATTACH_DATA, setAs.action)
        // The type is the file's own type, worked out from the .jpg name.
        assertEquals("image/jpeg", setAs.type)
    }
}
