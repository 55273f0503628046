/*
 * Mutable holder of a page number and three grid points, with a toString that lists all four
 * fields.
 */
package unnamed;

public final class RenderRange {
    public int page;
    public GridPoint gridSize;
    public GridPoint leftTop;
    public GridPoint rightBottom;

    @Override
    public final String toString() {
        return "RenderRange{" +
                "page=" + page +
                ", gridSize=" + gridSize +
                ", leftTop=" + leftTop +
                ", rightBottom=" + rightBottom +
                '}';
    }
}
