package unnamed;

/** Stands for kotlin.jvm.internal.CallableReference's NO_RECEIVER marker. */
public final class ReceiverConstants {
    public static final Object NO_RECEIVER = kotlin.jvm.internal.CallableReference.NO_RECEIVER;

    private ReceiverConstants() {
    }
}
