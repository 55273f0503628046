package unnamed;

/** A name of kotlin.jvm.functions.Function0. */
public interface r72<R> extends kotlin.jvm.functions.Function0<R> {
}
