package de.dalbevik.needafile.files;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.Lists;
import unnamed.Objects2;
import unnamed.StringChecks;
import unnamed.Strings;

/**
 * The most recently used folders.
 */
public final class RecentFoldersKt {

        /** At most this many recent folders are kept. */
        public static final int MAX_RECENT_FOLDERS = 5;

        /**
         * Records a visit to a folder: the list stays unchanged if a recent folder lies inside
         * it; otherwise the folder goes first, replacing itself and the folders that contain
         * it, and the list is capped.
         */
        public static final List<RecentFolder> recordRecentFolder(List<RecentFolder> list, String path, long now) {

                // A more specific recent folder is already there
                if (!list.isEmpty()) {
                        // Visiting a parent of a recent folder changes nothing, so the deeper
                        // folder stays in the list.
                        Iterator<RecentFolder> it = list.iterator();
                        while (it.hasNext()) {
                                if (isInside(it.next().getPath(), path)) {
                                        return list;
                                }
                        }
                }

                List<RecentFolder> others = new ArrayList<>();

                // Drop the folder itself and the folders that contain it
                for (RecentFolder folder : list) {
                        // Plain equality removes the old entry for this path, and isInside removes
                        // its ancestors, so a path never appears twice. Example: visiting /a/b
                        // drops /a and /a/b.
                        if (!Objects2.areEqual(folder.getPath(), path) && !isInside(path, folder.getPath())) {
                                others.add(folder);
                        }
                }

                // The new visit goes first, then the list is cut to 5.
                return CollectionUtils.take(CollectionUtils.plus(
                        Lists.singletonList(new RecentFolder(path, now)), others),
                        MAX_RECENT_FOLDERS);
        }

        /** Whether the first path lies inside the second folder. */
        private static final boolean isInside(String child, String parent) {
                // Appending the slash keeps /a/bc from counting as inside /a/b; a trailing slash
                // on the parent is trimmed first.
                return StringChecks.startsWith(child, Strings.trimEnd(parent, '/') + "/");
        }
}
