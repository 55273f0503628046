/*
 * Base for bound function references: the subclass supplies arity, receiver, owner, name,
 * signature and flags once, and the Kotlin runtime base keeps them.
 */
package unnamed;

/** Stands for kotlin.jvm.internal.FunctionReferenceImpl: a bound function reference. */
public abstract class FunctionReferenceBase extends kotlin.jvm.internal.FunctionReferenceImpl implements ReflectedFunction, ReferencedCallable {
    /**
     * The receiver is stored with the reference, so calls through it are bound to that object.
     */
    protected FunctionReferenceBase(int arity, Object receiver, Class<?> owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
