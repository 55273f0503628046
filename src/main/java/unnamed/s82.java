package unnamed;

/** A name of kotlin.jvm.functions.Function0. */
public interface s82<R> extends kotlin.jvm.functions.Function0<R> {
}
