package unnamed;

/** ComposedModifierKt under the second obfuscated build's name. */
public final class dw4 {
    private dw4() {
    }

    /** materializeModifier(composer, modifier). */
    public static ModifierCompanion V(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return LayoutSupport.materialize(composer, modifier);
    }

    /** Icons.Outlined.ArrowUpward (ascending order in FolderOptionsSheet). */
    public static androidx.compose.ui.graphics.vector.ImageVector H() {
        return androidx.compose.material.icons.outlined.ArrowUpwardKt.getArrowUpward(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }
}
