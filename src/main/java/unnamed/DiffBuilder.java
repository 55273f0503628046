/*
 * Exposes modifier materialization under another class name, forwarding the composer and modifier
 * unchanged to LayoutSupport.materialize.
 */
package unnamed;

/** materializeModifier under LongTextViewKt's name. */
public final class DiffBuilder {
    private DiffBuilder() {
    }

    public static ModifierCompanion materialize(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return LayoutSupport.materialize(composer, modifier);
    }
}
