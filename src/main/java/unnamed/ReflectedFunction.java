package unnamed;

/** A name of kotlin.reflect.KFunction (the function references, FunctionReferenceBase, are). */
public interface ReflectedFunction<R> extends kotlin.reflect.KFunction<R> {
}
