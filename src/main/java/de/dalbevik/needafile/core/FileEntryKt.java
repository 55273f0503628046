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

    public static boolean isRootOrVisible(File file, boolean z, File file1) {
        return isRootOrVisibleBody(file, z, file1);
    }

    public static boolean isVisibleFile(boolean z, File file) {
        return isVisibleFileBody(z, file);
    }

    private static final boolean isRootOrVisibleBody(final File file, final boolean z, final File file2) {
        // The walk root is always accepted even if hidden, so a hidden folder the user opened can
        // still be walked.
        return file2.equals(file) || isShown(z, file2);
    }

    private static final boolean isShown(final boolean z, final File file) {
        // With z true, dot-files are shown; otherwise any name starting with '.' is hidden.
        return z || !StringUtils.startsWith(file.getName(), '.');
    }

    private static final boolean isVisibleFileBody(final boolean z, final File file) {
        return file.isFile() && isShown(z, file);
    }

    // All visible regular files below the given directory, walked top-down.
    private static final LazySequence visibleFiles(final File file, final boolean z) {
        final WalkFilterLambda predicate = new WalkFilterLambda(file, z, (byte) 0);
        FilterLambda func = new FilterLambda((byte) 6, z);
        return SequenceUtils.filter(new FileWalk(file, WalkDirection.TOP_DOWN, predicate), func);
    }

    public static final int entryCount(File file, final boolean z) {
        // list returns null for non-directories or on I/O error; that yields a count of 0.
        String[] list = file.list();
        int n = 0;
        if (list != null) {
            for (final String s : list) {
                int n2;
                if (z) {
                    n2 = 1;
                } else {
                    // The XOR turns "starts with a dot" into 0 and any other name into 1, so
                    // hidden names are skipped.
                    n2 = (StringUtils.startsWith(s, '.') ? 1 : 0) ^ 0x1;
                }
                if (n2 != 0) {
                    ++n;
                }
            }
        }
        return n;
    }

    public static final int fileCount(final File file, final boolean z) {
        int n = 0;
        LazySequence files;
        if (file.isDirectory()) {
            files = visibleFiles(file, z);
            final Iterator iterator = files.iterator();
            while (iterator.hasNext()) {
                iterator.next();
                // An int that wraps past the maximum becomes negative; that is reported as
                // overflow rather than returning a wrong count.
                if (++n < 0) {
                    Lists.throwCountOverflow();
                    throw null;
                }
            }
            return n;
        }
        // A plain file counts as one file.
        return 1;
    }


    public static final FileEntry toFileEntry(File file) {
        boolean directory = file.isDirectory();

        String name = Objects.requireNonNull(file.getAbsolutePath());
        FileEntry fileEntry = new FileEntry(name,

                Objects.requireNonNull(file.getName()),
                directory,
                0,
                file.length(),
                file.lastModified(),
                false
        );
        return fileEntry;
    }

    /**
     * For a directory, this sums the lengths of visible files only; for a plain file, it is that
     * file's own length.
     */
    public static final long totalSize(File file, final boolean z) {
        if (file.isDirectory()) {
            final Iterator<File> iterator;
            long n = 0;
            long length;
            for (iterator = visibleFiles(file, z).iterator(); iterator.hasNext(); n += length) {
                length = iterator.next().length();
            }
            return n;
        }
        return file.length();
    }
}
