/*
 * Passes the stored description and the receiver, cast to SemanticsReceiver, to
 * LockPadsKt.describePattern and returns its result.
 */
package unnamed;

import de.dalbevik.needafile.security.LockPadsKt;

/** The app's compiled semantics lambda of the pattern pad (kind 15): its content description. */
@SuppressWarnings("rawtypes")
public final class ModifierLambdaGroup implements BodyBuilder {
    private final String description;
    private final byte kind;

    public ModifierLambdaGroup(String description, byte kind) {
        this.description = description;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        // The constructor accepts any byte, so a kind other than 15 fails only when invoke runs.
        if (kind != 15) {
            throw new IllegalStateException("no target for kind " + kind);
        }
        return LockPadsKt.describePattern(description, (SemanticsReceiver) receiver);
    }
}
