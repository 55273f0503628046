package unnamed;

/** What owns a handle. */
public interface HandleOwner {
}
