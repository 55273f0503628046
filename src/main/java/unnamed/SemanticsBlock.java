package unnamed;

/** A name of kotlin.jvm.functions.Function1 (a semantics block); SemanticsLambda is one. */
public interface SemanticsBlock<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
