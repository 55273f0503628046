package unnamed;

import de.dalbevik.design.components.TilesKt;

/**
 * The app's compiled lambdas that capture nothing, by kind: 18-20 and 24 are tile semantics blocks
 * (toggle title, toggle state, card title heading, grid label heading), 21-23 the selectors of a
 * compact line plan (lines, evenness, first line).
 */
@SuppressWarnings("rawtypes")
public final class SharedLambda implements Lambda1 {
    private final byte kind;

    public SharedLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        switch (kind) {
            case 18:
                return TilesKt.toggleTileTitleSemantics((SemanticsReceiver) argument);
            case 19:
                return TilesKt.toggleTileStateSemantics((SemanticsReceiver) argument);
            case 20:
                return TilesKt.tileTitleSemantics((SemanticsReceiver) argument);
            case 21:
                return TilesKt.planLines((TilesKt.Plan) argument);
            case 22:
                return TilesKt.planEvenness((TilesKt.Plan) argument);
            case 23:
                return TilesKt.planFirst((TilesKt.Plan) argument);
            case 24:
                return TilesKt.tileGridLabelSemantics((SemanticsReceiver) argument);
            default:
                throw new IllegalStateException("no target for kind " + kind);
        }
    }
}
