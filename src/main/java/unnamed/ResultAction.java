/*
 * No-argument callback bound to a HostNode, with its action chosen by kind. Kind 0 applies the
 * owner's pending value together with its pending state. Any other kind invalidates the owner's
 * parent, and does nothing when there is no parent. Both paths return UnitValue.INSTANCE.
 */
package unnamed;

public final class ResultAction implements NullaryCallback {
    public final byte kind;
    public final HostNode owner;

    public ResultAction(HostNode function, byte kind) {
        super();
        this.kind = kind;
        owner = function;
    }

    @Override
    public final Object invoke() {
        UnitValue result = UnitValue.INSTANCE;
        switch (kind) {
            case 0:
                NodeValue pending = owner.pendingValue;
                owner.applyValue(pending, owner.pendingState);
                break;
            default:
                HostNode parent = owner.parent;
                if (parent != null) {
                    parent.invalidate();
                }
        }
        return result;
    }
}
