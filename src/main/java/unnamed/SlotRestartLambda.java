/*
 * Captures a myzel action bar slot's scope, content and changed flags so Compose can run it again.
 * Invoking it with a composer and a new changed value calls CardsKt.actionBarSlotRestart with the
 * captured values.
 */
package unnamed;

import de.dalbevik.design.myzel.CardsKt;

/** The restart block of a myzel action bar slot (kind 0). */
public final class SlotRestartLambda implements BinaryFunction<Object, Object, Object> {
    private final RowContentScope scope;
    private final ComposableFunction2 content;
    private final int changed;
    private final byte kind;

    public SlotRestartLambda(RowContentScope scope, ComposableFunction2 content, int changed, byte kind) {
        this.scope = scope;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed1) {
        // The casts throw ClassCastException unless the composer is a ComposerApi and changed1 an
        // Integer.
        return CardsKt.actionBarSlotRestart(scope, content, changed, (ComposerApi) composer, (Integer) changed1);
    }
}
