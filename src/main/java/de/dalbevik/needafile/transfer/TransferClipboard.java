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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.CollectionUtils;
import unnamed.EmptyFallback;

public final class TransferClipboard {

    public static final int $stable = 0;
    public static final TransferClipboard INSTANCE = new TransferClipboard();
    public static boolean isCut;
    public static List<FileEntry> items;

    /**
     * Insertion-ordered and free of duplicates, so listeners fire in registration order and adding
     * the same callback twice registers it once.
     */
    private static final LinkedHashSet<Function0<Unit>> listeners = new LinkedHashSet<>();

    static {
        EmptyFallback emptyFallback = EmptyFallback.INSTANCE;
        items = emptyFallback;
    }

    private TransferClipboard() {
    }

    // Iterates over a copy so listeners may unregister themselves while being notified.
    private static void notifyListeners() {
        Iterator it = CollectionUtils.toList(listeners).iterator();
        while (it.hasNext()) {
            ((Function0<?>) it.next()).invoke();
        }
    }

    /**
     * Replaces the items and the mode together and always notifies, even when the new list is
     * empty or equal to the old one.
     */
    private static void put(List<FileEntry> list, boolean cut) {
        items = CollectionUtils.toList(list);
        isCut = cut;
        notifyListeners();
    }

    public static void addListener(Function0<Unit> unitCallback) {
        listeners.add(unitCallback);
    }

    public static void clear() {
        // Clearing a clipboard that is already empty sends no notification, unlike copy or cut.
        if (items.isEmpty()) {
            return;
        }
        items = EmptyFallback.INSTANCE;
        isCut = false;
        notifyListeners();
    }

    public static void copy(List<FileEntry> list) {
        put(list, false);
    }

    public static void cut(List<FileEntry> list) {
        put(list, true);
    }

    public static List<FileEntry> getItems() {
        return items;
    }

    public static boolean isCut() {
        return isCut;
    }

    public static void removeListener(Function0<Unit> unitCallback) {
        listeners.remove(unitCallback);
    }
}
