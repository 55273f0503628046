package unnamed;

import de.dalbevik.needafile.core.BusyWorkKt;

/** The restart block of KeepScreenOnWhileBusy (app code, kind 0): reruns it with its flags. */
public final class RestartGroupLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final int flags;

    public RestartGroupLambda(byte kind, int flags) {
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return BusyWorkKt.restartKeepScreenOnWhileBusy(flags, (Composer) composer, (Integer) changed);
    }
}
