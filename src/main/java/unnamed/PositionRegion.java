package unnamed;

/** A region that tells whether a packed position lies in it. */
public interface PositionRegion {
    boolean contains(long position);
}
