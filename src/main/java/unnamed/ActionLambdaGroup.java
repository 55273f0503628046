package unnamed;

import de.dalbevik.needafile.security.LockPadsKt;

/** The app's compiled key lambdas of the PIN pad: kind 10 presses delete, kind 11 presses submit, each with its haptic pulse. */
@SuppressWarnings("rawtypes")
public final class ActionLambdaGroup implements Action {
    private final Action action;
    private final Haptics haptics;
    private final byte kind;

    public ActionLambdaGroup(Action action, Haptics haptics, byte kind) {
        this.action = action;
        this.haptics = haptics;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 10: return LockPadsKt.deleteKeyPress(action, haptics);
            case 11: return LockPadsKt.submitKeyPress(action, haptics);
            default: throw new IllegalStateException("no target for kind " + kind);
        }
    }
}
