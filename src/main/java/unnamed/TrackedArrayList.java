/*
 * An ArrayList whose inherited modCount, which ArrayList's fail-fast iterators check, can be read
 * and increased by callers; the list also carries an isModifiable flag that starts as true.
 */
package unnamed;

import java.util.ArrayList;

/** An ArrayList that exposes its modification count. */
public final class TrackedArrayList extends ArrayList {
    public boolean isModifiable = true;

    public TrackedArrayList(int capacity) {
        super(capacity);
    }

    public final void bumpModCount() {
        // Raising modCount makes any iterator already open on this list throw
        // ConcurrentModificationException at its next step.
        ++modCount;
    }

    public final int getModCount() {
        return modCount;
    }
}
