/*
 * One function class serves two result callbacks, chosen by the mode byte fixed at construction.
 * Mode 0 sends the received Protection to SecurityPromptKt.handleResult; every other mode sends it
 * to handleOtherResult. In both cases the stored callback and request go along.
 */
package de.dalbevik.needafile.security;

import unnamed.UnitCallback;
import unnamed.Function1;

public final class PromptResultHandler implements Function1 {
    public final byte mode;
    public final UnitCallback onResult;
    public final SecurityRequest request;

    public PromptResultHandler(UnitCallback onResult, SecurityRequest request, byte mode) {
        this.mode = mode;
        this.onResult = onResult;
        this.request = request;
    }

    @Override
    public final Object invoke(Object o) {
        switch (mode) {
            case 0:
                {
                    SecurityRequest request = this.request;
                    // The argument is cast to Protection, so callers must pass a Protection or
                    // null.
                    Protection protection = (Protection) o;
                    return SecurityPromptKt.handleResult(onResult, request, protection);
                }

            default:
                {
                    SecurityRequest request2 = this.request;
                    Protection protection2 = (Protection) o;
                    return SecurityPromptKt.handleOtherResult(onResult, request2, protection2);
                }
        }
    }
}
