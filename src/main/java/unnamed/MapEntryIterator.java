/*
 * Iterates an ObservableMap through a wrapped entry iterator and yields entry views, keys or
 * values depending on mode (0, 1, any other value). One entry is always read ahead into nextEntry,
 * so hasNext only checks that lookahead, and previousEntry holds the entry last returned, for
 * remove. remove compares the map's d().d counter with the value captured at construction or at
 * the last removal, and goes to Util.a() when they differ.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator, IteratorMarker {
    public final byte mode;

    public Map.Entry previousEntry;
    public Map.Entry nextEntry;
    public final ObservableMap map;

    public final Iterator iterator;

    public int expectedModCount;

    public MapEntryIterator(ObservableMap map, Iterator iterator, byte mode) {
        this.mode = mode;
        this.map = map;
        this.iterator = iterator;
        this.expectedModCount = map.d().d;
        // Preloads the first entry; previousEntry stays null, so remove before any next is
        // refused.
        advance();
    }

    /**
     * Shifts the lookahead into previousEntry and reads one more entry, or null once the iterator
     * is exhausted.
     */
    public final void advance() {
        this.previousEntry = this.nextEntry;
        Iterator<?> iteratorVar = this.iterator;
        this.nextEntry = iteratorVar.hasNext() ? (Map.Entry) iteratorVar.next() : null;
    }

    @Override
    public final boolean hasNext() {
        return this.nextEntry != null;
    }

    @Override
    public final Object next() {
        Object next = null;
        byte mode = this.mode;
        switch (mode) {
            // Mode 0 advances first, so previousEntry is the entry being returned; the EntryView
            // is built around this iterator rather than around the entry itself.
            case 0:
                advance();
                Map.Entry entry = this.previousEntry;
                if (entry != null) {
                    next = new EntryView(this);
                } else {
                    Checks.b();
                }
                break;
            case 1: {
                Map.Entry entryVar = this.nextEntry;
                if (entryVar != null) {
                    advance();
                    next = entryVar.getKey();
                } else {
                    Checks.b();
                }
                break;
            }
            default: {
                Map.Entry entryVar = this.nextEntry;
                if (entryVar != null) {
                    advance();
                    next = entryVar.getValue();
                } else {
                    Checks.b();
                }
            }
        }
        return next;
    }

    @Override
    public final void remove() {
        if (this.map.d().d == this.expectedModCount) {
            Map.Entry previousEntry = this.previousEntry;
            if (previousEntry != null) {
                this.map.remove(previousEntry.getKey());
                // Clearing previousEntry refuses a second remove without an intervening next; the
                // counter is re-read after the removal so this iterator's own change is not
                // treated as an outside one.
                this.previousEntry = null;
                this.expectedModCount = this.map.d().d;
            } else {
                Checks.b();
            }
        } else {
            Util.a();
        }
    }
}
