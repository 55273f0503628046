/*
 * Finds a trust-decision failure hidden inside a chain of wrapped exceptions, so a caller can
 * react to it wherever it was wrapped.
 */
package de.dalbevik.needafile.remote;

import unnamed.CauseSequence;
import unnamed.SequenceUtils;

public final class HostKeyExceptionKt {
    /**
     * Public entry to the private unwrapCause, which returns the immediate cause, or null when
     * there is none.
     */
    public static Throwable callUnwrapCause(Throwable t) {
        return unwrapCause(t);
    }

    // Walks the cause chain (at most 8 deep) to the first trust-decision cause.
    public static final NeedsTrustDecision findTrustDecision(Throwable t) {
        // The cap of 8 keeps the walk finite even if a cause chain loops back on itself; returns
        // null when no visited throwable implements NeedsTrustDecision.
        return (NeedsTrustDecision) SequenceUtils.firstOrNull(SequenceUtils.filter(
                SequenceUtils.take(SequenceUtils.generate(new CauseSequence((byte) 23), t), 8),
                HostKeyExceptionKt$findTrustDecision$$inlined$filterIsInstance$1.INSTANCE));
    }

    private static final Throwable unwrapCause(Throwable t) { return t.getCause(); }
}
