/*
 * Holds a single private constant giving a 64 KiB buffer size.
 */
package de.dalbevik.needafile.viewer.document;

public final class PdfPrintAdapterKt {
	private static final int BUFFER_SIZE = 64 * 1024;
}
