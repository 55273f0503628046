package unnamed;

/** A name of kotlinx.coroutines.ChildHandle (build B): a parent's handle on an attached child. */
public interface te0 extends kotlinx.coroutines.ChildHandle {
}
