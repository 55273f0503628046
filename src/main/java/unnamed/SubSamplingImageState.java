/*
 * Immutable value recording whether a sub-sampled image is shown, whether it is shown at full
 * quality, and its tiles. equals compares all three fields, the tiles through
 * ObjectEquality.areEqual. hashCode combines them with the usual multiply-by-31 scheme, so equal
 * states hash alike as long as TileList's own equals and hashCode agree.
 */
package unnamed;

public final class SubSamplingImageState {
    public final boolean isImageDisplayed, isImageDisplayedInFullQuality;

    public final TileList tiles;

    public SubSamplingImageState(boolean isImageDisplayed, boolean isImageDisplayedInFullQuality, TileList tiles) {
        this.isImageDisplayed = isImageDisplayed;
        this.isImageDisplayedInFullQuality = isImageDisplayedInFullQuality;
        this.tiles = tiles;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SubSamplingImageState)) return false;

        SubSamplingImageState state = (SubSamplingImageState) other;
        if (this.isImageDisplayed != state.isImageDisplayed) return false;
        if (this.isImageDisplayedInFullQuality != state.isImageDisplayedInFullQuality) return false;
        if (!ObjectEquality.areEqual(this.tiles, state.tiles)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Example: true and false give 1231 * 31 + 1237 = 39398 before the tiles are mixed in.
        int result = Boolean.hashCode(this.isImageDisplayed);
        result = result * 31 + Boolean.hashCode(this.isImageDisplayedInFullQuality);
        // tiles must be non-null here, or hashCode throws NullPointerException.
        result = result * 31 + this.tiles.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The printed label is SubSamplingImageSemanticState, not the class name.
        return "SubSamplingImageSemanticState(isImageDisplayed=" + this.isImageDisplayed + ", isImageDisplayedInFullQuality=" + this.isImageDisplayedInFullQuality + ", tiles=" + this.tiles + ')';
    }
}
