package unnamed;

import de.dalbevik.design.components.CardStatus;
import de.dalbevik.design.myzel.CardsKt;

/**
 * The restart block of a myzel composable of two arguments: the action bar (modifier and content,
 * kind 2) or the status band (status and modifier).
 */
public final class PairRestartLambda implements BinaryFunction<Object, Object, Object> {
    private final Object first;
    private final Object second;
    private final int changed;
    private final int defaults;
    private final byte kind;

    public PairRestartLambda(Object first, Object second, int changed, int defaults, byte kind) {
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    /** The status band's restart block. */
    public PairRestartLambda(CardStatus status, UiModifier modifier, int changed, int defaults) {
        this(status, modifier, changed, defaults, (byte) 0);
    }

    @Override
    public Object invoke(Object composer, Object changed1) {
        if (kind == 2) {
            return CardsKt.actionBarRestart((UiModifier) first, (ComposableFunction2) second, changed, defaults, (ComposerApi) composer, (Integer) changed1);
        }
        return CardsKt.statusBandRestart((CardStatus) first, (UiModifier) second, changed, defaults, (ComposerApi) composer, (Integer) changed1);
    }
}
