package unnamed;

/** One command of a vector path (Compose's PathNode), with its kind. */
public abstract class PathSegment {
    public final int kind;

    public PathSegment(int kind) {
        this.kind = kind;
    }
}
