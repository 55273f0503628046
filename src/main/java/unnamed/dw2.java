package unnamed;

/** A name of kotlinx.coroutines.ChildJob (build B). */
public interface dw2 extends kotlinx.coroutines.ChildJob {
}
