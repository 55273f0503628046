package unnamed;

/** foundation's SelectionContainer under another name of the lowered code (bn1 holds it). */
public final class SelectionContainers {
    private SelectionContainers() {
    }

    @SuppressWarnings("unchecked")
    public static void selectionContainer(androidx.compose.ui.Modifier modifier, Object content, androidx.compose.runtime.Composer composer, int changed) {
        bn1.g(modifier, (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) content, composer, changed);
    }
}
