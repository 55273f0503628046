/*
 * Holds a success callback and a security request and, when invoked with a Protection, hands all
 * three to one of two SecurityPromptKt handlers chosen by a byte fixed at construction, returning
 * that handler's result.
 */
package de.dalbevik.needafile.security;

import unnamed.BodyBuilder;
import unnamed.NullaryCallback;

public final class SecurityPromptCallback implements BodyBuilder {
    public final SecurityRequest mode;
    public final NullaryCallback onSuccess;
    public final byte variant;

    public SecurityPromptCallback(NullaryCallback nullaryCallback, SecurityRequest securityRequest, byte variant) {
        this.variant = variant;
        this.onSuccess = nullaryCallback;
        this.mode = securityRequest;
    }

    @Override
    public final Object invoke(Object obj) {
        Protection it;
        // 0: set-up finished; any other value: verification passed.
        switch (this.variant) {
            case 0:
                it = (Protection) obj;
                return SecurityPromptKt.onSetUpComplete(this.onSuccess, this.mode, it);
            // Any nonzero variant, negatives included, lands here, and a null argument passes the
            // cast unchanged.
            default:
                it = (Protection) obj;
                return SecurityPromptKt.onVerifySuccess(this.onSuccess, this.mode, it);
        }
    }
}
