/*
 * Checks the text-document helpers on Robolectric. Markdown is rendered with the GFM extensions
 * and then cleaned of scripts and script links. HTML cleaning keeps only some tags, attributes and
 * URL schemes. CSV reading guesses the separator, unquotes cells and trims them. Byte decoding
 * picks a charset by byte-order mark, then UTF-8, then Windows-1252.
 */
package de.dalbevik.needafile.viewer.document

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextDocumentsTest {
    @Test
    fun markdownRendersGfmAndIsCleaned() {
        // One input covers every case at once: a heading, a table with strikethrough, a task item,
        // a bare www link, a javascript: link, a raw script element and a CRLF line end.
        val html = markdownToHtml(
            "# Title\n\n| a | b |\n|---|---|\n| 1 | ~~2~~ |\n\n- [x] done\n\nSee www.example.org and [x](javascript:alert(1)) <script>bad()</script>\r\n",
        )
        assertTrue(html, html.startsWith("<h1>Title</h1>"))
        assertTrue(html, html.contains("<td>1</td>") && html.contains("<del>2</del>"))
        // Either attribute order of the rendered checkbox passes, with disabled before or after
        // checked.
        assertTrue(html, html.contains("<input type=\"checkbox\" disabled checked>") || html.contains("<input type=\"checkbox\" checked disabled"))
        assertTrue(html, html.contains("<a href=\"http://www.example.org\">www.example.org</a>"))
        // The check runs over the whole output, text included, so any leftover of the javascript:
        // link fails it.
        assertFalse(html, html.contains("javascript") || html.contains("<script"))
    }

    @Test
    fun htmlKeepsOnlyAllowedTagsAttributesAndProtocols() {
        val html = HtmlCleaner.INSTANCE.clean(
            "<html><head><style>p{}</style></head><body><p onclick=\"x()\" id=\"p1\">Hi <a href=\"https://example.org/a\">abs</a>" +
                "<a href=\"javascript:x()\">js</a><img src=\"data:image/png;base64,AA\"><input type=\"text\"><iframe></iframe></p></body></html>",
            false,
        )
        // Expected: the html, head, style and body wrappers are gone, onclick is dropped while id
        // stays, the javascript: href is removed and leaves a bare anchor, the data: image source
        // stays, and input and iframe vanish entirely.
        assertEquals(
            "<p id=\"p1\">Hi <a href=\"https://example.org/a\">abs</a><a>js</a><img src=\"data:image/png;base64,AA\"></p>",
            html,
        )
        // With true as the second argument, a relative href is kept as written.
        assertEquals("<a href=\"docs/a.html\">rel</a>", HtmlCleaner.INSTANCE.clean("<a href=\"docs/a.html\">rel</a>", true))
        // Leading blanks and an upper-case scheme still count as an external link, while a file:
        // URL does not.
        assertTrue(HtmlCleaner.INSTANCE.isExternalLink(" HTTPS://example.org"))
        assertFalse(HtmlCleaner.INSTANCE.isExternalLink("file:///etc/passwd"))
    }

    @Test
    fun csvSeparatorIsGuessedAndValuesTrimmed() {
        // Semicolon is expected as the separator even though a quoted cell contains one. The
        // blanks around cells are trimmed, "a""b" unescapes to a"b, and rows keep their own
        // lengths.
        val sheet = readCsv("name; note\n\"Doe; J\" ; \"a\"\"b\"\nx;y;z\n", "list.csv")
        assertEquals(listOf(listOf("name", "note"), listOf("Doe; J", "a\"b"), listOf("x", "y", "z")), sheet.rows)
        // The column count is the widest row: 3 from "x;y;z", although the header has 2.
        assertEquals(3, sheet.columnCount)
        // An upper-case .TSV name yields a tab even though the sample text has commas.
        assertEquals('\t', DocumentReadingKt.guessSeparator("a,b,c", "TABLE.TSV"))
    }

    @Test
    fun textIsDecodedByMarkElseUtf8ElseWindows1252() {
        // FF FE is the UTF-16LE byte-order mark; the four bytes after it are h and é as
        // little-endian 16-bit units.
        assertEquals("hé", byteArrayOf(0xFF.toByte(), 0xFE.toByte(), 'h'.code.toByte(), 0, 0xE9.toByte(), 0).decodeText())
        assertEquals("hé", "hé".toByteArray().decodeText())
        // A lone 0x80 byte is not valid UTF-8, so decoding falls back to Windows-1252, where it is
        // the euro sign.
        assertEquals("h€", byteArrayOf('h'.code.toByte(), 0x80.toByte()).decodeText())
    }
}
