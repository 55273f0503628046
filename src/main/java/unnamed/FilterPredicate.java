/*
 * A one-argument predicate over packed positions. It returns true only when the 4 bit of flags is
 * set and the position lies inside a region. That region is the region of a PositionOwner target
 * when kind is 0, and the target itself, as a PositionRegion, for any other kind.
 */
package unnamed;

public final class FilterPredicate extends FunctionBase implements BodyBuilder {
    public final byte kind;
    public final byte flags;
    public final Object target;

    public FilterPredicate(byte kind, int flags, Object target) {
        super(1);
        this.kind = kind;
        // The int flags are narrowed to a byte, and only the 4 bit is ever tested.
        this.flags = (byte) flags;
        this.target = target;
    }

    @Override // unnamed.BodyBuilder
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        byte flags = this.flags;
        Object target = this.target;
        int matched = 0;
        switch (kind) {
            case 0:
                long position = ((PackedPosition) obj).packed;
                // Example: flags 5 with a contained position gives true, while flags 1 gives false
                // whatever the position.
                if ((flags & 4) != 0 && ((PositionOwner) target).region.contains(position)) {
                    matched = 1;
                }
                return Boolean.valueOf(matched != 0);
            default:
                long point = ((PackedPosition) obj).packed;
                if ((flags & 4) != 0 && ((PositionRegion) target).contains(point)) {
                    matched = 1;
                }
                return Boolean.valueOf(matched != 0);
        }
    }
}
