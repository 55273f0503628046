/*
 * Parcel creator that dispatches on a kind byte: only kind 24 is handled, reading a SpanGapItem
 * field by field, and any other kind throws from both methods.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * R8-merged Parcelable creators, picked by kind: 24 reads a SpanGapItem (RecyclerView's staggered
 * grid full-span item) in the order its writeToParcel writes it.
 */
public final class SwitchingCreator implements Parcelable.Creator {
    public final byte kind;

    public SwitchingCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 24:
                SpanGapItem item = new SpanGapItem();
                item.position = in.readInt();
                item.gapDirection = in.readInt();
                // Only 1 reads as true.
                item.hasUnwantedGapAfter = in.readInt() == 1;
                int count = in.readInt();
                // A count of zero or less leaves gapPerSpan unassigned here; for a count of 3, a
                // three-int array is filled, and Parcel rejects a stored array length other than
                // 3.
                if (count > 0) {
                    item.gapPerSpan = new int[count];
                    in.readIntArray(item.gapPerSpan);
                }
                return item;
            default:
                throw new IllegalStateException("no creator of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 24:
                return new SpanGapItem[size];
            default:
                throw new IllegalStateException("no creator of kind " + kind);
        }
    }
}
