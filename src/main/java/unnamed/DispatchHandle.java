/*
 * Adds no members; any implementation is simply a DispatchTarget.
 */
package unnamed;

public interface DispatchHandle extends DispatchTarget {
}
