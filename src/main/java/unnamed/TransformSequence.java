/*
 * Makes a lazy sequence from a source and one function, with the kind choosing how they combine
 * when it is iterated.
 */
package unnamed;

import java.util.Iterator;

/** kotlin.sequences' TakeWhileSequence (kind 1) and TransformingSequence (kind 2) under one name. */
public class TransformSequence implements Sequence {
    public final byte kind;
    public final kotlin.jvm.functions.Function1 function;
    public final kotlin.sequences.Sequence source;

    public TransformSequence(byte kind, kotlin.jvm.functions.Function1 function, kotlin.sequences.Sequence source) {
        this.kind = kind;
        this.function = function;
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        // Any kind other than 1 maps, and each call wraps the source anew, so every iteration
        // reads the source again from its start.
        return (kind == 1 ? kotlin.sequences.SequencesKt.takeWhile(source, function)
                : kotlin.sequences.SequencesKt.map(source, function)).iterator();
    }
}
