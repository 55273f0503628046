package unnamed;

import de.dalbevik.needafile.remote.HostKeyExceptionKt;
import kotlin.jvm.functions.Function1;

/** HostKeyExceptionKt's lambda 23: the next throwable of a cause chain. */
public final class CauseSequence implements Function1<Throwable, Throwable> {
    private final byte kind;

    public CauseSequence(byte kind) {
        this.kind = kind;
    }

    @Override
    public Throwable invoke(Throwable t) {
        return HostKeyExceptionKt.callUnwrapCause(t);
    }
}
