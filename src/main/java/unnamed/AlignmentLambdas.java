package unnamed;

/**
 * The alignment lambda that Arrangement.spacedBy(space) hands its SpacedAligned (kind 5: the vertical
 * one, packing at the top). SpacedArrangement packs at the start, so the lambda only rides along.
 */
public final class AlignmentLambdas {
    public final byte kind;

    public AlignmentLambdas(byte kind) {
        this.kind = kind;
    }
}
