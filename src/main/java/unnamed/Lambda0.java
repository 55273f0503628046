package unnamed;

/** A name of kotlin.jvm.functions.Function0. */
public interface Lambda0<R> extends kotlin.jvm.functions.Function0<R> {
}
