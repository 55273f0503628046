/*
 * Adapts the prompt content to a three-argument content lambda. It keeps the protection, the
 * result callback and the request, and on each invoke it casts the column scope, the compose scope
 * and the int flags, then forwards all six values to SecurityPromptKt.promptContent.
 */
package de.dalbevik.needafile.security;

import unnamed.UnitCallback;
import unnamed.ColumnScope;
import unnamed.ComposeScope;
import unnamed.ContentLambda;

public final class PromptComposable implements ContentLambda {
    public final Protection protection;
    public final UnitCallback onResult;
    public final SecurityRequest request;

    public PromptComposable(UnitCallback onResult, SecurityRequest request, Protection protection) {
        this.protection = protection;
        this.onResult = onResult;
        this.request = request;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        ColumnScope columnScope = (ColumnScope) o;
        ComposeScope composeScope = (ComposeScope) o2;
        // The third argument must be a non-null Integer, or unboxing fails here.
        int intValue = ((Integer) o3).intValue();
        return SecurityPromptKt.promptContent(protection, onResult, request, columnScope, composeScope, intValue);
    }
}
