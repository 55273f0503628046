/*
 * Packs the state of a vault password prompt into a three-argument composable callback. The mode
 * byte picks which content to draw, and the payload's type depends on it. The constructor stores
 * the five MutableValue holders, and invoke hands them to the chosen content function in their
 * stored field order, together with the scope and composer.
 */
package de.dalbevik.needafile.vault;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.Composer;
import unnamed.ContentScope;
import unnamed.Function3;
import unnamed.MutableValue;

public final class VaultPromptCallback implements Function3 {
    public final byte mode;
    public final Serializable payload;
    public final NewPasswordErrors errors;
    public final MutableValue dialogState;
    public final MutableValue passwordState;
    public final MutableValue strengthState;
    public final MutableValue promptState;
    public final MutableValue resultState;

    public VaultPromptCallback(Serializable payload, NewPasswordErrors errors, MutableValue passwordState, MutableValue strengthState, MutableValue dialogState, MutableValue promptState, MutableValue resultState, byte mode) {
        this.mode = mode;
        this.payload = payload;
        this.errors = errors;
        this.dialogState = passwordState;
        this.passwordState = strengthState;
        this.strengthState = dialogState;
        this.promptState = promptState;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Mode 0 draws the reset-password content and expects an ArrayList payload. Any other mode
        // draws the create-vault form and expects a String payload, so a payload of the wrong type
        // fails with a ClassCastException.
        switch (this.mode) {
            case 0:
                // The third argument arrives boxed as a Number and is unboxed to the int change
                // flags the content function takes.
                return VaultPromptsKt.showResetPasswordContent((ArrayList) this.payload, this.errors, this.dialogState, this.passwordState, this.strengthState, this.promptState, this.resultState, (ContentScope) scope, (Composer) composer, ((Number) changed).intValue());
            default:
                return VaultPromptsKt.createVaultForm((String) this.payload, this.errors, this.dialogState, this.passwordState, this.strengthState, this.promptState, this.resultState, (ContentScope) scope, (Composer) composer, ((Number) changed).intValue());
        }
    }
}
