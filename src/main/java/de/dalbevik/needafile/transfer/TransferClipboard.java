/*
 * Keeps one process-wide clipboard of file entries, with a flag that tells whether they were cut
 * or copied. It notifies registered callbacks whenever that state changes. copy and cut replace
 * the whole content, and clear empties it. All state lives in static fields, which every caller
 * shares through INSTANCE.
 */
package de.dalbevik.needafile.transfer;

import de.dalbevik.needafile.core.FileEntry;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.EmptyFallback;
import unnamed.UnitCallback;

public final class TransferClipboard {

    public static final int $stable = 0;
    public static final TransferClipboard INSTANCE = new TransferClipboard();
    private static boolean isCut;
    private static List<FileEntry> items;

    /**
     * Insertion-ordered and free of duplicates, so listeners fire in registration order and adding
     * the same callback twice registers it once.
     */
    private static final LinkedHashSet<UnitCallback> listeners = new LinkedHashSet<>();

    static {
        EmptyFallback emptyFallback = EmptyFallback.INSTANCE;
        items = emptyFallback;
    }

    private TransferClipboard() {
    }

    // Iterates over a copy so listeners may unregister themselves while being notified.
    private final void notifyListeners() {
        Iterator it = CollectionUtils.toList(listeners).iterator();
        while (it.hasNext()) {
            ((UnitCallback) it.next()).invoke();
        }
    }

    /**
     * Replaces the items and the mode together and always notifies, even when the new list is
     * empty or equal to the old one.
     */
    private final void put(List<FileEntry> list, boolean z) {
        items = CollectionUtils.toList(list);
        isCut = z;
        notifyListeners();
    }

    public final void addListener(UnitCallback unitCallback) {
        listeners.add(unitCallback);
    }

    public final void clear() {
        // Clearing a clipboard that is already empty sends no notification, unlike copy or cut.
        if (items.isEmpty()) {
            return;
        }
        items = EmptyFallback.INSTANCE;
        isCut = false;
        notifyListeners();
    }

    public final void copy(List<FileEntry> list) {
        put(list, false);
    }

    public final void cut(List<FileEntry> list) {
        put(list, true);
    }

    public final List<FileEntry> getItems() {
        return items;
    }

    public final boolean isCut() {
        return isCut;
    }

    public final void removeListener(UnitCallback unitCallback) {
        listeners.remove(unitCallback);
    }
}
