/*
 * Supplies a time offset by asking the wrapped clock for its current value, passing the same fixed
 * direction flag on every call.
 */
package unnamed;

public final class OffsetSource implements TimeSource {
    public final boolean ascending;
    public final Clock source;

    public OffsetSource(Clock clock, boolean ascending) {
        this.source = clock;
        this.ascending = ascending;
    }

    @Override // unnamed.TimeSource
    public final long getOffset() {
        return this.source.now(this.ascending);
    }
}
