package unnamed;

/** A shape built from path segments. */
public interface PathShape {
}
