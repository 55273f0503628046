package unnamed;

/** An editor's state as the animator's duration scale reaches it. */
public final class EditorState {
    public float scale;
}
