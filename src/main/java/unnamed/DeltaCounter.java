/*
 * Mutable integer holder with value semantics: two instances are equal when their counts match,
 * and the hash code and text follow the current count.
 */
package unnamed;

public final class DeltaCounter {
    /**
     * Changing count after an instance is stored in a hash-based collection changes its hash code.
     */
    public int count;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeltaCounter)) {
            return false;
        }
        DeltaCounter that = (DeltaCounter) obj;
        return count == that.count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(count);
    }

    @Override
    public final String toString() {
        return "DeltaCounter(count=" + count + ")";
    }
}
