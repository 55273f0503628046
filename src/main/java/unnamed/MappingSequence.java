package unnamed;

/** kotlin.sequences' TransformingSequence under a second name (kind 2 maps). */
public final class MappingSequence extends TransformSequence {
    public MappingSequence(byte kind, kotlin.jvm.functions.Function1 function, kotlin.sequences.Sequence source) {
        super(kind, function, source);
    }
}
