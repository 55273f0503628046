/*
 * Lists the transfer operations and gives each one string and plural resources for its progress,
 * finished, cancelled, failed and details texts. It also fixes how progress is measured: DELETE
 * counts files and every other kind counts bytes. amount, total and fraction read the matching
 * fields of a TransferProgress.
 */
package de.dalbevik.needafile.transfer;

import de.dalbevik.needafile.R;

import unnamed.EntriesAndIcons;
import unnamed.EntryList;

public enum TransferKind {
    COPY(R.string.transfer_progress, R.plurals.transfer_done, R.string.transfer_cancelled, R.string.transfer_failed, R.string.transfer_details_copy),
    MOVE(R.string.transfer_progress_move, R.plurals.transfer_moved, R.string.transfer_move_cancelled, R.string.transfer_move_failed, R.string.transfer_details_move),
    COMPRESS(R.string.compress_progress, R.plurals.compress_done, R.string.compress_cancelled, R.string.compress_failed, R.string.transfer_details_compress),
    EXTRACT(R.string.extract_progress, R.plurals.extract_done, R.string.extract_cancelled, R.string.extract_failed, R.string.transfer_details_extract),
    /**
     * DECOMPRESS reuses the extract texts except for its own finished plural.
     */
    DECOMPRESS(R.string.extract_progress, R.plurals.decompress_done, R.string.extract_cancelled, R.string.extract_failed, R.string.transfer_details_extract),
    DELETE(R.string.delete_progress, R.plurals.delete_done, R.string.delete_cancelled, R.string.delete_failed, R.string.transfer_details_delete);

    private static final EntryList entries = EntriesAndIcons.entriesOf(values());
    private final int cancelled;
    private final int details;
    private final int done;
    private final int failed;
    private final int progress;

    TransferKind(int i, int i2, int i3, int i4, int i5) {
        this.progress = i;
        this.done = i2;
        this.cancelled = i3;
        this.failed = i4;
        this.details = i5;
    }

    public static EntryList getEntries() {
        return entries;
    }

    public final long amount(TransferProgress transferProgress) {
        // For DELETE this is the index of the current file, otherwise the bytes done. Pair it with
        // total to keep the same unit.
        return getCountsEntries() ? transferProgress.getFileIndex() : transferProgress.getBytesDone();
    }

    /**
     * Returns null for missing progress or a total of zero or less, so no division by zero occurs.
     * DELETE at file 3 of 12 gives 0.25, and a copy at 512 of 2048 bytes also gives 0.25.
     */
    public final Float fraction(TransferProgress transferProgress) {
        if (transferProgress == null) {
            return null;
        }
        if (this == DELETE) {
            if (transferProgress.getFileCount() > 0) {
                // Casting to float before dividing keeps the result from being cut down by integer
                // division.
                return Float.valueOf((float) transferProgress.getFileIndex() / transferProgress.getFileCount());
            }
            return null;
        }
        if (transferProgress.getBytesTotal() > 0) {
            return Float.valueOf((float) transferProgress.getBytesDone() / transferProgress.getBytesTotal());
        }
        return null;
    }

    public final int getCancelled() {
        return this.cancelled;
    }

    /**
     * Only DELETE counts entries. amount, total and formatSpeed switch on this flag.
     */
    public final boolean getCountsEntries() {
        return this == DELETE;
    }

    public final int getDetails() {
        return this.details;
    }

    public final int getDone() {
        return this.done;
    }

    public final int getFailed() {
        return this.failed;
    }

    public final int getProgress() {
        return this.progress;
    }

    public final long total(TransferProgress transferProgress) {
        return getCountsEntries() ? transferProgress.getFileCount() : transferProgress.getBytesTotal();
    }
}
