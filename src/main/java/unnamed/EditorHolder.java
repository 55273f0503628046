package unnamed;

/** Holds an editor's state. */
public final class EditorHolder {
    public Object state;
}
