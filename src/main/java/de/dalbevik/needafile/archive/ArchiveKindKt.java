/*
 * Helpers over ArchiveKind and zip split sets. isArchiveFile accepts any name the kind lookup
 * resolves, including volume names. splitZipParts builds numbered .zNN sibling files from the
 * zip's base name and appends the zip itself, and isSplitZip counts that list.
 */
package de.dalbevik.needafile.archive;

import java.io.File;
import java.util.List;
import java.util.Locale;

import unnamed.CollectionUtils;
import unnamed.FunctionRef;
import unnamed.SequenceUtils;
import unnamed.Sequence;
import unnamed.SplitPartFactory;
import unnamed.Strings;
import unnamed.TransformSequence;

public final class ArchiveKindKt {
    public static final boolean isArchiveFile(String name) {
        return ArchiveKind.Companion.of(name) != null;
    }

    /** True when the zip has split parts (`.z01`, `.z02`, …) beside it. */
    public static final boolean isSplitZip(File file) {
        // The zip itself is always the last element, so a lone zip yields size 1 and false, and
        // any .zNN part found makes it true.
        return splitZipParts(file).size() > 1;
    }

    /** The existing `.zNN` parts in order, followed by the file itself. */
    public static final List<File> splitZipParts(File file) {
        String name = file.getName();
        // Drops the final extension, so data.zip gives data; a name without a dot is kept whole.
        String baseName = Strings.substringBeforeLast(name, '.', name);
        Sequence seq = SequenceUtils.generate(new FunctionRef((byte) 1), (Object) 1);
        TransformSequence partFiles = new TransformSequence((byte) 2, new SplitPartFactory(file, baseName, (byte) 7), seq);
        return CollectionUtils.plusElement(SequenceUtils.toList(new TransformSequence((byte) 1, new FunctionRef((byte) 2), partFiles)), file);
    }

    private static final Integer splitZipParts$lambda$0(int index) {
        return index + 1;
    }

    private static final File splitZipParts$lambda$1(File file, String baseName, int i) {
        // Locale.ROOT and %02d give two ASCII digits: base data with i 3 gives data.z03. A null
        // parent directory yields a path relative to the working directory.
        return new File(file.getParentFile(), String.format(Locale.ROOT, "%s.z%02d", baseName, i));
    }

    private static final boolean splitZipParts$lambda$2(File file) {
        return file.exists();
    }

    public static boolean partExists(File file) {
        return splitZipParts$lambda$2(file);
    }

    public static Integer nextPartIndex(int index) {
        return splitZipParts$lambda$0(index);
    }

    public static File partFile(File file, String baseName, int i) {
        return splitZipParts$lambda$1(file, baseName, i);
    }
}
