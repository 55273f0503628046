package unnamed;

/** What a DispatchHandle narrows; it declares nothing. */
public interface DispatchTarget {
}
