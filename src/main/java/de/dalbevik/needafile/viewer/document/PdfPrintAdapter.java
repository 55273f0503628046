/*
 * Prints a PDF by copying its bytes unchanged from a content URI into the print framework's output
 * descriptor. onLayout reports document info under the given name with no page count. onWrite then
 * passes a copy loop to MessagesKt.inBackground. The loop streams the content in 64 KiB chunks,
 * checks the cancellation signal before each chunk, and reports finish, cancel or failure through
 * the write callback.
 */
package de.dalbevik.needafile.viewer.document;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import de.dalbevik.needafile.core.MessagesKt;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlin.Unit;

/**
 * PDF を Android システムのプリントフレームワークへ流し込む adapter。
 */
public final class PdfPrintAdapter extends PrintDocumentAdapter {
	private final Context context;
	private final Uri uri;
	private final String name;

	public PdfPrintAdapter(final Context context, final Uri uri, final String name) {
		super();
		this.context = context;
		this.uri = uri;
		this.name = name;
	}

	@Override
	public void onLayout(final PrintAttributes oldAttributes, final PrintAttributes newAttributes, final CancellationSignal cancellationSignal, final LayoutResultCallback callback, final Bundle metadata) {
		if (cancellationSignal.isCanceled()) {
			callback.onLayoutCancelled();
			return;
		}
		final PrintDocumentInfo info = new PrintDocumentInfo.Builder(this.name).setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build();
		// 初回のレイアウト時のみ変更ありとして報告する
		callback.onLayoutFinished(info, oldAttributes == null);
	}

	@Override
	public void onWrite(final PageRange[] pages, final ParcelFileDescriptor destination, final CancellationSignal cancellationSignal, final WriteResultCallback callback) {
		MessagesKt.inBackground(() -> {
			try {
				final InputStream input = this.context.getContentResolver().openInputStream(this.uri);
				// A null stream becomes an IOException carrying the name, so the catch reports it
				// through onWriteFailed.
				if (input == null) throw new IOException(this.name);
				// Both streams close on every exit, including the cancel return inside the loop.
				try (final InputStream in = input; final FileOutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
					final byte[] buffer = new byte[65536];
					for (; ; ) {
						if (cancellationSignal.isCanceled()) {
							callback.onWriteCancelled();
							return Unit.INSTANCE;
						}

						final int read = in.read(buffer);
						if (read < 0) break;
						out.write(buffer, 0, read);
					}
				}

				// The whole file is sent whatever pages were requested, so all pages are reported
				// as written.
				callback.onWriteFinished(new PageRange[] {PageRange.ALL_PAGES});
			} catch (IOException e) {
				callback.onWriteFailed(e.getMessage());
			}
			return Unit.INSTANCE;
		});
	}
}
