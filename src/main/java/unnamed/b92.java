package unnamed;

/** A name of kotlin.jvm.functions.Function0. */
public interface b92<R> extends kotlin.jvm.functions.Function0<R> {
}
