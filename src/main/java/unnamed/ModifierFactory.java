/*
 * Exposes sizing modifiers by forwarding to SizeModifiers, plus two ready-made constants: the
 * empty modifier and a full-size modifier built once when the class loads.
 */
package unnamed;

/** The Modifier companion under the lowered code's name: Default is the empty modifier. */
public final class ModifierFactory {
    /**
     * wrap returns the shared INSTANCE for Modifier.Companion, so Default is the same object as
     * ModifierCompanion.INSTANCE.
     */
    public static final ModifierCompanion Default = ModifierCompanion.wrap(androidx.compose.ui.Modifier.Companion);
    /**
     * A fraction of 1.0 fills all available width and height.
     */
    public static final ModifierCompanion FILL_MAX_SIZE = SizeModifiers.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);

    public static ModifierCompanion width(androidx.compose.ui.Modifier modifier, float width) {
        return SizeModifiers.width(modifier, width);
    }

    public static ModifierCompanion size(androidx.compose.ui.Modifier modifier, float size) {
        return SizeModifiers.size(modifier, size);
    }

    public static ModifierCompanion requiredSize(androidx.compose.ui.Modifier modifier, float size) {
        return SizeModifiers.requiredSize(modifier, size);
    }

    public static ModifierCompanion fillMaxWidth(androidx.compose.ui.Modifier modifier, float fraction) {
        return SizeModifiers.fillMaxWidth(modifier, fraction);
    }

    private ModifierFactory() {
    }

    /** fillMaxWidth(fraction), under SaveAsSheetKt's name. */
    public static ModifierCompanion b(androidx.compose.ui.Modifier modifier, float fraction) {
        // For example, a fraction of 0.5 asks for half the available width.
        return fillMaxWidth(modifier, fraction);
    }
}
