/*
 * Adapts one of two content calls into a two-argument function. It receives a composer and an
 * Integer, and forwards the captured scope, float value and packed value to either the primary or
 * the secondary content method, together with freshly computed changed flags. It returns a shared
 * no-result value.
 */
package unnamed;

public final class OperationInvoker implements BinaryFunction {
    public final byte kind;
    public final TileModifierScope scope;
    public final float value;
    public final long packedValue;

    public OperationInvoker(TileModifierScope tileModifierScope, float value, long packedValue, int flags, byte kind) {
        this.kind = kind;
        this.scope = tileModifierScope;
        this.value = value;
        this.packedValue = packedValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    ComposeScope composer = (ComposeScope) obj;
                    ((Integer) obj2).intValue();
                    // The flags passed on always come from changedFlags(1), whatever the second
                    // argument holds.
                    int changed = ChangedBitsHelper.changedFlags(1);
                    TileParts.primaryContent(this.scope, this.value, this.packedValue, composer, changed);
                    return NoResult.INSTANCE;
                }
            // Every kind other than 0 selects the secondary content.
            default:
                {
                    ComposeScope composer = (ComposeScope) obj;
                    ((Integer) obj2).intValue();
                    int changed = ChangedBitsHelper.changedFlags(1);
                    TileParts.secondaryContent(this.scope, this.value, this.packedValue, composer, changed);
                    return NoResult.INSTANCE;
                }
        }
    }
}
