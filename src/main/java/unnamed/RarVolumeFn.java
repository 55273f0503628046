package unnamed;

import de.dalbevik.needafile.archive.ArchiveVolumes;

/** Names the n-th ".partNN.rar" volume of a match, keeping the digit width. */
public final class RarVolumeFn implements BodyBuilder {
    public final byte kind;
    public final int width;
    public final Match match;

    public RarVolumeFn(byte kind, int width, Match match) {
        this.kind = kind;
        this.width = width;
        this.match = match;
    }

    @Override
    public Object invoke(Object index) {
        return ArchiveVolumes.rarPartName(match, width, (Integer) index);
    }
}
