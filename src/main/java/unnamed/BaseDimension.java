/*
 * Abstract base that holds two final ints, set once by the constructor.
 */
package unnamed;

/** A plain two-int dimension. */
public abstract class BaseDimension {
    public final int first;
    public final int second;

    public BaseDimension(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
