package unnamed;

/** A name of kotlin.jvm.functions.Function2: one of ComposeUiNode's setters as the lowered code hands it to Updater.set. */
public interface UiKey<P1, P2, R> extends NodeSetter<P1, P2, R> {
}
