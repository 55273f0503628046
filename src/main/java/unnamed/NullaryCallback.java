package unnamed;

/** A name of kotlin.jvm.functions.Function0. */
public interface NullaryCallback<R> extends Callback<R> {
}
