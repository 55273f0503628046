package unnamed;

/** Relevant types of Pointers (Mice, Touch), or "None" for no Pointers */
public enum PointerType {
    /**
     * Declaration order sets the ordinals 0, 1 and 2, so reordering changes ordinal().
     */
    None,
    Touch,
    Mouse
}
