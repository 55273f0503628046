package unnamed;

/** animation's AnimatedContent under another name of the lowered code (AnimatedContents holds it). */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class TabRow {
    private TabRow() {
    }

    /** AnimatedContent(...); a defaulted content key (bit 5 of defaults) keys the content on the state itself. */
    public static void animatedContent(Object targetState, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1 transitionSpec,
            androidx.compose.ui.Alignment contentAlignment, String label, kotlin.jvm.functions.Function1 contentKey, Object content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        kotlin.jvm.functions.Function1 key = contentKey != null ? contentKey : (kotlin.jvm.functions.Function1) state -> state;
        AnimatedContents.animatedContent(targetState, modifier, transitionSpec, contentAlignment, label, key, content, composer, changed, defaults);
    }
}
