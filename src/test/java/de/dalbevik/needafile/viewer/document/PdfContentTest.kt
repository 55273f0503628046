/*
 * Renders PdfContent for a two-page PDF written with PDFBox and checks the first page report it
 * gives. shown starts at -1 to -1, so the wait ends only after onPageChanged has been called,
 * which must report page 0 of 2. A screenshot is saved afterwards.
 */
package de.dalbevik.needafile.viewer.document

import android.net.Uri
import androidx.activity.compose.setContent
import de.dalbevik.needafile.StartHarness
import de.dalbevik.needafile.awaitUntil
import de.dalbevik.needafile.base.BaseActivity
import java.io.File
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PdfContentTest {
    @get:Rule val folder = TemporaryFolder()
    private val harness = StartHarness()

    @Test
    fun pdfPagesAreShown() {
        val file = File(folder.root, "doc.pdf")
        PDDocument().use { doc ->
            repeat(2) { doc.addPage(PDPage(PDRectangle(200f, 200f))) }
            // Fills a 100-point square on the 200-point first page; PDF y runs upward, so y 100 to
            // 200 is the page's upper half.
            PDPageContentStream(doc, doc.getPage(0)).use { it.addRect(0f, 100f, 100f, 100f); it.fill() }
            doc.save(file)
        }
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        var shown = -1 to -1
        val document = ViewerDocument(file.path, Uri.fromFile(file), file.name, "application/pdf", ViewerDocumentKind.PDF)
        activity.setContent { PdfContent(document, onPageChanged = { page, count -> shown = page to count }, onLoadError = {}, onDismiss = {}) }
        awaitUntil({ harness.settle(activity) }) { shown.second >= 0 }
        assertEquals(0 to 2, shown)
        harness.png(activity, "pdf")
    }
}
