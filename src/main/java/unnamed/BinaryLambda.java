package unnamed;

/** A name of kotlin.jvm.functions.Function2. */
public interface BinaryLambda<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
