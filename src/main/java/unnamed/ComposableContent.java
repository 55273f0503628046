package unnamed;

/** A name of composable content (kotlin.jvm.functions.Function2); ComposableLambdaHolder is one. */
public interface ComposableContent<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
