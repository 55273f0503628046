/*
 * Parcelable record of a position, a gap direction, an unwanted-gap flag and an optional per-span
 * gap array, with a debug toString.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class SpanGapItem implements Parcelable {
    /**
     * Uses a shared creator class that picks its behavior from the selector byte 24.
     */
    public static final Parcelable.Creator<SpanGapItem> CREATOR = new SwitchingCreator((byte) 24);
    public int position;
    public int gapDirection;
    public boolean hasUnwantedGapAfter;
    public int[] gapPerSpan;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "FullSpanItem{mPosition=" + this.position + ", mGapDir=" + this.gapDirection + ", mHasUnwantedGapAfter=" + this.hasUnwantedGapAfter + ", mGapPerSpan=" + Arrays.toString(this.gapPerSpan) + '}';
    }

    @Override
    public final void writeToParcel(Parcel out, int i) {
        out.writeInt(this.position);
        out.writeInt(this.gapDirection);
        // Parcel has no plain boolean write here, so the flag is written as int 1 or 0.
        out.writeInt(this.hasUnwantedGapAfter ? 1 : 0);
        int[] gaps = this.gapPerSpan;
        // A null array and an empty array are both written as a single 0, so a reader gets the
        // same result for either.
        if (gaps == null || gaps.length <= 0) {
            out.writeInt(0);
            return;
        }
        // The count goes first; Parcel.writeIntArray also writes its own length before the
        // elements, so a reader must consume both.
        out.writeInt(gaps.length);
        out.writeIntArray(this.gapPerSpan);
    }
}
