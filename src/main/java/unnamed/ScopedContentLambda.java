package unnamed;

/** A name of kotlin.jvm.functions.Function4 (a scoped composable slot with one argument); ActionsLambda is the other. */
public interface ScopedContentLambda<P1, P2, P3, P4, R> extends ActionsLambda<P1, P2, P3, P4, R> {
}
