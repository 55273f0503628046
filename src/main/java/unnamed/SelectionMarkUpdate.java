/*
 * Restarts SelectionMark by handing its kept modifier and two int values, with the composer and
 * change bits it is invoked with, to ActionCardKt.
 */
package unnamed;

import de.dalbevik.design.components.ActionCardKt;

/** The app's compiled lambda: SelectionMark's restart block (ActionCardKt). */
@SuppressWarnings("rawtypes")
public final class SelectionMarkUpdate implements kotlin.jvm.functions.Function2 {
    private final Modifier modifier;
    private final int changed;
    private final int traceGroup;

    public SelectionMarkUpdate(Modifier modifier, int changed, int traceGroup) {
        this.modifier = modifier;
        this.changed = changed;
        this.traceGroup = traceGroup;
    }

    @Override
    public Object invoke(Object composer, Object scopeChanged) {
        // Throws ClassCastException unless the composer is a Composer and the bits an Integer.
        return ActionCardKt.invokeSelectionMarkRestart(modifier, changed, traceGroup, (Composer) composer, (Integer) scopeChanged);
    }
}
