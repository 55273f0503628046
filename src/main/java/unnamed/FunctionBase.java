package unnamed;

/** kotlin.jvm.internal.Lambda under the lowered code's name: a lambda of a given arity. */
public abstract class FunctionBase extends kotlin.jvm.internal.Lambda {
    public FunctionBase(int arity) {
        super(arity);
    }
}
