package unnamed;

import de.dalbevik.needafile.errors.ErrorsKt;
import kotlin.jvm.functions.Function1;

/** The app's error lambda: kind 11 steps from an error to its cause. */
public final class StatelessLambda implements Function1<Throwable, Throwable> {
    private final byte kind;

    public StatelessLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Throwable invoke(Throwable throwable) {
        return ErrorsKt.unwrapCause(throwable);
    }
}
