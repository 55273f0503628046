package unnamed;

/** A name of kotlin.jvm.functions.Function4. */
public interface i82<P1, P2, P3, P4, R> extends kotlin.jvm.functions.Function4<P1, P2, P3, P4, R> {
}
