package unnamed;

/** SemanticsPropertiesKt's setters under the lowered code's name. */
public final class SemanticsProperties {
    private SemanticsProperties() {
    }

    /** receiver.contentDescription = value. */
    public static void setContentDescription(String value, androidx.compose.ui.semantics.SemanticsPropertyReceiver receiver) {
        androidx.compose.ui.semantics.SemanticsPropertiesKt.setContentDescription(receiver, value);
    }
}
