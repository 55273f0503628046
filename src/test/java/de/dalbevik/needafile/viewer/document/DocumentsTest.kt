/*
 * Resolves temporary files into viewer documents and loads them, checking which DocumentContent
 * form each kind becomes and which inputs are refused. The load helper also checks that resolving
 * keeps the file's own path.
 */
package de.dalbevik.needafile.viewer.document

import android.net.Uri
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DocumentsTest {
    @get:Rule val folder = TemporaryFolder()
    private val context get() = RuntimeEnvironment.getApplication()

    private fun load(name: String, text: String, type: String? = null): DocumentContent {
        val file = folder.newFile(name).apply { writeText(text) }
        val document = Documents.resolve(context, Uri.fromFile(file), type)!!
        assertEquals(file.path, document.path)
        return Documents.load(context, document)
    }

    @Test
    fun eachTextKindLoadsIntoItsForm() {
        // Markdown is rendered to HTML.
        assertEquals(DocumentContent.Web("<h1>Notes</h1>\n<p><em>done</em></p>\n"), load("notes.md", "# Notes\n\n*done*\n"))
        // Plain text is escaped and wrapped in one paragraph.
        assertEquals(DocumentContent.Web("<p>plain &lt;b&gt;</p>\n"), load("a.txt", "plain <b>"))
        // For HTML, only the body's content remains, without the script element or the onclick
        // attribute.
        assertEquals(DocumentContent.Web("<p>Hi</p>"), load("page.htm", "<html><body><p onclick=\"x()\">Hi</p><script>x()</script></body></html>"))
        // A file with no extension is typed by the given MIME type, and its charset parameter does
        // not stop it reading as tab-separated.
        val table = load("data", "a\tb\n1\t2\n", "text/tab-separated-values; charset=utf-8") as DocumentContent.Table
        assertEquals(listOf(listOf("a", "b"), listOf("1", "2")), table.sheets.single().rows)
        assertTrue(load("doc.pdf", "%PDF-") is DocumentContent.Pdf)
        // A kind the viewer does not show resolves to null.
        assertNull(Documents.resolve(context, Uri.fromFile(folder.newFile("song.mp3")), null))
    }

    @Test
    fun oversizedTextAndBrokenPackagesAreRefused() {
        val big = folder.newFile("big.txt")
        // Sizes the file to one byte more than 16 MiB without writing content, and loading it must
        // fail as unreadable.
        java.io.RandomAccessFile(big, "rw").use { it.setLength(16L * 1024 * 1024 + 1) }
        val document = Documents.resolve(context, Uri.fromFile(big), null)!!
        assertThrows(DocumentUnreadableException::class.java) { Documents.load(context, document) }
        // A few bytes that are not a complete package must fail as damaged.
        val broken = File(folder.root, "broken.ods").apply { writeBytes(byteArrayOf(0x50, 0x4B, 3, 4, 1, 2)) }
        assertThrows(DocumentDamagedException::class.java) { Documents.load(context, Documents.resolve(context, Uri.fromFile(broken), null)!!) }
    }
}
