package unnamed;

import de.dalbevik.needafile.archive.ArchiveVolumes;

import java.io.File;

/** Whether a named file is in the folder, ignoring case. */
public final class SiblingPredicate implements BodyBuilder {
    public final File dir;
    public final byte kind;

    public SiblingPredicate(File dir, byte kind) {
        this.dir = dir;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object name) {
        return ArchiveVolumes.hasSibling(dir, (String) name);
    }
}
