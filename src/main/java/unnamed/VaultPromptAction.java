/*
 * Deferred action that opens one of three vault prompts. All three receive the same activity,
 * scope, message, flag and state arguments, and the kind byte chooses which prompt invoke calls.
 */
package unnamed;

import de.dalbevik.needafile.base.BaseActivity;
import de.dalbevik.needafile.vault.VaultPromptsKt;

public final class VaultPromptAction implements Action {
    public final boolean allowCancel;
    /**
     * Typed Object because it holds an ObservableState for the vault-create prompt and an Action
     * for the password prompts. invoke casts it according to kind.
     */
    public final Object callback;
    public final BaseActivity activity;
    public final byte kind;
    public final String message;
    public final ObservableState onCancel;
    public final ObservableState onConfirm;
    public final ObservableState onDismiss;
    public final ObservableState onNeutral;
    public final TaskScope scope;

    public VaultPromptAction(boolean allowCancel, TaskScope scope, ObservableState onConfirm, ObservableState onCancel, BaseActivity activity, String message, ObservableState onNeutral, ObservableState onDismiss, ObservableState callback) {
        // This constructor always yields kind 2, which reaches the default branch and the
        // vault-create prompt.
        this.kind = 2;
        this.allowCancel = allowCancel;
        this.scope = scope;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.activity = activity;
        this.message = message;
        this.onNeutral = onNeutral;
        this.onDismiss = onDismiss;
        this.callback = callback;
    }

    public VaultPromptAction(boolean allowCancel, TaskScope scope, ObservableState onConfirm, ObservableState onCancel, BaseActivity activity, Action callback, String message, ObservableState onNeutral, ObservableState onDismiss, byte kind) {
        // Used for the password prompts; kind 0 means change and kind 1 means reset.
        this.kind = kind;
        this.allowCancel = allowCancel;
        this.scope = scope;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.activity = activity;
        this.callback = callback;
        this.message = message;
        this.onNeutral = onNeutral;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        // Kind 1 returns from its own case, while kind 0 hits an empty case and drops to the
        // password-change call below. Any other kind, including 2, takes the default branch.
        switch (this.kind) {
            default: {
                // The callback is cast to ObservableState here. An instance from the second
                // constructor reaching this branch with an Action callback throws
                // ClassCastException.
                return VaultPromptsKt.confirmVaultCreate(this.allowCancel, this.scope, this.onConfirm, this.onCancel, this.activity, this.message, this.onNeutral, this.onDismiss, (ObservableState)this.callback);
            }
            case 1: {
                return VaultPromptsKt.confirmPasswordReset(this.allowCancel, this.scope, this.onConfirm, this.onCancel, this.activity, (Action)this.callback, this.message, this.onNeutral, this.onDismiss);
            }
            case 0: 
        }
        return VaultPromptsKt.confirmPasswordChange(this.allowCancel, this.scope, this.onConfirm, this.onCancel, this.activity, (Action)this.callback, this.message, this.onNeutral, this.onDismiss);
    }
}
