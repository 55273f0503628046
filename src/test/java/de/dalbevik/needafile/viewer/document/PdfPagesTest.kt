/*
 * Drives the PdfView page viewer directly on PDFs made with PDFBox, with native graphics so drawn
 * pixels can be read back. open wires the view's collaborators and fields by hand and lays it out
 * at 100 by 100 pixels. It then loads the file through PdfConfigurator and waits until the load or
 * the error callback has fired. The test checks the page count, the first page's pixels, the page
 * change on scrolling, and that an encrypted file fails without its password and opens with it.
 */
package de.dalbevik.needafile.viewer.document

import de.dalbevik.needafile.awaitUntil
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import com.shockwave.pdfium.PdfPasswordException
import com.shockwave.pdfium.PdfiumCore
import java.io.File
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.encryption.AccessPermission
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import unnamed.FileSource
import unnamed.FitPolicy
import unnamed.GestureHandler
import unnamed.PageCache
import unnamed.PageLoader
import unnamed.PdfConfigurator
import unnamed.PdfView
import unnamed.ScrollAnimator
import unnamed.ViewCallbacks

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PdfPagesTest {
    @get:Rule val folder = TemporaryFolder()

    /** Two pages; the first is white with a black square in its top left quarter. */
    private fun pdf(password: String?): File = File(folder.root, "doc${password.orEmpty()}.pdf").also { file ->
        PDDocument().use { doc ->
            repeat(2) { doc.addPage(PDPage(PDRectangle(200f, 200f))) }
            // The square covers x 0 to 100 and y 100 to 200 in PDF space, where y runs upward, so
            // it sits in the top left quarter.
            PDPageContentStream(doc, doc.getPage(0)).use { it.addRect(0f, 100f, 100f, 100f); it.fill() }
            // The password serves as both owner and user password, so opening needs it. The file
            // name includes the password, so the plain and locked files differ.
            if (password != null) doc.protect(StandardProtectionPolicy(password, password, AccessPermission()).apply { encryptionKeyLength = 128 })
            doc.save(file)
        }
    }

    /**
     * -1 marks a callback not yet called.
     */
    private class Outcome { var pages = -1; var error: Throwable? = null; var page = -1 }

    private fun open(file: File, password: String?): Pair<PdfView, Outcome> {
        val view = PdfView(RuntimeEnvironment.getApplication(), null).apply {
            minZoom = 1f; midZoom = 1.75f; maxZoom = 5f; zoom = 1f
            callbacks = ViewCallbacks(2); pageCache = PageCache(3); drawnPageNumbers = ArrayList<Int>(); paint = Paint()
            antialiasFilter = PaintFlagsDrawFilter(0, 3)
            animator = ScrollAnimator().also { it.view = this; it.scroller = android.widget.OverScroller(context) }
            gestureHandler = GestureHandler(this, animator); pageLoader = PageLoader(this)
            pdfiumCore = PdfiumCore().also { it.a = 72 }
            setWillNotDraw(false)
            // A fixed 100 by 100 layout gives the view its size before loading.
            measure(100, 100); layout(0, 0, 100, 100)
        }
        val outcome = Outcome()
        PdfConfigurator(view, FileSource(21, false).also { it.file = file }).apply {
            this.password = password
            pageFitPolicy = FitPolicy.WIDTH
            onLoad = { n: Int -> outcome.pages = n }
            onError = { e: Throwable -> outcome.error = e }
            onPageChange = { page: Int, _: Int -> outcome.page = page }
        }.load()
        // Waits for either callback, so a failed load also returns, with error set.
        awaitUntil { outcome.pages >= 0 || outcome.error != null }
        return view to outcome
    }

    @Test
    fun pagesAreRenderedAndAPasswordIsAskedFor() {
        val (view, outcome) = open(pdf(null), null)
        outcome.error?.let { throw it }
        assertEquals(2, outcome.pages)
        assertEquals(0, outcome.page)
        val screen = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(screen))
        // Fit to width scales the 200-point page to 100 pixels, so (20,20) falls in the black
        // quarter and (80,80) in the white area.
        assertEquals(0xFF000000.toInt(), screen.getPixel(20, 20))
        assertEquals(0xFFFFFFFF.toInt(), screen.getPixel(80, 80))
        // Moving by 250 pixels, more than the first page's 100-pixel drawn height, makes page 1
        // current.
        view.moveTo(0f, -250f)
        assertEquals(1, outcome.page)

        val locked = pdf("secret")
        // Without the password, onError receives PdfPasswordException.
        assertTrue(open(locked, null).second.error is PdfPasswordException)
        assertEquals(2, open(locked, "secret").second.pages)
    }
}
