/*
 * Fits one of two ArchiveVolumes checks to BodyBuilder's one-argument call, binding the first
 * volume's name and the exists callback so only the candidate name varies.
 */
package unnamed;

import de.dalbevik.needafile.archive.ArchiveVolumes;

/** Whether a volume name is present: kind 0 for ".partNN.rar" sets, 1 for ".7z.NNN" sets. */
public final class VolumeMatcherFn implements BodyBuilder {
    public final byte kind;
    public final BodyBuilder exists;
    public final String original;

    public VolumeMatcherFn(byte kind, BodyBuilder exists, String original) {
        this.kind = kind;
        this.exists = exists;
        this.original = original;
    }

    @Override
    public Object invoke(Object candidate) {
        // Any kind other than 0 uses the .7z check; candidate must be a String or the cast throws.
        return kind == 0 ? ArchiveVolumes.isRarPartPresent(original, exists, (String) candidate)
                : ArchiveVolumes.isSevenZipPartPresent(original, exists, (String) candidate);
    }
}
