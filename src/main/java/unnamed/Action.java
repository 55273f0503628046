package unnamed;

/** A name of kotlin.jvm.functions.Function0 (through Lambda0, the name ActionTile takes). */
public interface Action<R> extends Lambda0<R> {
}
