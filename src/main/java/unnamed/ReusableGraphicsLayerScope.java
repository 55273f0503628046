package unnamed;

/**
 * A graphics layer's scope as the lowered code writes it: the compositing strategy as its int
 * (Auto 0, Offscreen 1, ModulateAlpha 2) and the mutated-fields mask; GraphicsLayerKt hands the
 * strategy on to the real scope.
 */
public final class ReusableGraphicsLayerScope implements GraphicsLayerScope, ResetStateHolder {
    public int compositingStrategy;
    public int mutatedFields;

    public ReusableGraphicsLayerScope(int compositingStrategy) {
        this.compositingStrategy = compositingStrategy;
    }

    @Override
    public void h(int compositingStrategy) {
        this.compositingStrategy = compositingStrategy;
    }
}
