/*
 * Passes the shared pending-access state to StorageAccessKt's clear body when invoked; the kind
 * byte is not kept, so every instance acts alike.
 */
package unnamed;

import de.dalbevik.needafile.permissions.StorageAccessKt;

/** StorageAccessHost's dismiss (app code, kind 20): clears the pending action. */
public final class ClearPendingCallback implements UnitCallback<Object> {
    private final PendingAccessState pending;

    public ClearPendingCallback(PendingAccessState pending, byte kind) {
        this.pending = pending;
    }

    @Override
    public Object invoke() {
        return StorageAccessKt.runClearPendingBody(pending);
    }
}
