/*
 * Answers storage-location questions from the platform StorageManager. internalPath is fixed when
 * the class loads. The removable path lives in a volatile static cache that refresh overwrites and
 * removablePath reads, and removablePath calls refresh only while that cache is null. Because
 * refresh also caches an empty string when no removable volume is mounted, later removablePath
 * calls return it without rescanning until refresh is called again.
 */
package de.dalbevik.needafile.core;

import android.content.Context;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.CollectionUtils;
import unnamed.EmptyList;
import unnamed.ListUtils;
import unnamed.Objects2;
import unnamed.StringUtils;

/** Mount points and volume descriptor management. */
public final class StorageVolumes {

    public static final int $stable = 0;

    public static final StorageVolumes INSTANCE = new StorageVolumes();

    /** Cached removable storage path value. */
    private static volatile String removable = null;

    private static final String internalPath =
            StringUtils.trimEnd(Environment.getExternalStorageDirectory().getAbsolutePath(), '/');

    private StorageVolumes() {}

    /** External storage root path without a trailing slash. */
    public final String getInternalPath() {
        return internalPath;
    }

    public final List<String> mediaVolumeNames(Context context) {
        StorageManager sm = context.getSystemService(StorageManager.class);
        Iterable<StorageVolume> volumes = sm != null ? sm.getStorageVolumes() : null;
        // A missing service or volume list counts as no volumes, so the primary name is still
        // returned.
        if (volumes == null) volumes = (Iterable) EmptyList.c;

        ArrayList<StorageVolume> mounted = new ArrayList<>();
        for (StorageVolume v : volumes) {
            // Primary and unmounted volumes are excluded, because the primary is covered by the
            // fixed first entry.
            if (!v.isPrimary() && Objects2.areEqual(v.getState(), "mounted")) mounted.add(v);
        }

        ArrayList<String> uuids = new ArrayList<>();
        for (StorageVolume v : mounted) {
            String raw = v.getUuid();
            String lower = null;
            if (raw != null) {
                lower = raw.toLowerCase(Locale.US);
            }
            // Volumes without a UUID are dropped, so two mounted cards where one lacks a UUID
            // yield two names in total.
            if (lower != null) uuids.add(lower);
        }
        return CollectionUtils.plus(ListUtils.listOf("external_primary"), uuids);
    }

    /**
     * Looks up the first mounted removable volume, caches its path and returns it, or an empty
     * string when there is none.
     */
    public final String refresh(Context context) {
        StorageManager sm = context.getSystemService(StorageManager.class);
        Iterable<StorageVolume> volumes = sm != null ? sm.getStorageVolumes() : null;
        if (volumes == null) volumes = (Iterable) EmptyList.c;

        StorageVolume removable = null;
        for (StorageVolume v : volumes) {
            // Takes the first mounted removable volume in StorageManager order and ignores any
            // later ones.
            if (v.isRemovable() && Objects2.areEqual(v.getState(), "mounted")) {
                removable = v;
                break;
            }
        }

        String path = "";
        if (removable != null) {
            // A null directory leaves path empty, and that empty value is still cached below.
            File dir = removable.getDirectory();
            if (dir != null) {
                String abs = dir.getAbsolutePath();
                if (abs != null) {
                    path = StringUtils.trimEnd(abs, '/');
                }
            }
        }
        StorageVolumes.removable = path;
        return path;
    }

    /** Returns the cached removable storage path, refreshing it on first use. */
    public final String removablePath(Context context) {
        return removable != null ? removable : refresh(context);
    }
}
