/*
 * A restart block for a floating item card. The constructor captures the title, subtitle, menu,
 * the expanded and visible flags, the dismiss action, modifier, content and the changed and
 * defaults masks. invoke passes all of them, with the given composer and flags, to
 * FloatingItemCardKt.restart.
 */
package unnamed;

import de.dalbevik.design.components.CardMenu;
import de.dalbevik.design.components.FloatingItemCardKt;

/** The restart block of a floating item card. */
public final class FloatingItemCardRestarter implements BinaryFunction<Object, Object, Object> {
    private final String title;
    private final String subtitle;
    private final CardMenu menu;
    private final boolean expanded;
    private final Action onDismiss;
    private final boolean visible;
    private final UiModifier modifier;
    private final BinaryFunction content;
    private final int changed;
    private final int defaults;

    public FloatingItemCardRestarter(String title, String subtitle, CardMenu menu, boolean expanded, Action onDismiss, boolean visible,
            UiModifier modifier, BinaryFunction content, int changed, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.menu = menu;
        this.expanded = expanded;
        this.onDismiss = onDismiss;
        this.visible = visible;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changed1) {
        // The first argument must be a ComposeHost and the second an Integer, or the casts throw
        // ClassCastException. The captured changed mask goes through unchanged next to the new
        // one.
        return FloatingItemCardKt.restart(title, subtitle, menu, expanded, onDismiss, visible, modifier, content, changed, defaults,
                (ComposeHost) composer, (Integer) changed1);
    }
}
