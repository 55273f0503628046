package unnamed;

/** Modifier.semantics(mergeDescendants, properties) under another name of the lowered code (SemanticsModifiers holds it). */
public final class Pressable {
    private Pressable() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static ModifierCompanion pressable(androidx.compose.ui.Modifier modifier, boolean mergeDescendants, kotlin.jvm.functions.Function1 properties) {
        return SemanticsModifiers.semantics(modifier, mergeDescendants, properties);
    }
}
