/*
 * Holds the free and total byte counts of a volume and derives the share in use from them.
 */
package de.dalbevik.needafile.files;

/** Free and total capacity of a volume. */
public final class StorageSpace {
    public static final int $stable = 0;
    private final long free;
    private final long total;

    public StorageSpace(long free, long total) {
        this.free = free;
        this.total = total;
    }

    public final long getFree() {
        return this.free;
    }

    public final long getTotal() {
        return this.total;
    }

    /** Fraction of the volume that is in use, 0..1; 0 when the total is unknown. */
    public final float getUsedShare() {
        // Example: free 25 and total 100 give 1 - 0.25 = 0.75. A total of 0 or less skips the
        // division and yields 0.
        if (this.total > 0) {
            return 1.0f - (((float) this.free) / ((float) this.total));
        }
        return 0.0f;
    }
}
