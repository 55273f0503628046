/*
 * Maps file names to archive formats. Each constant carries its extensions and two flags,
 * compressed tar and single compressed stream, both false unless given. The Companion first asks
 * ArchiveVolumes whether a path is a split-volume name, then scans a table of every extension,
 * built once in the static block and ordered by descending length. baseName uses the same two
 * steps to strip the suffix. The static of and baseName methods only forward to the Companion.
 */
package de.dalbevik.needafile.archive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.EnumEntries;
import unnamed.EnumEntriesKt;
import unnamed.ExtensionKind;
import unnamed.Lists;
import unnamed.Strings;
import unnamed.StringMatchers;

/**
 * The archive formats recognised by their file extension.
 */
public enum ArchiveKind {
    ZIP(Lists.single(".zip")),
    SEVEN_ZIP(Lists.single(".7z")),
    RAR(Lists.single(".rar")),
    TAR(Lists.single(".tar")),
    TAR_GZIP(Lists.of(new String[]{".tar.gz", ".tgz"}), true, false),
    TAR_BZIP2(Lists.of(new String[]{".tar.bz2", ".tbz2", ".tbz"}), true, false),
    TAR_XZ(Lists.of(new String[]{".tar.xz", ".txz"}), true, false),
    GZIP(Lists.single(".gz"), false, true),
    BZIP2(Lists.single(".bz2"), false, true),
    XZ(Lists.single(".xz"), false, true),
    Z(Lists.single(".z"), false, true),
    LZMA(Lists.single(".lzma"), false, true),
    ISO(Lists.single(".iso")),
    CAB(Lists.single(".cab")),
    ARJ(Lists.single(".arj")),
    LZH(Lists.of(new String[]{".lzh", ".lha"})),
    WIM(Lists.single(".wim")),
    CPIO(Lists.single(".cpio")),
    RPM(Lists.single(".rpm")),
    DEB(Lists.single(".deb")),
    CHM(Lists.single(".chm")),
    XAR(Lists.single(".xar"));

    /**
     * Assigned before the static block below, which reads it through getEntries; the textual order
     * of these static initialisers guarantees that.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion();

    private final List<String> extensions;
    private final boolean tarCompressed;
    private final boolean singleStream;

    ArchiveKind(List<String> extensions) {
        // Plain formats set neither flag.
        this(extensions, false, false);
    }

    ArchiveKind(List<String> extensions, boolean tarCompressed, boolean singleStream) {
        this.extensions = extensions;
        this.tarCompressed = tarCompressed;
        this.singleStream = singleStream;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public List<String> getExtensions() {
        return extensions;
    }

    /** True for a compressed tar (`.tar.gz` / `.tar.bz2` / `.tar.xz`). */
    public boolean isTarCompressed() {
        return tarCompressed;
    }

    /** True for a compressed SINGLE file (`.gz`, `.bz2`, `.xz`, `.z`, `.lzma`). */
    public boolean isSingleStream() {
        return singleStream;
    }

    /**
     * Only zip, 7-zip and rar are treated as possibly encrypted; every other kind returns false.
     */
    public boolean getCanBeEncrypted() {
        return this == ZIP || this == SEVEN_ZIP || this == RAR;
    }

    public static ArchiveKind of(String path) {
        return Companion.of(path);
    }

    public static String baseName(String name) {
        return Companion.baseName(name);
    }

    public static final class Companion {
        private Companion() {}

        /** The archive kind for a path — a volume of a split / spanned archive, else the extension. */
        public ArchiveKind of(String path) {
            // Checking volumes first also lets backup.7z.002 resolve to SEVEN_ZIP, which no
            // extension in the table matches.
            ArchiveKind volume = ArchiveVolumes.INSTANCE.kindOfVolume(path);
            if (volume != null) return volume;
            // Returns null when no extension matches, so callers must handle an unrecognised name.
            for (ExtensionKind entry : byExtension) {
                if (StringMatchers.endsWith(path, (String) entry.extension, true)) return (ArchiveKind) entry.kind;
            }
            return null;
        }

        /** The archive's base name with the matched extension stripped. */
        public String baseName(String name) {
            // A volume name returns the base captured by the volume regex, e.g. movie.part2.rar
            // gives movie, before any extension stripping is tried.
            String volumeBase = ArchiveVolumes.INSTANCE.baseNameOfVolume(name);
            if (volumeBase != null) return volumeBase;
            for (ExtensionKind entry : byExtension) {
                if (StringMatchers.endsWith(name, (String) entry.extension, true)) {
                    // Example: backup.tar.gz matches .tar.gz, which is 7 characters long, so seven
                    // characters are dropped, giving backup.
                    String trimmed = Strings.dropLast(((String) entry.extension).length(), name);
                    // A bare extension such as .zip would trim to an empty string, so the full
                    // name is kept instead.
                    return trimmed.isEmpty() ? name : trimmed;
                }
            }
            return name;
        }
    }

    /** Extensions sorted longest-first so `.tar.gz` wins over `.gz`. */
    private static final List<ExtensionKind> byExtension;

    static {
        List<ExtensionKind> entries = new ArrayList<>();
        for (ArchiveKind kind : (Iterable<ArchiveKind>) ArchiveKind.getEntries()) {
            for (String extension : kind.extensions) {
                // One pair per extension, so LZH contributes two entries and TAR_BZIP2 three.
                entries.add(new ExtensionKind(extension, kind));
            }
        }
        // The comparator puts b before a, which gives descending length.
        byExtension = CollectionUtils.sortedWith(entries,
                new Comparator<ExtensionKind>() { @Override public int compare(ExtensionKind a, ExtensionKind b) { return Integer.valueOf(((String) b.extension).length()).compareTo(((String) a.extension).length()); } });
    }
}
