package unnamed;

import de.dalbevik.needafile.permissions.StorageAccessKt;

/** StorageAccessHost's resume effect (app code, kind 20): runs the pending action once access is granted. */
public final class PendingEffect implements UnaryCallback<ResumeEffectScope, PauseEffectResult> {
    private final PendingAccessState pending;
    private final UnitCallback action;

    public PendingEffect(PendingAccessState pending, UnitCallback action, byte kind) {
        this.pending = pending;
        this.action = action;
    }

    @Override
    public PauseEffectResult invoke(ResumeEffectScope scope) {
        return StorageAccessKt.runPauseOrDisposeBody(pending, action, scope);
    }
}
