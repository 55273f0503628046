/*
 * Turns a part index into a part file: invoke unboxes the index and passes it, with the held file
 * and base name, to ArchiveKindKt.partFile.
 */
package unnamed;

import de.dalbevik.needafile.archive.ArchiveKindKt;

import java.io.File;

/** The n-th ".zNN" part file beside a split zip. */
public final class SplitPartFactory implements BodyBuilder {
    public final File file;
    public final String baseName;
    public final byte kind;

    public SplitPartFactory(File file, String baseName, byte kind) {
        this.file = file;
        this.baseName = baseName;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        // The cast and unboxing make a null or non-Integer index fail before partFile runs.
        return ArchiveKindKt.partFile(file, baseName, (Integer) index);
    }
}
