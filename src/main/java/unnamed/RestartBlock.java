/*
 * Re-runs one of three host bodies when Compose invokes this restart block: the stored kind picks
 * which StorageAccessKt function runs, and the stored flags, the composer and the changed value
 * are handed to it.
 */
package unnamed;

import de.dalbevik.needafile.permissions.StorageAccessKt;

/** StorageAccessHost's restart blocks (app code): kind 16 after the no-activity exit, 17 after the no-action exit, 18 after the body. */
public final class RestartBlock implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final byte kind;
    private final int flags;

    public RestartBlock(byte kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if (kind == 16) {
            return StorageAccessKt.runUpdateHostBody(flags, (ComposeScope) composer, (Integer) changed);
        }
        if (kind == 17) {
            return StorageAccessKt.runRefreshHostBody(flags, (ComposeScope) composer, (Integer) changed);
        }
        // Any kind other than 16 or 17 lands here, not only 18.
        return StorageAccessKt.runRedrawHostBody(flags, (ComposeScope) composer, (Integer) changed);
    }
}
