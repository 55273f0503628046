package unnamed;

/** A point on a page grid, as RenderRange records its bounds. */
public interface GridPoint {
}
