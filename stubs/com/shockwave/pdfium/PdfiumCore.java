/*
 * Stand-in for com.shockwave.pdfium.PdfiumCore (pdfium-android, an Android library with native code). It hands
 * the PDF work on to Apache PDFBox: opening (with a password), page sizes and rendering a page into an
 * android.graphics.Bitmap. Only the members the viewer calls are here.
 */
package com.shockwave.pdfium;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.rendering.PDFRenderer;

public class PdfiumCore {
    /** Screen density in dots per inch; page sizes in pixels follow from it. */
    public int a = 160;

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        byte[] bytes;
        try (FileInputStream in = new FileInputStream(fd.getFileDescriptor())) {
            bytes = in.readAllBytes();
        } finally {
            fd.close();
        }
        try {
            PDDocument document = Loader.loadPDF(bytes, password == null ? "" : password);
            return new PdfDocument(document);
        } catch (InvalidPasswordException e) {
            throw new PdfPasswordException(e.getMessage());
        }
    }

    public int getPageCount(PdfDocument doc) {
        return doc.document.getNumberOfPages();
    }

    /** Page width in pixels at {@link #a} dpi, with the page's rotation applied. */
    public int getPageWidth(PdfDocument doc, int index) {
        return Math.round(box(doc, index, true) * a / 72f);
    }

    /** Page height in pixels at {@link #a} dpi, with the page's rotation applied. */
    public int getPageHeight(PdfDocument doc, int index) {
        return Math.round(box(doc, index, false) * a / 72f);
    }

    private static float box(PdfDocument doc, int index, boolean width) {
        var page = doc.document.getPage(index);
        PDRectangle box = page.getCropBox();
        boolean turned = page.getRotation() % 180 != 0;
        return width != turned ? box.getWidth() : box.getHeight();
    }

    /** Draws page {@code index} scaled to drawSizeX x drawSizeY, its top left corner at (startX, startY) of the bitmap. */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int index, int startX, int startY, int drawSizeX, int drawSizeY)
            throws IOException {
        float scale = drawSizeX / box(doc, index, true);
        BufferedImage image;
        synchronized (doc) {
            image = doc.renderer.renderImage(index, scale);
        }
        int left = Math.max(startX, 0), top = Math.max(startY, 0);
        int width = Math.min(Math.min(image.getWidth(), drawSizeX) + startX, bitmap.getWidth()) - left;
        int height = Math.min(Math.min(image.getHeight(), drawSizeY) + startY, bitmap.getHeight()) - top;
        if (width <= 0 || height <= 0) return;
        int[] pixels = image.getRGB(left - startX, top - startY, width, height, null, 0, width);
        bitmap.setPixels(pixels, 0, width, left, top, width, height);
    }

    public void closeDocument(PdfDocument doc) {
        try {
            doc.document.close();
        } catch (IOException ignored) {
            // Closing an in-memory document does not fail in a way the viewer could act on.
        }
    }

    /** An open document. */
    public static final class PdfDocument {
        final PDDocument document;
        final PDFRenderer renderer;

        PdfDocument(PDDocument document) {
            this.document = document;
            this.renderer = new PDFRenderer(document);
        }
    }
}
