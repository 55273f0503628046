/*
 * Serves both answers of a transfer conflict prompt from one class. The kind code chosen at
 * construction decides whether invoke() overwrites or skips, and both paths get the same captured
 * callback and function.
 */
package unnamed;

import de.dalbevik.needafile.transfer.TransferConflictPromptKt;

/** The app's compiled lambda: kind 2 overwrites (TransferConflictPromptKt.onOverwrite), kind 3 skips (onSkip). */
@SuppressWarnings("rawtypes")
public final class CallbackPairLambda implements UnitCallback {
    private final UnitCallback unitCallback;
    private final Function1 function1;
    private final byte kind;

    public CallbackPairLambda(UnitCallback unitCallback, Function1 function1, byte kind) {
        this.unitCallback = unitCallback;
        this.function1 = function1;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 2:
                return TransferConflictPromptKt.onOverwrite(unitCallback, function1);
            case 3:
                return TransferConflictPromptKt.onSkip(unitCallback, function1);
            // Any kind other than 2 or 3 is accepted when the object is built and fails only when
            // invoke runs.
            default:
                throw new IllegalStateException("no target for kind " + kind);
        }
    }
}
