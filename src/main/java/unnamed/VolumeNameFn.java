/*
 * Binds a base name so that ArchiveVolumes can be asked for a volume name by index alone, through
 * BodyBuilder.
 */
package unnamed;

import de.dalbevik.needafile.archive.ArchiveVolumes;

/** Names the n-th old-style volume: kind 1 ".rNN", otherwise ".zNN". */
public final class VolumeNameFn implements BodyBuilder {
    public final String base;
    public final byte kind;

    public VolumeNameFn(String base, byte kind) {
        this.base = base;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        // Every kind but 1 gives the zip naming; index must be an Integer or the cast throws.
        return kind == 1 ? ArchiveVolumes.rarOldPartName((Integer) index, base)
                : ArchiveVolumes.zipPartName((Integer) index, base);
    }
}
