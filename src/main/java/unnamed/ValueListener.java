package unnamed;

/** A name of kotlin.jvm.functions.Function1. */
public interface ValueListener<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
