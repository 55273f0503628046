package unnamed;

/** The composite key hash step of an inline layout node under the lowered code's name (NodeUpdates holds it). */
public final class NodeKeys {
    private NodeKeys() {
    }

    /** Sets the node's composite key hash through [setter] and commits it. */
    @SuppressWarnings("rawtypes")
    public static void updateKeyHash(int hash, androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function2 setter,
            androidx.compose.runtime.Composer sameComposer) {
        NodeUpdates.set(composer, setter, hash);
        NodeUpdates.commitKeyHash(composer);
    }
}
