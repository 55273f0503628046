/*
 * Holds progress for one named fetch: byte counts copied in by update, a finished flag set by
 * finish and a cancellation flag set by cancel. name and title are fixed at construction and only
 * read back. Nothing here clears the finished or cancelled flags once set.
 */
package de.dalbevik.needafile.files;

import de.dalbevik.needafile.transfer.TransferProgress;

import unnamed.LongCell;
import unnamed.LongValue;
import unnamed.MutableBooleanState;
import unnamed.StateFactory;

public final class FetchProgress {
    public static final int $stable = 0;
    private final String name;
    private final int title;
    private final LongValue bytesDone$delegate;
    private final LongValue bytesTotal$delegate;
    private final MutableBooleanState isFinished$delegate;
    /**
     * volatile, so a cancel from one thread is seen by another thread polling isCancelled.
     */
    private volatile boolean isCancelled;

    public FetchProgress(String name, int title) {
        this.name = name;
        this.title = title;
        this.bytesDone$delegate = new LongCell(0L);
        this.bytesTotal$delegate = new LongCell(0L);
        this.isFinished$delegate = StateFactory.newState(false);
    }

    private final void setBytesDone(long bytesDone) {
        ((LongCell) this.bytesDone$delegate).set(bytesDone);
    }

    private final void setBytesTotal(long bytesTotal) {
        ((LongCell) this.bytesTotal$delegate).set(bytesTotal);
    }

    private final void setFinished(boolean finished) {
        this.isFinished$delegate.setValue(finished);
    }

    public final void cancel() {
        this.isCancelled = true;
    }

    /**
     * Sets only the flag; the byte counts keep their last updated values.
     */
    public final void finish() {
        this.setFinished(true);
    }

    public final long getBytesDone() {
        return ((LongCell) this.bytesDone$delegate).get();
    }

    public final long getBytesTotal() {
        return ((LongCell) this.bytesTotal$delegate).get();
    }

    public final String getName() {
        return this.name;
    }

    public final int getTitle() {
        return this.title;
    }

    public final boolean isCancelled() {
        return this.isCancelled;
    }

    public final boolean isFinished() {
        return (Boolean) this.isFinished$delegate.getValue();
    }

    /**
     * Overwrites both counts rather than adding to them, with no check that done stays within
     * total.
     */
    public final void update(TransferProgress progress) {
        this.setBytesDone(progress.getBytesDone());
        this.setBytesTotal(progress.getBytesTotal());
    }
}
