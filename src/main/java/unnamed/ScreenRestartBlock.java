/*
 * Restarts the storage access screen's update body by handing the kept callback and flags, with
 * the composer and change bits it is invoked with, to StorageAccessKt.
 */
package unnamed;

import de.dalbevik.needafile.permissions.StorageAccessKt;

/** StorageAccessScreen's restart block (app code, kind 4). */
public final class ScreenRestartBlock implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final UnitCallback onAllow;
    private final int flags;

    public ScreenRestartBlock(UnitCallback onAllow, int flags, byte kind) {
        this.onAllow = onAllow;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Throws ClassCastException unless the composer is a ComposeScope and the bits an Integer.
        return StorageAccessKt.runStorageScreenUpdateBody(onAllow, flags, (ComposeScope) composer, (Integer) changed);
    }
}
