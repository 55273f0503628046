package unnamed;

/** A name of kotlin.jvm.functions.Function0. */
public interface ca2<R> extends kotlin.jvm.functions.Function0<R> {
}
