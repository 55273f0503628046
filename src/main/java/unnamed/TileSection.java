package unnamed;

/** A section of a tile card's parts (ActionCardKt): its title, or null, and the lines under it. */
public final class TileSection {
    public final String label;
    public final Object lines;

    public TileSection(String label, Object lines) {
        this.label = label;
        this.lines = lines;
    }
}
