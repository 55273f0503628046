package unnamed;

/** A name of kotlin.jvm.functions.Function0 (a world tile's click). */
public interface ChoiceClick<R> extends kotlin.jvm.functions.Function0<R> {
}
