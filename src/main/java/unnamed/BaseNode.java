package unnamed;

/** A node that can describe itself. */
public abstract class BaseNode {
    public abstract String describe();
}
