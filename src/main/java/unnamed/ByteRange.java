/*
 * Mutable holder of three long range fields and an int flag set.
 */
package unnamed;

public final class ByteRange extends ep6 {
    public long rangeStart;
    public long rangeLength;
    public long rangeEnd;
    public int flags;
}
