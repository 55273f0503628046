package unnamed;

/** The lowered content of AnimatedContent (scope, state, composer, changed): a name of kotlin.jvm.functions.Function4. */
public interface AnimatedContentBlock<P1, P2, P3, P4, R> extends kotlin.jvm.functions.Function4<P1, P2, P3, P4, R> {
}
