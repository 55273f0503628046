package unnamed;

/** The alignment function of Arrangement.spacedBy(space, alignment), as the lowered code hands it to SpacedBy (which places the group itself). */
public final class AlignmentLambda {
    public final Alignment alignment;
    public final byte kind;

    public AlignmentLambda(Alignment alignment, byte kind) {
        this.alignment = alignment;
        this.kind = kind;
    }
}
