package unnamed;

/** foundation's SpacerKt under the second obfuscated build's name. */
public final class hp1 {
    private hp1() {
    }

    /** Spacer(modifier). */
    public static void d(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        SpacerComposable.spacer(composer, modifier);
    }

    /** Result.throwOnFailure() on a resumed value. */
    public static void F(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
