/*
 * Maps a volume index to a file name by passing the captured match and the index, cast to Integer,
 * to ArchiveVolumes.sevenZipPartName.
 */
package unnamed;

import de.dalbevik.needafile.archive.ArchiveVolumes;

/** Names the n-th ".7z.NNN" volume of a match. */
public final class SevenZipPartFn implements BodyBuilder {
    public final Match match;
    public final byte kind;

    public SevenZipPartFn(Match match, byte kind) {
        this.match = match;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        return ArchiveVolumes.sevenZipPartName(match, (Integer) index);
    }
}
