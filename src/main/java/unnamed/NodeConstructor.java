package unnamed;

/** A name of ComposeUiNode.Constructor's type (Function0); NodeFactories.CONSTRUCTOR is the one. */
public interface NodeConstructor<R> extends kotlin.jvm.functions.Function0<R> {
}
