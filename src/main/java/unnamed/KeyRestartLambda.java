/*
 * Captures a pill button's arguments so the composition can run it again. invoke passes them, with
 * the composer and changed value it receives, to CardsKt.pillButtonRestart.
 */
package unnamed;

import de.dalbevik.design.components.KeyStyle;
import de.dalbevik.design.myzel.CardsKt;

/** The restart block of a myzel pill button (kind 3). */
public final class KeyRestartLambda implements BinaryFunction<Object, Object, Object> {
    private final String text;
    private final ClickAction onClick;
    private final UiModifier modifier;
    private final boolean enabled;
    private final KeyStyle style;
    private final int changed;
    private final int defaults;
    /**
     * Stored but never read, since invoke always targets the pill button whatever its value.
     */
    private final byte kind;

    public KeyRestartLambda(String text, ClickAction onClick, UiModifier modifier, boolean enabled, KeyStyle style, int changed, int defaults, byte kind) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.style = style;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed1) {
        // The first argument must be a ComposerApi and the second an Integer, or the casts throw
        // ClassCastException.
        return CardsKt.pillButtonRestart(text, onClick, modifier, enabled, style, changed, defaults, (ComposerApi) composer, (Integer) changed1);
    }
}
