/*
 * Walks a vr container by index and serves as its own Map.Entry. next moves index forward and
 * returns this object, and the entry methods read or write slot index through map.f, map.i and
 * map.h. next sets isEntryValid and remove clears it; every entry method checks the flag and
 * routes to Util.v when no current entry exists.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ArrayMapEntryIterator implements Iterator, Map.Entry {
    public boolean isEntryValid;
    public final vr map;

    public int lastIndex;
    public int index;

    public ArrayMapEntryIterator(vr map) {
        this.map = map;
        // index starts one before the first slot; with map.e of 3, successive next calls visit 0,
        // 1 and 2, after which hasNext is false.
        this.lastIndex = map.e - 1;
        this.index = -1;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean v = false;
        if (!this.isEntryValid) {
            Util.v("This container does not support retaining Map.Entry objects");
        } else if (obj instanceof Map.Entry &&
                Objects2.u(((Map.Entry)obj).getKey(), this.map.f(this.index)) &&
                Objects2.u(((Map.Entry)obj).getValue(), this.map.i(this.index))) {
            v = true;
        }
        return v;
    }

    @Override
    public final Object getKey() {
        Object v;
        if (!this.isEntryValid) {
            Util.v("This container does not support retaining Map.Entry objects");
            v = null;
        } else {
            v = this.map.f(this.index);
        }
        return v;
    }

    @Override
    public final Object getValue() {
        Object v;
        if (!this.isEntryValid) {
            Util.v("This container does not support retaining Map.Entry objects");
            v = null;
        } else {
            v = this.map.i(this.index);
        }
        return v;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.lastIndex;
    }

    @Override
    public final int hashCode() {
        int v = 0;
        if (!this.isEntryValid) {
            Util.v("This container does not support retaining Map.Entry objects");
        } else {
            Object v1 = this.map.f(this.index);
            // Null keys and values hash as 0, and the two hashes are XORed.
            int v2 = v1 == null ? 0 : v1.hashCode();
            Object v3 = this.map.i(this.index);
            int v4 = v3 == null ? 0 : v3.hashCode();
            v = v2 ^ v4;
        }
        return v;
    }

    @Override
    public final Object next() {
        Object v;
        if (!this.hasNext()) {
            Checks.p();
            v = null;
        } else {
            this.index += 1;
            this.isEntryValid = true;
            v = this;
        }
        return v;
    }

    @Override
    public final void remove() {
        if (!this.isEntryValid) {
            Checks.b();
        } else {
            this.map.g(this.index);
            // Stepping both counters back after map.g keeps the walk aligned; e.g. removing at
            // index 1 of 0..2 leaves index 0 and lastIndex 1, so next visits index 1 again as the
            // final slot.
            this.index -= 1;
            this.lastIndex -= 1;
            // With the flag cleared, a repeated remove or any entry access before the next call to
            // next is refused.
            this.isEntryValid = false;
        }
    }

    @Override
    public final Object setValue(Object obj) {
        Object v;
        if (!this.isEntryValid) {
            Util.v("This container does not support retaining Map.Entry objects");
            v = null;
        } else {
            v = this.map.h(this.index, obj);
        }
        return v;
    }

    @Override
    public final String toString() {
        // Goes through getKey and getValue, so it inherits their isEntryValid check.
        return this.getKey() + "=" + this.getValue();
    }
}
