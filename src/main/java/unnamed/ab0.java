package unnamed;

import kotlin.jvm.internal.CallableReference;

/** A name of kotlin.jvm.internal.CallableReference: the receiver marker of unbound references. */
public final class ab0 {
    public static final Object NO_RECEIVER = CallableReference.NO_RECEIVER;

    private ab0() {
    }
}
