package unnamed;

/** Spacer under another name of the lowered code (SpacerComposable holds it). */
public final class Spacers {
    private Spacers() {
    }

    public static void spacer(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        SpacerComposable.spacer(composer, modifier);
    }
}
