/*
 * Captures a protection, a success callback and a security request, and when invoked with a column
 * scope, a composer and a boxed int, forwards all six values to SecurityPromptKt.showVerifyContent
 * and returns its result.
 */
package de.dalbevik.needafile.security;

import unnamed.ColumnScope;
import unnamed.Composer;
import unnamed.Function3;
import unnamed.NullaryCallback;

public final class SecurityPromptAction implements Function3 {
    public final Protection $protection;
    public final NullaryCallback $onSuccess;
    public final SecurityRequest $request;

    public SecurityPromptAction(NullaryCallback nullaryCallback, SecurityRequest securityRequest, Protection protection) {
        this.$protection = protection;
        this.$onSuccess = nullaryCallback;
        this.$request = securityRequest;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope SecurityGate = (ColumnScope) obj;
        Composer $composer = (Composer) obj2;
        // Unboxing throws NullPointerException on a null third argument, and the casts above throw
        // ClassCastException on other types.
        int i = ((Integer) obj3).intValue();
        return SecurityPromptKt.showVerifyContent(this.$protection, this.$onSuccess, this.$request, SecurityGate, $composer, i);
    }
}
