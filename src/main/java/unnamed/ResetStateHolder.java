package unnamed;

/** A graphics layer's scope as BrowserLayoutKt sets its compositing strategy (Auto 0, Offscreen 1, ModulateAlpha 2). */
public interface ResetStateHolder extends DrawCacheModifier {
    void h(int compositingStrategy);
}
