/*
 * Restarts a myzel section card by passing its nine kept arguments, with the composer and change
 * bits it is invoked with, to CardsKt.sectionCardRestart.
 */
package unnamed;

import de.dalbevik.design.components.CardStatus;
import de.dalbevik.design.myzel.CardsKt;

/** The restart block of a myzel section card. */
public final class SectionCardRestartLambda implements BinaryFunction<Object, Object, Object> {
    private final String title;
    private final UiModifier modifier;
    private final String label;
    private final CardStatus status;
    private final boolean flush;
    private final boolean controls;
    private final ComposableFunction2 content;
    /**
     * Change bits of the card's original call; invoke's second argument carries separate bits for
     * this restart.
     */
    private final int changed;
    /**
     * Mask of the parameters the original call left at their defaults, passed back as given.
     */
    private final int defaults;

    public SectionCardRestartLambda(String title, UiModifier modifier, String label, CardStatus status, boolean flush, boolean controls,
            ComposableFunction2 content, int changed, int defaults) {
        this.title = title;
        this.modifier = modifier;
        this.label = label;
        this.status = status;
        this.flush = flush;
        this.controls = controls;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changed1) {
        // Throws ClassCastException unless the composer is a ComposerApi and the bits an Integer.
        return CardsKt.sectionCardRestart(title, modifier, label, status, flush, controls, content, changed, defaults, (ComposerApi) composer, (Integer) changed1);
    }
}
