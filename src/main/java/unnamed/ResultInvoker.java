/*
 * Captures a render call's arguments so that a two-argument callback can replay the call later
 * with a composer, and it always returns the shared unit result.
 */
package unnamed;

public final class ResultInvoker implements BinaryFunction {
    public final NullaryCallback context;
    public final ModifierChain keyArgs;
    public final boolean flag;
    public final TextOptions options;
    public final CallbackSpec callback;
    public final HolderState holder;
    public final TripleFunction handler;
    public final int count;
    public final short code;

    public ResultInvoker(NullaryCallback context, ModifierChain keyArgs, boolean flag, TextOptions options,
                         CallbackSpec callback, HolderState holder, TripleFunction handler, int count, int i) {
        this.context = context;
        this.keyArgs = keyArgs;
        this.flag = flag;
        this.options = options;
        this.callback = callback;
        this.holder = holder;
        this.handler = handler;
        this.count = count;
        // Narrowed to 16 bits, so for example 70000 is stored as 4464.
        this.code = (short) i;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposeContext composeContext = (ComposeContext) composer;
        ((Integer) changed).getClass();
        // Bit 0 of count is forced on before the flags update.
        int bits = ComposeFlags.update(count | 1);
        Motion.render(context, keyArgs, flag, options, callback, holder, handler, composeContext, bits, code);
        return VoidResult.INSTANCE;
    }
}
