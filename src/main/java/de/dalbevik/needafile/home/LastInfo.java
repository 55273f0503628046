/*
 * Mutable box for a FileEntry list; it starts null and keeps the list reference exactly as given,
 * without copying it.
 */
package de.dalbevik.needafile.home;

import de.dalbevik.needafile.core.FileEntry;

import java.util.List;

final class LastInfo {
    private List<FileEntry> items;

    public LastInfo() {
    }

    public final List<FileEntry> getItems() {
        return this.items;
    }

    public final void setItems(List<FileEntry> list) {
        this.items = list;
    }
}
