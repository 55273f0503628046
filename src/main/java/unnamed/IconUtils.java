package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/** R8-merged helpers: the index overflow throw of a counting loop and the check mark symbol. */
public final class IconUtils {
    private IconUtils() {
    }

    public static void throwIndexOverflow() {
        CollectionHelpers.throwIndexOverflow();
    }

    /** Icons.Filled.Check. */
    public static ImageVector checkIcon() {
        return IconVectors.confirm();
    }
}
