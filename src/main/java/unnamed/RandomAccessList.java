/*
 * Marker type that joins List with RandomAccess, declaring that indexed access to its elements is
 * fast.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface RandomAccessList extends List, RandomAccess {}
