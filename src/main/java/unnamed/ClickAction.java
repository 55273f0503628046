package unnamed;

/** A name of kotlin.jvm.functions.Function0. */
public interface ClickAction<R> extends kotlin.jvm.functions.Function0<R> {
}
