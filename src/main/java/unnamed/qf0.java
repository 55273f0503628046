package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import de.dalbevik.design.components.ChipsKt;

/** A composable lambda of the second obfuscated build, picked by kind: kind 0 draws TabChip's icon. */
public final class qf0 implements g82<Object, Object, Object> {
    private final Object first;
    private final byte kind;

    public qf0(Object first, byte kind) {
        this.first = first;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return ChipsKt.tabChipIcon((ImageVector) first, (on0) composer, (Integer) changed);
    }
}
