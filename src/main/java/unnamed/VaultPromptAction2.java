/*
 * Adapts a two-argument call into one of two password prompt renderers, chosen by kind: 0 selects
 * showPasswordCheck and any other value selects showPasswordCheckPrompt. Every stored field is
 * forwarded unchanged, together with the composer and the changed argument.
 */
package unnamed;

import de.dalbevik.needafile.vault.VaultPromptsKt;

public final class VaultPromptAction2 implements BinaryFunction {
    public final byte kind;
    public final String title;
    public final String message;
    public final String label;
    public final Action onDismiss;
    public final BodyBuilder onConfirm;
    public final BodyBuilder onInput;
    /**
     * Passed to the renderer as is, alongside the changed value supplied on each call.
     */
    public final int changedFlags;

    public VaultPromptAction2(String title, String message, String label, Action onDismiss, BodyBuilder onConfirm, BodyBuilder onInput, int changedFlags, byte kind) {
        this.kind = kind;
        this.title = title;
        this.message = message;
        this.label = label;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onInput = onInput;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                UiComposer uiComposer = (UiComposer) composer;
                // changed must be a non-null Integer; null fails with NullPointerException on
                // unboxing, and any other type throws ClassCastException.
                int intValue = (Integer) changed;
                return VaultPromptsKt.showPasswordCheck(this.title, this.message, this.label, this.onDismiss, this.onConfirm, this.onInput, this.changedFlags, uiComposer, intValue);
            }
            default: {
                UiComposer uiComposer = (UiComposer) composer;
                int intValue = (Integer) changed;
                return VaultPromptsKt.showPasswordCheckPrompt(this.title, this.message, this.label, this.onDismiss, this.onConfirm, this.onInput, this.changedFlags, uiComposer, intValue);
            }
        }
    }
}
