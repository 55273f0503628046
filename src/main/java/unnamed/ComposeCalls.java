package unnamed;

import kotlin.jvm.functions.Function2;

/** An R8-outlined call sequence of the lowered code. */
public final class ComposeCalls {
    private ComposeCalls() {
    }

    /** Runs composable content with the given changed flags, then ends the current group (end(isNode)). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void invokeThenEnd(int changed, Function2 content, ComposerImpl composer, boolean isNode) {
        content.invoke(composer, changed);
        composer.end(isNode);
    }
}
