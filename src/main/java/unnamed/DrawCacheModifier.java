package unnamed;

/** A graphics layer's scope under BrowserLayoutKt's name (ReusableGraphicsLayerScope is the one made). */
public interface DrawCacheModifier extends GraphicsLayerScope {
}
