package unnamed;

import de.dalbevik.needafile.security.LockPadsKt;

/** The app's compiled lambda of the PIN pad's zero key (kind 19): the digit 0 with its haptic pulse. */
@SuppressWarnings("rawtypes")
public final class CallbackLambdaGroup implements Action {
    private final BodyBuilder onDigits;
    private final Haptics haptics;
    private final byte kind;

    public CallbackLambdaGroup(BodyBuilder onDigits, Haptics haptics, byte kind) {
        this.onDigits = onDigits;
        this.haptics = haptics;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 19) {
            throw new IllegalStateException("no target for kind " + kind);
        }
        return LockPadsKt.zeroKeyClick(onDigits, haptics);
    }
}
