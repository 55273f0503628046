/*
 * Builds small office packages as ZIP files in a temporary folder, holding only the XML parts each
 * test needs, and loads them the way the viewer does. Word and OpenDocument text are compared as
 * exact HTML strings, so any change in markup, escaping or order breaks them, while spreadsheets
 * are checked cell by cell. The last test covers packages that must be refused as damaged.
 */
package de.dalbevik.needafile.viewer.document

import android.net.Uri
import de.dalbevik.needafile.R
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 3, the office kinds: DOCX and ODT shown as cleaned HTML, XLSX and ODS as sheets, damaged packages refused. */
@RunWith(RobolectricTestRunner::class)
class OfficeDocumentsTest {
    @get:Rule val folder = TemporaryFolder()
    private val context get() = RuntimeEnvironment.getApplication()

    // As the viewer loads a file: its kind by name, then that kind's reader.
    private fun load(uri: Uri): DocumentContent = Documents.load(context, Documents.resolve(context, uri, null)!!)

    /**
     * Writes each map entry as a ZIP entry holding its text's bytes, in map order.
     */
    private fun zip(name: String, parts: Map<String, String>): Uri {
        val file = folder.newFile(name)
        ZipOutputStream(file.outputStream()).use { zip ->
            parts.forEach { (path, text) -> zip.putNextEntry(ZipEntry(path)); zip.write(text.toByteArray()) }
        }
        return Uri.fromFile(file)
    }

    @Test
    fun docxParagraphsAndTablesBecomeHtml() {
        val w = "xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\""
        val uri = zip("a.docx", mapOf("word/document.xml" to
            "<w:document $w><w:body><w:p><w:r><w:rPr><w:b/></w:rPr><w:t>Hello</w:t></w:r><w:r><w:t xml:space=\"preserve\"> world</w:t></w:r></w:p>" +
            "<w:tbl><w:tr><w:tc><w:p><w:r><w:t>Cell</w:t></w:r></w:p></w:tc></w:tr></w:tbl></w:body></w:document>"))
        // A run with b in its properties becomes a b element, " world" keeps its leading space,
        // and a table cell's paragraph stays inside its td.
        assertEquals("<p><b>Hello</b> world</p><table><tbody><tr><td><p>Cell</p></td></tr></tbody></table>", (load(uri) as DocumentContent.Web).html)
    }

    @Test
    fun docxBookmarksAndNotesBecomeLinkTargets() {
        val w = "xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\""
        val uri = zip("n.docx", mapOf(
            "word/document.xml" to "<w:document $w><w:body><w:p><w:bookmarkStart w:id=\"0\" w:name=\"Intro\"/><w:r><w:t>Intro</w:t></w:r></w:p>" +
                "<w:p><w:r><w:t>Claim</w:t></w:r><w:r><w:footnoteReference w:id=\"a&quot;b\"/></w:r></w:p></w:body></w:document>",
            "word/footnotes.xml" to "<w:footnotes $w><w:footnote w:id=\"a&quot;b\"><w:p><w:r><w:t>Source</w:t></w:r></w:p></w:footnote></w:footnotes>",
        ))
        // The bookmark becomes an empty anchor before its text, and the footnote reference becomes
        // a superscript link numbered 1. The footnote's text follows at the end under a matching
        // target id. The quote in the footnote id stays escaped as &quot; in both the link and the
        // target.
        assertEquals(
            "<p><a id=\"bookmark-_I_n_t_r_o_\"></a>Intro</p><p>Claim<sup><a href=\"#footnote-a&quot;b\">1</a></sup></p>" +
                "<p id=\"footnote-a&quot;b\"></p><p>Source</p><p></p>",
            (load(uri) as DocumentContent.Web).html,
        )
    }

    @Test
    fun xlsxSheetsWithSharedStringsNumbersAndBooleans() {
        val ns = "xmlns=\"http://schemas.openxmlformats.org/spreadsheetml/2006/main\" xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\""
        // The workbook names the sheet and reaches sheet1.xml through its relationship; shared
        // strings 0 and 1 fill row 1.
        val uri = zip("b.xlsx", mapOf(
            "xl/workbook.xml" to "<workbook $ns><sheets><sheet name=\"Costs\" sheetId=\"1\" r:id=\"rId1\"/></sheets></workbook>",
            "xl/_rels/workbook.xml.rels" to "<Relationships><Relationship Id=\"rId1\" Target=\"worksheets/sheet1.xml\"/></Relationships>",
            "xl/sharedStrings.xml" to "<sst $ns><si><t>Item</t></si><si><t>Price</t></si></sst>",
            "xl/worksheets/sheet1.xml" to "<worksheet $ns><sheetData>" +
                "<row r=\"1\"><c r=\"A1\" t=\"s\"><v>0</v></c><c r=\"B1\" t=\"s\"><v>1</v></c></row>" +
                "<row r=\"2\"><c r=\"A2\" t=\"inlineStr\"><is><t>Tea</t></is></c><c r=\"C2\"><v>2.5</v></c><c r=\"D2\" t=\"b\"><v>1</v></c></row>" +
                "</sheetData></worksheet>",
        ))
        val sheet = (load(uri) as DocumentContent.Table).sheets.single()
        assertEquals("Costs", sheet.name)
        assertEquals(listOf("Item", "Price"), sheet.rows[0])
        assertEquals("Tea", sheet.rows[1][0])
        // B2 is absent from the XML, so its place in row 2 is an empty string.
        assertEquals("", sheet.rows[1][1])
        // A boolean cell holding 1 shows the app's true text.
        assertEquals(context.getString(R.string.document_true), sheet.rows[1][3])
        // Only the first and last characters are checked, so the decimal separator may follow the
        // locale.
        assertTrue(sheet.rows[1][2], sheet.rows[1][2].startsWith("2") && sheet.rows[1][2].endsWith("5"))
        // Columns A to D give four columns, though no row fills them all.
        assertEquals(4, sheet.columnCount)
    }

    @Test
    fun odtStylesAndOdsRepeatsAreRead() {
        val ns = "xmlns:office=\"urn:oasis:names:tc:opendocument:xmlns:office:1.0\" xmlns:text=\"urn:oasis:names:tc:opendocument:xmlns:text:1.0\" " +
            "xmlns:style=\"urn:oasis:names:tc:opendocument:xmlns:style:1.0\" xmlns:fo=\"urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0\" " +
            "xmlns:table=\"urn:oasis:names:tc:opendocument:xmlns:table:1.0\""
        val odt = zip("e.odt", mapOf(
            "styles.xml" to "<office:document-styles $ns><office:styles><style:style style:name=\"Heading_20_2\"/>" +
                "<style:style style:name=\"Strong\"><style:text-properties fo:font-weight=\"bold\"/></style:style></office:styles></office:document-styles>",
            "content.xml" to "<office:document-content $ns><office:body><office:text>" +
                "<text:p text:style-name=\"Heading_20_2\">Plan</text:p><text:p>A <text:span text:style-name=\"Strong\">b&amp;c</text:span><text:s text:c=\"2\"/>d" +
                "<office:annotation><text:p>hidden</text:p></office:annotation></text:p>" +
                "<table:table><table:table-row><table:table-cell table:number-columns-spanned=\"2\"><text:p>x</text:p></table:table-cell></table:table-row></table:table>" +
                "</office:text></office:body></office:document-content>",
        ))
        // The heading style's name alone gives h2, and the Strong style's bold weight gives b.
        // text:s with a count of 2 gives two non-breaking spaces, the annotation's text is
        // dropped, and the spanned cell keeps its colspan.
        assertEquals(
            "<h2>Plan</h2><p>A <b>b&amp;c</b>&nbsp;&nbsp;d</p><table><tbody><tr><td colspan=\"2\"><p>x</p></td></tr></tbody></table>",
            (load(odt) as DocumentContent.Web).html,
        )
        val ods = zip("f.ods", mapOf("content.xml" to "<office:document-content $ns><office:body><office:spreadsheet>" +
            "<table:table table:name=\"Plan\"><table:table-row><table:table-cell><text:p>a</text:p></table:table-cell>" +
            "<table:table-cell table:number-columns-repeated=\"2\"><text:p>b</text:p></table:table-cell>" +
            // A cell holding only a comment stays empty, its spaces and breaks included.
            "<table:table-cell><office:annotation><text:p>c<text:s/><text:tab/><text:line-break/></text:p></office:annotation></table:table-cell></table:table-row>" +
            "<table:table-row table:number-rows-repeated=\"1000\"><table:table-cell table:number-columns-repeated=\"1000\"/></table:table-row>" +
            "</table:table></office:spreadsheet></office:body></office:document-content>"))
        // The repeated cell gives b twice. The comment-only cell and the 1000 by 1000 block of
        // empty cells add nothing, so one three-cell row remains.
        val sheet = (load(ods) as DocumentContent.Table).sheets.single()
        assertEquals("Plan", sheet.name)
        assertEquals(listOf(listOf("a", "b", "b")), sheet.rows)
    }

    @Test
    fun packagesWithDoctypeOrNoPartsAreDamaged() {
        // XML declaring a DOCTYPE with an entity is refused as damaged.
        val doctype = zip("c.docx", mapOf("word/document.xml" to "<!DOCTYPE x [<!ENTITY e \"e\">]><w:document/>"))
        assertThrows(DocumentDamagedException::class.java) { load(doctype) }
        val notZip = File(folder.root, "d.xlsx").apply { writeText("plain text") }
        // A file with an office name that is not a ZIP is damaged too.
        assertThrows(DocumentDamagedException::class.java) { load(Uri.fromFile(notZip)) }
    }
}
