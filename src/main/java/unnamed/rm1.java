package unnamed;

/** kotlin.ranges.RangesKt under build B's name. */
public final class rm1 {
    private rm1() {
    }

    /** coerceIn. */
    public static float u(float value, float min, float max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    /** coerceIn for ints. */
    public static int v(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    /** Icons.Outlined.AccountTree (the outline view type in FolderOptionsSheet). */
    public static androidx.compose.ui.graphics.vector.ImageVector M() {
        return androidx.compose.material.icons.outlined.AccountTreeKt.getAccountTree(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }
}
