package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

/**
 * Updater as the lowered code calls it on the node it emits. Values in the lowered code's form
 * (wrapped modifiers, policies, local maps) are handed to the node as the real ones.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class NodeUpdates {
    private NodeUpdates() {
    }

    /** Updater.set(value, setter): applies the setter when inserting or when the value changed. */
    public static void set(androidx.compose.runtime.Composer composer, Function2 setter, Object value) {
        Object given = real(value);
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), given)) {
            composer.updateRememberedValue(given);
            composer.apply(given, setter);
        }
    }

    /** Updater.reconcile(ApplyOnDeactivatedNodeAssertion), which the node's update block ends with. */
    public static void commitKeyHash(androidx.compose.runtime.Composer composer) {
        kotlin.jvm.functions.Function1 assertion = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
        composer.apply(kotlin.Unit.INSTANCE, (Function2) (node, unit) -> assertion.invoke(node));
    }

    static Object real(Object value) {
        if (value instanceof ModifierCompanion) {
            return ((ModifierCompanion) value).real;
        }
        if (value instanceof CompositionLocalMap) {
            return ((CompositionLocalMap) value).real;
        }
        if (value instanceof ColumnPolicy) {
            return ((ColumnPolicy) value).real;
        }
        if (value instanceof RowPolicy) {
            return ((RowPolicy) value).real;
        }
        if (value instanceof BoxPolicy) {
            return ((BoxPolicy) value).real;
        }
        return value;
    }

    /** Updater.set(compositeKeyHash, setter), R8-outlined. */
    public static void setCompositeKeyHash(int hash, androidx.compose.runtime.Composer composer, Function2 setter,
            androidx.compose.runtime.Composer same) {
        set(composer, setter, hash);
    }

    /** set under another name of the lowered code. */
    public static void apply(androidx.compose.runtime.Composer composer, Function2 setter, Object value) {
        set(composer, setter, value);
    }

    /** commitKeyHash under another name of the lowered code. */
    public static void markKeyHash(androidx.compose.runtime.Composer composer) {
        commitKeyHash(composer);
    }
}
