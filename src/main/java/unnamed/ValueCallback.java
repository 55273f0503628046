package unnamed;

/** A name of kotlin.jvm.functions.Function1. */
public interface ValueCallback<T, R> extends kotlin.jvm.functions.Function1<T, R> {
}
