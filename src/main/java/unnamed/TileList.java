package unnamed;

/** The list of a sub-sampled image's tiles (an immutable list). */
public interface TileList extends java.util.List {
}
