package unnamed;

/** Something that owns a region of positions. */
public final class PositionOwner {
    public final PositionRegion region;

    public PositionOwner(PositionRegion region) {
        this.region = region;
    }
}
