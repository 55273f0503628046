package unnamed;

/** A name of kotlin.jvm.functions.Function2 for composable content without a scope (ComposableLambdaHolder is one). */
public interface SimpleContentLambda<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
