/*
 * Replaces an edit buffer's composing region with the span given at construction. It always drops
 * any current composition first, then clamps both ends into the text and orders them. Equality and
 * hashing use only start and end.
 */
package unnamed;

public final class SetComposingRegionCommand implements TextCommand {
    public final int start;
    public final int end;

    public SetComposingRegionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final void apply(EditBuffer buffer) {
        boolean hasComposition = buffer.compositionStart != -1;
        TextGapBuffer text = (TextGapBuffer) buffer.contents;

        if (hasComposition) {
            // Clearing happens before the range checks, so a command whose span ends up empty
            // still removes the old composing region and leaves none.
            buffer.compositionStart = -1;
            buffer.compositionEnd = -1;
        }

        // Clamp to [0, length]
        int s = start;
        // Both ends are clamped independently to the current text length, e.g. start -3 and end 50
        // on a 10-char text give 0 and 10.
        int clampedStart = RangeUtil.clamp(s, 0, text.length());
        int clampedEnd = RangeUtil.clamp(end, 0, text.length());

        // An empty span, such as (4, 4) or two out-of-range ends clamped to the same bound, sets
        // no new region.
        if (clampedStart == clampedEnd) {
            return;
        }

        // Reversed spans are accepted and swapped, so (7, 2) sets the composition to 2..7.
        if (clampedStart < clampedEnd) {
            buffer.setComposition(clampedStart, clampedEnd);
        } else {
            buffer.setComposition(clampedEnd, clampedStart);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SetComposingRegionCommand)) return false;
        SetComposingRegionCommand other = (SetComposingRegionCommand) obj;
        if (start != other.start) return false;
        return end == other.end;
    }

    @Override
    public final int hashCode() {
        // Combines the two fields as start * 31 + end, so (1, 0) hashes to 31 and (0, 31) also
        // hashes to 31.
        int result = start;
        result = result * 31 + end;
        return result;
    }

    @Override
    public final String toString() {
        return TextFormat.pairToString(start, end, "SetComposingRegionCommand(start=", ", end=", ")");
    }
}
