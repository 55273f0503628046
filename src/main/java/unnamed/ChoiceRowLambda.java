package unnamed;

import androidx.compose.foundation.layout.FlowRowScope;
import de.dalbevik.design.settings.ColorWorldPickerKt;
import java.util.List;

/** The content of a colour world picker's flow row (kind 0): one full tile per entry of a group. */
public final class ChoiceRowLambda implements Function3<Object, Object, Object, Object> {
    private final List entries;
    private final int selectedIndex;
    private final Function1 onSelect;
    private final byte kind;

    public ChoiceRowLambda(List entries, int selectedIndex, Function1 onSelect, byte kind) {
        this.entries = entries;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return ColorWorldPickerKt.tileRows(entries, selectedIndex, onSelect, new ChoiceScope((FlowRowScope) scope), (ComposeScope) composer, (Integer) changed);
    }
}
