/*
 * Body of an empty-state action: keeps the allow callback and, when invoked, hands it with the
 * composer and changed flags to runStorageAccessButtonBody.
 */
package unnamed;

import de.dalbevik.needafile.permissions.StorageAccessKt;

/** StorageAccessScreen's empty-state action (app code, kind 2): the allow button. */
public final class EmptyStateContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final UnitCallback onAllow;

    public EmptyStateContent(UnitCallback onAllow, byte kind) {
        this.onAllow = onAllow;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The casts need a ComposeScope and an Integer; other types throw ClassCastException.
        return StorageAccessKt.runStorageAccessButtonBody(onAllow, (ComposeScope) composer, (Integer) changed);
    }
}
