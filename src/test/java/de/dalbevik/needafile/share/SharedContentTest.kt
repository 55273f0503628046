/*
 * Checks how SharedContent.from turns a share intent into content. Streams take precedence over
 * text, in both the single and the multiple form. An empty stream list falls back to text plus
 * subject. Blank text, or an action other than a send, yields null.
 */
package de.dalbevik.needafile.share

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SharedContentTest {
    private val a = Uri.parse("content://x/a.jpg")
    private val b = Uri.parse("content://x/b.pdf")

    @Test
    fun streamsWinOverTextAndBlankTextIsRejected() {
        // A single send carrying both a stream and text is read as one file; the text is dropped.
        val single = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, a).putExtra(Intent.EXTRA_TEXT, "note")
        assertEquals(SharedContent.Files(listOf(a)), SharedContent.from(single))

        val many = Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayListOf(a, b))
        assertEquals(SharedContent.Files(listOf(a, b)), SharedContent.from(many))

        // A multiple send with no streams is read from its text and subject instead.
        val text = Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayListOf<Uri>())
            .putExtra(Intent.EXTRA_TEXT, "hello").putExtra(Intent.EXTRA_SUBJECT, "greeting")
        assertEquals(SharedContent.Text("hello", "greeting"), SharedContent.from(text))

        // Text made only of spaces counts as nothing to share.
        assertNull(SharedContent.from(Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "  ")))
        // ACTION_VIEW is not a share, so even a stream yields null.
        assertNull(SharedContent.from(Intent(Intent.ACTION_VIEW).putExtra(Intent.EXTRA_STREAM, a)))
    }
}
