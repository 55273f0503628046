/*
 * Builds the archive volume callbacks, none of which capture state. The byte given at construction
 * chooses which app function invoke forwards its single argument to. Kind 2 tests a part File.
 * Every other kind maps a part index to the next one.
 */
package unnamed;

import de.dalbevik.needafile.archive.ArchiveKindKt;
import de.dalbevik.needafile.archive.ArchiveVolumes;

import java.io.File;

/** The archive volume lambdas without captures; the kind picks the app function. */
public final class FunctionRef implements BodyBuilder {
    public final byte kind;

    public FunctionRef(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        // Only kinds 1, 2, 5, 6 and 7 have their own case, so 0, 3, 4 and any other byte use the
        // zip rule. The argument must match the chosen case, an Integer for index kinds and a File
        // for kind 2, or the cast throws ClassCastException.
        switch (kind) {
            case 1: return ArchiveKindKt.nextPartIndex((Integer) arg);
            case 2: return ArchiveKindKt.partExists((File) arg);
            case 5: return ArchiveVolumes.nextRarPartIndex((Integer) arg);
            case 6: return ArchiveVolumes.nextSevenZipPartIndex((Integer) arg);
            case 7: return ArchiveVolumes.nextRarOldPartIndex((Integer) arg);
            default: return ArchiveVolumes.nextZipPartIndex((Integer) arg);
        }
    }
}
