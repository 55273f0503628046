package unnamed;

/** A name of kotlin.jvm.functions.Function1. */
public interface BodyBuilder<P1, R> extends ValueListener<P1, R> {
}
