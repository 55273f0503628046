/*
 * Keeps a tag pill's text, modifier, colours, compact flag, change flags and defaults mask so
 * Compose can run the pill again. invoke passes them, with the composer and forced flags, to the
 * cards' restart function.
 */
package unnamed;

import de.dalbevik.design.myzel.CardsKt;

/** The restart block of a myzel tag pill (kind 0). */
public final class PillRestartLambda implements BinaryFunction<Object, Object, Object> {
    private final String text;
    private final UiModifier modifier;
    private final long color;
    private final long textColor;
    private final boolean compact;
    private final long dotColor;
    private final int changed;
    private final int defaults;
    private final byte kind;

    public PillRestartLambda(String text, UiModifier modifier, long color, long textColor, boolean compact, long dotColor, int changed, int defaults, byte kind) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.textColor = textColor;
        this.compact = compact;
        this.dotColor = dotColor;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed1) {
        // The three colours are kept as long values and passed unchanged. The composer must be a
        // ComposerApi and the forced flags an Integer, or the casts throw.
        return CardsKt.tagPillRestart(text, modifier, color, textColor, compact, dotColor, changed, defaults, (ComposerApi) composer, (Integer) changed1);
    }
}
