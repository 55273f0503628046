/*
 * Forwards a graphicsLayer block to GraphicsLayerKt and returns its result as a ModifierCompanion.
 */
package unnamed;

/** graphicsLayer(block) under BrowserLayoutKt's name (GraphicsLayerKt holds it). */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class CacheDrawModifiers {
    private CacheDrawModifiers() {
    }

    public static ModifierCompanion K(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1 block) {
        return GraphicsLayerKt.graphicsLayer(modifier, block);
    }
}
