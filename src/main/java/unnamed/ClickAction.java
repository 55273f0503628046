package unnamed;

/** A name of kotlin.jvm.functions.Function0 (Action is another, which every ClickAction is). */
public interface ClickAction<R> extends Action<R> {
}
