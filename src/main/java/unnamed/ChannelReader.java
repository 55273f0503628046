/*
 * Maps one float coordinate through another Coordinates object, holding the other axis at half the
 * source size.
 */
package unnamed;

public final class ChannelReader {
    public final byte mode;
    public final BinaryFunction source;

    public ChannelReader(BinaryFunction source, byte kind) {
        this.mode = kind;
        this.source = source;
    }

    public final float readFloat(float position, Coordinates coord, Coordinates coord2) {
        switch (this.mode) {
            case 0: {
                // Mode 0 packs half of the size's high 32-bit component into the high bits and the
                // position into the low bits, then returns the low half of the mapped result.
                long halfWidthBits = Float.floatToRawIntBits((int) (coord.size() >> 32) / 2.0f);
                return Float.intBitsToFloat((int) (coord2.positionOf(coord, (4294967295L & ((long) Float.floatToRawIntBits(position))) | (halfWidthBits << 32)) & 4294967295L));
            }
            default: {
                // Other modes do the reverse: half of the low size component goes in the low bits,
                // the position in the high bits, and the high half of the result is returned.
                float halfHeight = (int) (coord.size() & 4294967295L) / 2.0f;
                long bits = Float.floatToRawIntBits(position);
                long mapped = coord2.positionOf(coord, (4294967295L & ((long) Float.floatToRawIntBits(halfHeight))) | (bits << 32));
                return Float.intBitsToFloat((int) (mapped >> 32));
            }
        }
    }
}
