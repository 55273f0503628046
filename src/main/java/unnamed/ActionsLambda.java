package unnamed;

/** A name of kotlin.jvm.functions.Function4 (a scoped composable slot with one argument). */
public interface ActionsLambda<P1, P2, P3, P4, R> extends kotlin.jvm.functions.Function4<P1, P2, P3, P4, R> {
}
