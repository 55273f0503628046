/*
 * Holds paired source and target state. Each side has a Handle named after the given string plus "
 * source" or " target", a selection flag (source true, target false), start and end positions that
 * begin at -1, and a fraction that starts at 0 for source and 1 for target.
 */
package unnamed;

public final class SourceTargetState {
    public final Handle sourceHandle;
    public final a64 sourceSelected = StateFactory.V(true);
    public final Handle targetHandle;
    public final a64 targetSelected = StateFactory.V(false);
    public long sourceStart;
    public long sourceEnd;
    public long targetStart;
    public long targetEnd;
    public final MutableFloat sourceFraction = new MutableFloat(0.0f);
    public final MutableLong sourceCenter = new MutableLong(0L);
    public final MutableFloat targetFraction = new MutableFloat(1.0f);

    /**
     * str must be non-null because concat is called on it.
     */
    public SourceTargetState(String str) {
        String value = str.concat(" source");
        this.sourceHandle = new Handle(value);
        String value2 = str.concat(" target");
        this.targetHandle = new Handle(value2);
        this.sourceStart = -1L;
        this.sourceEnd = -1L;
        this.targetStart = -1L;
        this.targetEnd = -1L;
    }
}
