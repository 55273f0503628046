package unnamed;

/** Spacer under another name of the lowered code (SpacerComposable holds it). */
public final class SpacerUtil {
    private SpacerUtil() {
    }

    public static void Spacer(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        SpacerComposable.spacer(composer, modifier);
    }
}
