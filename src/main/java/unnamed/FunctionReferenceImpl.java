package unnamed;

/** Kotlin's FunctionReferenceImpl (a callable reference such as ::open) under the lowered code's name. */
public abstract class FunctionReferenceImpl extends kotlin.jvm.internal.FunctionReferenceImpl implements KFunction {
    public FunctionReferenceImpl(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
