/*
 * Models the two kinds of security prompt as implementations of one interface. SetUp carries a
 * callback for the outcome of setting up a protection. Verify carries the protection kind to check
 * and the callback to run when the check passes. Both are immutable and read through getters.
 */
package de.dalbevik.needafile.security;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A pending security prompt: either setting up a protection or verifying one before the guarded action runs.
 */
interface SecurityRequest {

    /** Sets up a protection and passes the result to [onDone]. */
    final class SetUp implements SecurityRequest {
        /**
         * Untyped here; the value it receives is decided by the code that calls it.
         */
        private final Function1 onDone;

        public SetUp(Function1 onDone) {
            this.onDone = onDone;
        }

        public final Function1 getOnDone() {
            return onDone;
        }
    }

    /** Verifies the protection of [kind] and runs [onSuccess] when it passes. */
    final class Verify implements SecurityRequest {
        private final ProtectionKind kind;
        private final Function0 onSuccess;

        public Verify(ProtectionKind kind, Function0 onSuccess) {
            this.kind = kind;
            this.onSuccess = onSuccess;
        }

        public final ProtectionKind getKind() {
            return kind;
        }

        public final Function0 getOnSuccess() {
            return onSuccess;
        }
    }
}
