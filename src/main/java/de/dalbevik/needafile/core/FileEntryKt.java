/*
 * Answers visibility, counting and size questions about files on disk and converts a File into a
 * FileEntry. A name starting with '.' counts as hidden unless showHidden is true. fileCount and
 * totalSize both walk a directory through visibleFiles, which filters a top-down FileWalk.
 * entryCount looks only at a directory's direct children and counts folders too. For a path that
 * is not a directory, fileCount gives 1 and totalSize gives the file's own length.
 */
package de.dalbevik.needafile.core;

import java.io.File;
import java.util.Iterator;
import java.util.Objects;

import unnamed.FileWalk;
import unnamed.FilterLambda;
import unnamed.LazySequence;
import unnamed.Lists;
import unnamed.SequenceUtils;
import unnamed.StringUtils;
import unnamed.WalkDirection;
import unnamed.WalkFilterLambda;

public final class FileEntryKt {

    public static boolean isRootOrVisible(File root, boolean showHidden, File file) {
        return isRootOrVisibleBody(root, showHidden, file);
    }

    public static boolean isVisibleFile(boolean showHidden, File file) {
        return isVisibleFileBody(showHidden, file);
    }

    private static final boolean isRootOrVisibleBody(final File root, final boolean showHidden, final File file) {
        // The root itself always passes, so a root named ".hidden" is still included when
        // showHidden is false.
        return file.equals(root) || isShown(showHidden, file);
    }

    private static final boolean isShown(final boolean showHidden, final File file) {
        // With showHidden true, dot-files are shown; otherwise any name starting with '.' is hidden.
        return showHidden || !StringUtils.startsWith(file.getName(), '.');
    }

    private static final boolean isVisibleFileBody(final boolean showHidden, final File file) {
        // Only regular files pass, because directories fail isFile().
        return file.isFile() && isShown(showHidden, file);
    }

    // All visible regular files below the given directory, walked top-down.
    private static final LazySequence visibleFiles(final File file, final boolean showHidden) {
        final WalkFilterLambda predicate = new WalkFilterLambda(file, showHidden, (byte) 0);
        FilterLambda func = new FilterLambda((byte) 6, showHidden);
        return SequenceUtils.filter(new FileWalk(file, WalkDirection.TOP_DOWN, predicate), func);
    }

    public static final int entryCount(File file, final boolean showHidden) {
        // File.list returns null when the path is not a readable directory; the count then stays
        // 0.
        String[] list = file.list();
        int count = 0;
        if (list != null) {
            for (final String name : list) {
                int shown;
                if (showHidden) {
                    shown = 1;
                } else {
                    // XOR with 1 flips the test: a name starting with '.' gives 0 and is not
                    // counted, any other name gives 1.
                    shown = (StringUtils.startsWith(name, '.') ? 1 : 0) ^ 0x1;
                }
                if (shown != 0) {
                    ++count;
                }
            }
        }
        return count;
    }

    public static final int fileCount(final File file, final boolean showHidden) {
        int count = 0;
        LazySequence files;
        // A path that is not a directory counts as one file, even if it does not exist.
        if (file.isDirectory()) {
            files = visibleFiles(file, showHidden);
            final Iterator iterator = files.iterator();
            while (iterator.hasNext()) {
                iterator.next();
                // The count wraps negative once it passes Integer.MAX_VALUE; that case is handed
                // to Lists.throwCountOverflow.
                if (++count < 0) {
                    Lists.throwCountOverflow();
                    throw null;
                }
            }
            return count;
        }
        return 1;
    }


    public static final FileEntry toFileEntry(File file) {
        boolean directory = file.isDirectory();

        // Entries are keyed by absolute path, so a relative File still produces a full path.
        String path = Objects.requireNonNull(file.getAbsolutePath());
        return new FileEntry(path,

                Objects.requireNonNull(file.getName()),
                directory,
                0,
                file.length(),
                file.lastModified(),
                false
        );
    }

    public static final long totalSize(File file, final boolean showHidden) {
        if (file.isDirectory()) {
            final Iterator<File> iterator;
            long total = 0;
            long length;
            // The sum is a long, so totals beyond 2 GB do not wrap; File.length gives 0 for a file
            // that vanished during the walk.
            for (iterator = visibleFiles(file, showHidden).iterator(); iterator.hasNext(); total += length) {
                length = iterator.next().length();
            }
            return total;
        }
        return file.length();
    }
}
