/*
 * A predicate that findTrustDecision uses to keep only throwables implementing NeedsTrustDecision.
 */
package de.dalbevik.needafile.remote;

import unnamed.UnaryFunction;

public final class HostKeyExceptionKt$findTrustDecision$$inlined$filterIsInstance$1 implements UnaryFunction {
    /**
     * The predicate holds no state, so one shared instance serves every call.
     */
    public static final HostKeyExceptionKt$findTrustDecision$$inlined$filterIsInstance$1 INSTANCE = new HostKeyExceptionKt$findTrustDecision$$inlined$filterIsInstance$1();

    @Override
    public final Boolean invoke(Object o) {
        // A null argument yields false.
        return o instanceof NeedsTrustDecision;
    }
}
