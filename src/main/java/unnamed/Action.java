package unnamed;

/** A name of kotlin.jvm.functions.Function0. */
public interface Action<R> extends kotlin.jvm.functions.Function0<R> {
}
