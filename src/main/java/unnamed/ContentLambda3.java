/*
 * One BinaryFunction class serves three composable call sites. Each constructor stores its
 * captured values in shared generic slots and sets $arity to 0, 1 or 2, and invoke switches on
 * that tag to call the matching function with the stored values plus the composer and changed
 * integer it receives. Slot names do not track roles across cases: frame and label hold a vault
 * and a file model in one case and resources and a title in another. Every field is final, so an
 * instance always calls the same target.
 */
package unnamed;

import de.dalbevik.design.components.FloatingMenuKt;
import de.dalbevik.needafile.files.FileBrowserModel;
import de.dalbevik.needafile.vault.SavedVault;
import de.dalbevik.needafile.vault.VaultSheetKt;
import de.dalbevik.needafile.viewer.document.PdfContentKt;
import de.dalbevik.needafile.viewer.document.ViewerDocument;

import java.util.List;

public final class ContentLambda3 implements BinaryFunction {
    public final byte $arity;
    public final BodyBuilder callback;
    public final int flags;
    public final Object frame;
    public final Object label;
    public final Object leadingIcon;
    public final Object script;
    public final Object style;
    public final FunctionBase trailingIcon;

    /**
     * $arity 2 setup, reached through the default branch: leadingIcon holds a BodyBuilder, and
     * script, trailingIcon and style hold NullaryCallbacks.
     */
    public ContentLambda3(SavedVault vault, FileBrowserModel model, BodyBuilder callback, BodyBuilder leadingIcon, NullaryCallback script, NullaryCallback trailingIcon, NullaryCallback style, int flags) {
        this.$arity = 2;
        this.frame = vault;
        this.label = model;
        this.callback = callback;
        this.leadingIcon = leadingIcon;
        this.script = script;
        this.trailingIcon = trailingIcon;
        this.style = style;
        this.flags = flags;
    }

    /**
     * $arity 0 setup for FloatingMenu: leadingIcon and script both hold Lists and trailingIcon a
     * TernaryFunction, the exact types invoke casts them to.
     */
    public ContentLambda3(ResourceCache resources, String title, List leadingIcon, TernaryFunction trailingIcon, EditorConfig style, List script, int flags, BodyBuilder callback) {
        this.$arity = 0;
        this.frame = resources;
        this.label = title;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.style = style;
        this.script = script;
        this.flags = flags;
        this.callback = callback;
    }

    /**
     * $arity 1 setup for the PDF viewer content: label holds the UiModifier and script a
     * BinaryFunction.
     */
    public ContentLambda3(ViewerDocument document, UiModifier modifier, NullaryCallback leadingIcon, BinaryFunction script, BodyBuilder callback, NullaryCallback trailingIcon, NullaryCallback style, int flags) {
        this.$arity = 1;
        this.frame = document;
        this.label = modifier;
        this.leadingIcon = leadingIcon;
        this.script = script;
        this.callback = callback;
        this.trailingIcon = trailingIcon;
        this.style = style;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte arity = this.$arity;
        // changedArg must be an Integer; it is unboxed once and passed along with the stored
        // flags.
        int changed = ((Integer) changedArg).intValue();
        switch (arity) {
            case 0:
                return FloatingMenuKt.FloatingMenu((ResourceCache) this.frame, (String) this.label, (List) this.leadingIcon, (TernaryFunction) this.trailingIcon, (EditorConfig) this.style, (List) this.script, this.flags, this.callback, (UiComposer) composerArg, changed);
            case 1:
                return PdfContentKt.ViewerContent$lambda$3$lambda$1$lambda$0$0((ViewerDocument) this.frame, (UiModifier) this.label, (NullaryCallback) this.leadingIcon, (BinaryFunction) this.script, this.callback, (NullaryCallback) this.trailingIcon, (NullaryCallback) this.style, this.flags, (UiComposer) composerArg, changed);
            // Any tag other than 0 or 1 lands here, and only the vault constructor sets one.
            default:
                return VaultSheetKt.access$UnlockRow$lambda$3((SavedVault) this.frame, (FileBrowserModel) this.label, this.callback, (BodyBuilder) this.leadingIcon, (NullaryCallback) this.script, (NullaryCallback) this.trailingIcon, (NullaryCallback) this.style, this.flags, (UiComposer) composerArg, changed);
        }
    }
}
