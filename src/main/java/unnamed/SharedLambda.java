package unnamed;

import de.dalbevik.needafile.transfer.ResumableCopyKt;

/** The app's compiled lambdas that capture nothing, by kind: 26 is a throwable's cause (ResumableCopyKt). */
@SuppressWarnings("rawtypes")
public final class SharedLambda implements Lambda1 {
    private final byte kind;

    public SharedLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        switch (kind) {
            case 26:
                return ResumableCopyKt.unwrapCause((Throwable) argument);
            default:
                throw new IllegalStateException("no target for kind " + kind);
        }
    }
}
