/*
 * Covers both ends of a pick. PickRequest.from reads the caller's intent into a kind, a list of
 * MIME types, a multiple-choice flag and a file name, and returns null for intents it does not
 * handle. returnPickedFiles and returnNewDocument build the result intent that goes back to the
 * caller. The test checks its clip URIs, type and grant flags through the activity shadow.
 */
package de.dalbevik.needafile.pick

import android.app.Activity
import android.content.Intent
import android.media.RingtoneManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PickRequestTest {
    @Test
    fun readsWhatTheCallingAppAsksFor() {
        val files = PickRequest.from(Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            .putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/png", "text/plain"))
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true))!!
        assertEquals(PickRequest.Kind.FILE, files.kind)
        assertEquals(listOf("image/png", "text/plain"), files.mimeTypes)
        assertTrue(files.allowMultiple)

        // The ringtone picker asks for multiple items, yet allowMultiple reads false.
        val ringtone = PickRequest.from(Intent(RingtoneManager.ACTION_RINGTONE_PICKER).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true))!!
        assertEquals(PickRequest.Kind.RINGTONE, ringtone.kind)
        assertFalse(ringtone.allowMultiple)

        // EXTRA_TITLE becomes the suggested file name of a create request.
        val create = PickRequest.from(Intent(Intent.ACTION_CREATE_DOCUMENT).setType("text/plain").putExtra(Intent.EXTRA_TITLE, "notes.txt"))!!
        assertEquals(PickRequest.Kind.CREATE_DOCUMENT to "notes.txt", create.kind to create.fileName)
        assertEquals(listOf(""), create.mimeTypes)

        // A plain VIEW intent is not a pick request, so from returns null.
        assertNull(PickRequest.from(Intent(Intent.ACTION_VIEW)))
    }

    @Test
    fun returnsPickedFilesAndNewDocumentsWithGrants() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val folder = File(activity.filesDir, "picks").apply { mkdirs() }
        val paths = listOf("a.png", "b.txt").map { File(folder, it).apply { writeText(it) }.path }

        // This is expected to set RESULT_OK and finish the activity, as the checks below read
        // back.
        PickRequestKt.returnPickedFiles(activity, paths)
        val picked = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(2, picked.clipData!!.itemCount)
        assertEquals("content://de.dalbevik.needafile.provider/root$folder/b.txt", picked.clipData!!.getItemAt(1).uri.toString())
        // Picked files carry only a read grant.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, picked.flags)
        assertTrue(activity.isFinishing)

        // No MIME type is passed in, yet the result must carry text/plain for notes.txt. This call
        // overwrites the result set by the pick above.
        PickRequestKt.returnNewDocument(activity, folder.path, "notes.txt")
        val created = shadowOf(activity).resultIntent
        assertEquals("text/plain", created.type)
        // A new document gets read, write and persistable grants, unlike picked files.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION, created.flags)
    }
}
