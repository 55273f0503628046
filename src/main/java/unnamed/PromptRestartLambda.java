/*
 * Holds the arguments of one TransferConflictPrompt call so that the composition can restart it.
 * invoke passes them, together with the composer and the changed flags supplied at that time, to
 * TransferConflictPromptKt.restart.
 */
package unnamed;

import java.util.List;

import de.dalbevik.needafile.transfer.TransferConflictPromptKt;

/** The restart block of TransferConflictPrompt (TransferConflictPromptKt.restart). */
@SuppressWarnings("rawtypes")
public final class PromptRestartLambda implements kotlin.jvm.functions.Function2 {
    private final List list;
    private final Function1 function1;
    private final UnitCallback unitCallback;
    private final int changed;

    public PromptRestartLambda(List list, Function1 function1, UnitCallback unitCallback, int changed) {
        this.list = list;
        this.function1 = function1;
        this.unitCallback = unitCallback;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed1) {
        // Note the order: changed comes second in the restart call, before function1, unlike in
        // the constructor.
        return TransferConflictPromptKt.restart(list, changed, function1, unitCallback, (ComposeScope) composer, (Integer) changed1);
    }
}
