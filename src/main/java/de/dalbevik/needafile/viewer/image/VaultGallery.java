package de.dalbevik.needafile.viewer.image;

import de.dalbevik.needafile.core.PathsKt;
import de.dalbevik.needafile.remote.BrowserFile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import unnamed.Objects2;
import unnamed.StringUtils;

/**
 * Holds galleries of vault images under generated keys. Removing an entry replaces the stored
 * gallery and marks the entry's folder as changed.
 */
public final class VaultGallery {
    public static final int $stable = 0;

    /** Images of one vault location, with the entry position to open. */
    public static final class Gallery {
        public static final int $stable = 8;
        private final String location;
        private final List<Entry> entries;
        private final int start;

        public Gallery(String location, List<Entry> entries, int start) {
            this.location = location;
            this.entries = entries;
            this.start = start;
        }

        public final String getLocation() {
            return location;
        }

        public final List<Entry> getEntries() {
            return entries;
        }

        public final int getStart() {
            return start;
        }
    }

    public static final class Entry {
        public static final int $stable = BrowserFile.$stable;
        private final String vaultPath;
        private final BrowserFile file;

        public Entry(String vaultPath, BrowserFile file) {
            this.vaultPath = vaultPath;
            this.file = file;
        }

        public final String getVaultPath() {
            return vaultPath;
        }

        public final BrowserFile getFile() {
            return file;
        }
    }

    public static final VaultGallery INSTANCE = new VaultGallery();

    /**
     * Shared by every caller; all access goes through the synchronized methods of INSTANCE.
     */
    private static final HashMap<String, Gallery> galleries = new HashMap<>();
    private static final HashSet<String> changedFolders = new HashSet<>();

    private VaultGallery() {}

    public final synchronized Gallery get(String key) {
        return (Gallery) galleries.get(key);
    }

    /** Stores [gallery] and returns the key identifying it. */
    public final synchronized String put(Gallery gallery) {
        // A random UUID per call, so storing the same gallery twice yields two independent keys.
        String key = UUID.randomUUID().toString();
        galleries.put(key, gallery);
        return key;
    }

    public final synchronized void remove(String key) {
        galleries.remove(key);
    }

    /** Drops one [path] from the gallery and remembers its folder as changed. */
    public final synchronized void removeEntry(String key, String path) {
        Gallery current = (Gallery) galleries.get(key);
        if (current != null) {
            // Builds a new list and a new Gallery rather than altering the stored one, so a
            // Gallery already handed out by get keeps its entries.
            List<Entry> remaining = new ArrayList<>();
            for (Entry entry : current.getEntries()) {
                if (!Objects2.areEqual(entry.getVaultPath(), path)) {
                    remaining.add(entry);
                }
            }
            galleries.put(key, new Gallery(
                    current.getLocation(), remaining,
                    Math.min(current.getStart(), Math.max(remaining.size() - 1, 0))));
        }
        // The folder is marked even when no gallery is stored under the key, so a removal is still
        // reported to the folder's listing. Trailing slashes are trimmed so the mark matches a
        // location given with or without one.
        changedFolders.add(StringUtils.trimEnd(PathsKt.getParentPath(path), '/'));
    }

    /** Whether the folder behind [location] was marked as changed; clears the mark. */
    public final synchronized boolean takeChanged(String location) {
        // Trims the same way as removeEntry, so "a/b/" and "a/b" hit the same mark. A mark is
        // consumed by the first call that finds it.
        return changedFolders.remove(StringUtils.trimEnd(location, '/'));
    }
}
