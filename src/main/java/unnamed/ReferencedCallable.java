package unnamed;

/** A name of a function reference (kotlin.jvm.internal.FunctionReference); FunctionReferenceBase is one. */
public interface ReferencedCallable {
}
