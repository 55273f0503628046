package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** The Material icons the lowered code fetches by getter. */
public final class IconVectors {
    private IconVectors() {
    }

    /** Icons.Filled.Check. */
    public static ImageVector confirm() {
        return CheckKt.getCheck(Icons.Filled.INSTANCE);
    }
}
