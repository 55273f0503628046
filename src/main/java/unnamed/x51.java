/*
 * Captures the arguments of one SelectionHead call and, when invoked with a composer and a force
 * value, repeats that call through selectionHeadRestart.
 */
package unnamed;

import de.dalbevik.design.components.SelectionCardKt;

/** SelectionHead's restart lambda under the second obfuscated build's name: calls it again with its arguments. */
public final class x51 implements g82<Object, Object, Object> {
    private final int count;
    private final String summary;
    private final String names;
    private final r72 onClose;
    private final int changed;

    public x51(int count, String summary, String names, r72 onClose, int changed) {
        this.count = count;
        this.summary = summary;
        this.names = names;
        this.onClose = onClose;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The composer is cast to on0 and force to Integer; other types throw ClassCastException
        // before the call.
        return SelectionCardKt.selectionHeadRestart(count, summary, names, onClose, changed, (on0) composer, (Integer) force);
    }
}
