package unnamed;

/** Adapts a two-argument function; CallbackAdapter extends it. */
public class FunctionAdapter {
    public final BinaryFunction function;

    public FunctionAdapter(BinaryFunction function) {
        this.function = function;
    }
}
