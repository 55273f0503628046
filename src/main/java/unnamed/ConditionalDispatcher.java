/*
 * Calls dispatcher.dispatch with the stored action, the composer given as the first argument and
 * Keys.key(7), then returns Unit.INSTANCE; both kind branches make the same call. The second
 * argument must be an Integer, or the cast throws.
 */
package unnamed;

public final class ConditionalDispatcher implements BinaryFunction {

    public final byte kind;

    public final Dispatcher dispatcher;

    public final Action scope;

    public ConditionalDispatcher(Dispatcher dispatcher, Action scope, int mask, byte kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object object, Object arg) {
        byte kind = this.kind;
        Unit result = Unit.INSTANCE;
        Action scope = this.scope;
        Dispatcher dispatcher = this.dispatcher;
        Composer composer = (Composer) object;
        ((Integer) arg).getClass();

        switch (kind) {
            case 0:
                dispatcher.dispatch(scope, composer, Keys.key(7));
                break;
            default:
                dispatcher.dispatch(scope, composer, Keys.key(7));
                break;
        }

        return result;
    }
}
