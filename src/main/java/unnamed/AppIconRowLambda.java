/*
 * One Function3 class serves several composable slots of the app icon page. The kind byte fixed at
 * construction picks which AppIconSettingsKt function invoke forwards to, and the remaining fields
 * are passed unchanged as that function's captured arguments. Before the switch, the composer
 * argument is cast to ComposeScope and the changed bits are unboxed from an Integer.
 */
package unnamed;

import de.dalbevik.design.components.RowPosition;
import de.dalbevik.needafile.settings.AppIconSettingsKt;
import de.dalbevik.needafile.settings.Config;
import de.dalbevik.needafile.system.AppIconColor;

/**
 * The app icon page's composable content lambdas (app code): 0 the motif section item, 1 the colour section
 * item, 2 the motif row, 3 the motif row's flow, 4 the motif choices, 5 the follow-accent row.
 */
@SuppressWarnings("rawtypes")
public final class AppIconRowLambda implements kotlin.jvm.functions.Function3 {
    private final AppIconColor color;
    private final Config config;
    private final MutableValue state;
    private final boolean flag;
    private final byte kind;

    /**
     * Shortcut for kind 0, the motif section, which stores isClassic as the flag and motifKey as
     * the state.
     */
    public AppIconRowLambda(AppIconColor color, Config config, MutableValue motifKey, boolean isClassic) {
        this(color, isClassic, config, motifKey, (byte) 0);
    }

    /**
     * Takes the same fields in a different parameter order; followAccent becomes the flag and
     * choiceKey becomes the state.
     */
    public AppIconRowLambda(boolean followAccent, Config config, AppIconColor color, MutableValue choiceKey, byte kind) {
        this(color, followAccent, config, choiceKey, kind);
    }

    public AppIconRowLambda(AppIconColor color, boolean flag, Config config, MutableValue state, byte kind) {
        this.color = color;
        this.flag = flag;
        this.config = config;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        ComposeScope c = (ComposeScope) composer;
        int flags = (Integer) changed;
        // Kinds 0 and 1 cast the scope to ItemScope, and kinds 2 and 5 cast it to RowPosition.
        // Kinds 3 and 4 convert it through ColorChoiceLambda.column and FlowScope.of. Any other
        // kind throws IllegalStateException, so a new kind needs its own case here.
        switch (kind) {
            case 0: return AppIconSettingsKt.motifSection(config, color, flag, state, (ItemScope) scope, c, flags);
            case 1: return AppIconSettingsKt.colorSection(config, color, flag, state, (ItemScope) scope, c, flags);
            case 2: return AppIconSettingsKt.motifRow(color, flag, config, state, (RowPosition) scope, c, flags);
            case 3: return AppIconSettingsKt.motifFlow(color, flag, config, state, ColorChoiceLambda.column(scope), c, flags);
            case 4: return AppIconSettingsKt.motifChoices(color, flag, config, state, FlowScope.of(scope), c, flags);
            case 5: return AppIconSettingsKt.followAccentRow(color, flag, config, state, (RowPosition) scope, c, flags);
            default: throw new IllegalStateException("no target for kind " + kind);
        }
    }
}
