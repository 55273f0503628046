package de.dalbevik.needafile.pick

import android.content.Intent
import android.media.RingtoneManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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

        val ringtone = PickRequest.from(Intent(RingtoneManager.ACTION_RINGTONE_PICKER).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true))!!
        assertEquals(PickRequest.Kind.RINGTONE, ringtone.kind)
        assertFalse(ringtone.allowMultiple)

        val create = PickRequest.from(Intent(Intent.ACTION_CREATE_DOCUMENT).setType("text/plain").putExtra(Intent.EXTRA_TITLE, "notes.txt"))!!
        assertEquals(PickRequest.Kind.CREATE_DOCUMENT to "notes.txt", create.kind to create.fileName)
        assertEquals(listOf(""), create.mimeTypes)

        assertNull(PickRequest.from(Intent(Intent.ACTION_VIEW)))
    }
}
