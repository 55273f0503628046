/*
 * Provides the file browser page's fixed composable pieces: icon buttons, text buttons,
 * icon-plus-text buttons and a thin progress bar. Fourteen holders, each created once with a key,
 * false and a Scope, Row or Button dispatcher, are returned as the same instances by the getters.
 * Each public static method forwards to one private body. Each body gates on
 * composer.shouldExecute using a mask derived from changed, and otherwise calls skipToGroupEnd.
 * Scope-taking bodies first dereference their scope, so passing null fails with
 * NullPointerException. Several labels and icons are shared: three bodies draw
 * IconCatalog.cancelIcon(), and four text bodies show the cancel string.
 */
package de.dalbevik.needafile.files;

import de.dalbevik.design.components.SignalControlsKt;
import de.dalbevik.needafile.R;

import unnamed.AppIcons;
import unnamed.ButtonDispatcher;
import unnamed.ComposableLambdaHolder;
import unnamed.ComposeLambda;
import unnamed.ComposeScope;
import unnamed.ComposerImplementation;
import unnamed.ContainerScope;
import unnamed.ContentLambda;
import unnamed.ContentScope;
import unnamed.FileIcons;
import unnamed.IconCatalog;
import unnamed.IconComposables;
import unnamed.ModifierCompanion;
import unnamed.RetryIcons;
import unnamed.RowDispatcher;
import unnamed.ScopeDispatcher;
import unnamed.SizeModifiers;
import unnamed.SpacerComposable;
import unnamed.StringResources;
import unnamed.TextComposable;
import unnamed.TransferIcons;
import unnamed.UnitValue;
import unnamed.VectorImage;

public final class ComposableSingletons$FileBrowserPageKt {
    public static final ComposableSingletons$FileBrowserPageKt INSTANCE = new ComposableSingletons$FileBrowserPageKt();

    /**
     * Each field's key mirrors the digits in its name, with the leading underscore taken as the
     * minus sign. Fields declared ComposeLambda are paired here with ButtonDispatcher, and
     * ContentLambda fields with ScopeDispatcher or RowDispatcher.
     */
    private static ContentLambda _lambda$_1414290558 = new ComposableLambdaHolder(-1414290558, false, new ScopeDispatcher((byte) 27));

    private static ContentLambda lambda$530267826 = new ComposableLambdaHolder(530267826, false, new RowDispatcher((byte) 1));

    private static ContentLambda _lambda$_231720934 = new ComposableLambdaHolder(-231720934, false, new RowDispatcher((byte) 2));

    private static ContentLambda lambda$160079232 = new ComposableLambdaHolder(160079232, false, new RowDispatcher((byte) 3));

    private static ContentLambda _lambda$_1739558430 = new ComposableLambdaHolder(-1739558430, false, new RowDispatcher((byte) 4));

    private static ContentLambda _lambda$_1552210407 = new ComposableLambdaHolder(-1552210407, false, new RowDispatcher((byte) 5));

    /**
     * The byte passed to each dispatcher is the only thing that sets two holders of the same
     * dispatcher class apart.
     */
    private static ComposeLambda lambda$1866252553 = new ComposableLambdaHolder(1866252553, false, new ButtonDispatcher((byte) 7));

    private static ContentLambda _lambda$_1980265155 = new ComposableLambdaHolder(-1980265155, false, new ScopeDispatcher((byte) 28));

    private static ComposeLambda _lambda$_1767775475 = new ComposableLambdaHolder(-1767775475, false, new ButtonDispatcher((byte) 8));

    private static ContentLambda lambda$1283795814 = new ComposableLambdaHolder(1283795814, false, new ScopeDispatcher((byte) 29));

    private static ComposeLambda _lambda$_29387311 = new ComposableLambdaHolder(-29387311, false, new ButtonDispatcher((byte) 9));

    private static ComposeLambda _lambda$_849261847 = new ComposableLambdaHolder(-849261847, false, new ButtonDispatcher((byte) 10));

    private static ComposeLambda lambda$1090782802 = new ComposableLambdaHolder(1090782802, false, new ButtonDispatcher((byte) 11));

    private static ContentLambda _lambda$_1532211322 = new ComposableLambdaHolder(-1532211322, false, new RowDispatcher((byte) 0));

    /**
     * Each public static method forwards without change. FolderTryAgainButton and CancelTextButton
     * follow the same pattern near the end of the class.
     */
    public static UnitValue FileBrowserProgressIndicator(ContainerScope containerScope, ComposeScope composeScope, int changed) {
        return fileBrowserProgressIndicatorBody(containerScope, composeScope, changed);
    }

    public static UnitValue ClearClipboardContent(ComposeScope composeScope, int changed) {
        return clearClipboardContentBody(composeScope, changed);
    }

    public static UnitValue TransferResumeButton(ContentScope contentScope, ComposeScope composeScope, int changed) {
        return transferResumeButtonBody(contentScope, composeScope, changed);
    }

    public static UnitValue RenameButton(ContentScope contentScope, ComposeScope composeScope, int changed) {
        return renameButtonBody(contentScope, composeScope, changed);
    }

    public static UnitValue TransferPauseContent(ComposeScope composeScope, int changed) {
        return transferPauseContentBody(composeScope, changed);
    }

    public static UnitValue CancelIconContent(ComposeScope composeScope, int changed) {
        return cancelIconContentBody(composeScope, changed);
    }

    public static UnitValue CancelButton(ContentScope contentScope, ComposeScope composeScope, int changed) {
        return cancelButtonBody(contentScope, composeScope, changed);
    }

    public static UnitValue CancelDialogIconContent(ComposeScope composeScope, int changed) {
        return cancelDialogIconContentBody(composeScope, changed);
    }

    public static UnitValue TransferRetryNowContent(ComposeScope composeScope, int changed) {
        return transferRetryNowContentBody(composeScope, changed);
    }

    public static UnitValue PasteButton(ContentScope contentScope, ComposeScope composeScope, int changed) {
        return pasteButtonBody(contentScope, composeScope, changed);
    }

    public static UnitValue FileBrowserVaultUnlockButton(ContentScope contentScope, ComposeScope composeScope, int changed) {
        return fileBrowserVaultUnlockButtonBody(contentScope, composeScope, changed);
    }

    public static UnitValue FolderRestrictedButton(ContentScope contentScope, ComposeScope composeScope, int changed) {
        return folderRestrictedButtonBody(contentScope, composeScope, changed);
    }

    /**
     * The content description comes from R.string.cancel. The vector is the same one that
     * clearClipboardContentBody and cancelDialogIconContentBody draw.
     */
    private static final UnitValue cancelIconContentBody(ComposeScope composeScope, int changed) {
        // The body runs unless the composer reports that this group can be skipped.
        boolean mayRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImplementation composer = (ComposerImplementation) composeScope;
        if (composer.shouldExecute(forceFlag, mayRun)) {
            VectorImage icon = IconCatalog.cancelIcon();
            IconComposables.icon(StringResources.stringResource(composer, R.string.cancel), icon, 0L, null, 0, composer, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * This body is reached only through CancelTextButton. Its output matches cancelButtonBody's,
     * because both render R.string.cancel as text.
     */
    private static final UnitValue cancelTextButtonBody(ContentScope contentScope, ComposeScope composeScope, int changed) {
        contentScope.getClass();
        // Bits 0 and 4 drive the gate here. changed = 16 gives mayRun false, while changed = 0, 1
        // or 17 gives true. The low bit is passed on as forceFlag.
        boolean mayRun = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImplementation composer = (ComposerImplementation) composeScope;
        if (composer.shouldExecute(forceFlag, mayRun)) {
            TextComposable.text(StringResources.stringResource(composer, R.string.cancel), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * This body shows the vault_unlock string, the same text that vaultUnlockButtonBody in the
     * dual-pane singletons uses.
     */
    private static final UnitValue fileBrowserVaultUnlockButtonBody(ContentScope contentScope, ComposeScope composeScope, int changed) {
        contentScope.getClass();
        boolean mayRun = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImplementation composer = (ComposerImplementation) composeScope;
        if (composer.shouldExecute(forceFlag, mayRun)) {
            TextComposable.text(StringResources.stringResource(composer, R.string.vault_unlock), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * The cancel vector is reused here, but the description is R.string.clear_clipboard. Only the
     * label separates this body from the cancel icon bodies.
     */
    private static final UnitValue clearClipboardContentBody(ComposeScope composeScope, int changed) {
        boolean mayRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImplementation composer = (ComposerImplementation) composeScope;
        if (composer.shouldExecute(forceFlag, mayRun)) {
            VectorImage icon = IconCatalog.cancelIcon();
            IconComposables.icon(StringResources.stringResource(composer, R.string.clear_clipboard), icon, 0L, null, 0, composer, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * The button text comes from R.string.folder_restricted_open. This is the only place in these
     * files that uses it.
     */
    private static final UnitValue folderRestrictedButtonBody(ContentScope contentScope, ComposeScope composeScope, int changed) {
        contentScope.getClass();
        boolean mayRun = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImplementation composer = (ComposerImplementation) composeScope;
        if (composer.shouldExecute(forceFlag, mayRun)) {
            TextComposable.text(StringResources.stringResource(composer, R.string.folder_restricted_open), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0,
                    0, null, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue fileBrowserProgressIndicatorBody(ContainerScope containerScope, ComposeScope composeScope, int changed) {
        // The container scope is only dereferenced, which makes a null scope fail at once. It is
        // not otherwise used.
        containerScope.getClass();
        boolean mayRun = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImplementation composer = (ComposerImplementation) composeScope;
        if (composer.shouldExecute(forceFlag, mayRun)) {
            // The modifier chain starts from ModifierCompanion.INSTANCE, fills the full width at
            // fraction 1.0 and then fixes the height at 3.0. The same chain appears in the outline
            // and table singletons.
            SignalControlsKt.SignalLinearProgressIndicator_FNF3uiM(SizeModifiers.height(SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), 3.0F), null, 0L, composer, 6, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * The body emits three children in order: an icon, a spacer and a text. Swapping these calls
     * changes the order they are emitted in.
     */
    private static final UnitValue transferResumeButtonBody(ContentScope contentScope, ComposeScope composeScope, int changed) {
        contentScope.getClass();
        boolean mayRun = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImplementation composer = (ComposerImplementation) composeScope;
        if (composer.shouldExecute(forceFlag, mayRun)) {
            VectorImage icon = TransferIcons.resume();
            // The one ModifierCompanion value serves as the base for both the 18.0 icon size and
            // the 8.0 spacer width.
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            // The content description is null because the text emitted after it carries the
            // transfer_resume label.
            IconComposables.icon(null, icon, 0L, SizeModifiers.size(modifier, 18.0F), 432, composer, 8);
            SpacerComposable.spacer(composer, SizeModifiers.width(modifier, 8.0F));
            TextComposable.text(StringResources.stringResource(composer, R.string.transfer_resume), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue renameButtonBody(ContentScope contentScope, ComposeScope composeScope, int changed) {
        contentScope.getClass();
        boolean mayRun = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImplementation composer = (ComposerImplementation) composeScope;
        if (composer.shouldExecute(forceFlag, mayRun)) {
            TextComposable.text(StringResources.stringResource(composer, R.string.rename), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue cancelButtonBody(ContentScope contentScope, ComposeScope composeScope, int changed) {
        contentScope.getClass();
        boolean mayRun = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImplementation composer = (ComposerImplementation) composeScope;
        if (composer.shouldExecute(forceFlag, mayRun)) {
            TextComposable.text(StringResources.stringResource(composer, R.string.cancel), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * The transfer pause vector comes from AppIcons, the same holder that supplies the checksums
     * icon, and the transfer_pause string is its description.
     */
    private static final UnitValue transferPauseContentBody(ComposeScope composeScope, int changed) {
        boolean mayRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImplementation composer = (ComposerImplementation) composeScope;
        if (composer.shouldExecute(forceFlag, mayRun)) {
            VectorImage icon = AppIcons.transferPause();
            IconComposables.icon(StringResources.stringResource(composer, R.string.transfer_pause), icon, 0L, null, 0, composer, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * This has the same layout as transferResumeButtonBody, an 18.0 icon, an 8.0 spacer, then
     * text, but uses FileIcons.paste() and R.string.paste.
     */
    private static final UnitValue pasteButtonBody(ContentScope contentScope, ComposeScope composeScope, int changed) {
        contentScope.getClass();
        boolean mayRun = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImplementation composer = (ComposerImplementation) composeScope;
        if (composer.shouldExecute(forceFlag, mayRun)) {
            VectorImage icon = FileIcons.paste();
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            IconComposables.icon(null, icon, 0L, SizeModifiers.size(modifier, 18.0F), 432, composer, 8);
            SpacerComposable.spacer(composer, SizeModifiers.width(modifier, 8.0F));
            TextComposable.text(StringResources.stringResource(composer, R.string.paste), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * This body is reached through FolderTryAgainButton. It shows folder_try_again, like the two
     * matching bodies in the dual-pane singletons.
     */
    private static final UnitValue folderTryAgainButtonBody(ContentScope contentScope, ComposeScope composeScope, int changed) {
        contentScope.getClass();
        boolean mayRun = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImplementation composer = (ComposerImplementation) composeScope;
        if (composer.shouldExecute(forceFlag, mayRun)) {
            TextComposable.text(StringResources.stringResource(composer, R.string.folder_try_again), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * This is identical in output to cancelIconContentBody, with the same vector and the same
     * cancel description. Changing one does not change the other.
     */
    private static final UnitValue cancelDialogIconContentBody(ComposeScope composeScope, int changed) {
        boolean mayRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImplementation composer = (ComposerImplementation) composeScope;
        if (composer.shouldExecute(forceFlag, mayRun)) {
            VectorImage icon = IconCatalog.cancelIcon();
            IconComposables.icon(StringResources.stringResource(composer, R.string.cancel), icon, 0L, null, 0, composer, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * RetryIcons.retryNow() supplies the vector, and transfer_retry_now labels it for
     * accessibility through the first icon argument.
     */
    private static final UnitValue transferRetryNowContentBody(ComposeScope composeScope, int changed) {
        boolean mayRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImplementation composer = (ComposerImplementation) composeScope;
        if (composer.shouldExecute(forceFlag, mayRun)) {
            VectorImage icon = RetryIcons.retryNow();
            IconComposables.icon(StringResources.stringResource(composer, R.string.transfer_retry_now), icon, 0L, null, 0, composer, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    public static UnitValue FolderTryAgainButton(ContentScope contentScope, ComposeScope composeScope, int changed) {
        return folderTryAgainButtonBody(contentScope, composeScope, changed);
    }

    public static UnitValue CancelTextButton(ContentScope contentScope, ComposeScope composeScope, int changed) {
        return cancelTextButtonBody(contentScope, composeScope, changed);
    }

    /**
     * Each getter returns its static field directly. Nothing is created or replaced after class
     * initialization.
     */
    public final ContentLambda getLambda$_1414290558$app() {
        return _lambda$_1414290558;
    }

    public final ContentLambda getLambda$_1532211322$app() {
        return _lambda$_1532211322;
    }

    public final ContentLambda getLambda$_1552210407$app() {
        return _lambda$_1552210407;
    }

    public final ContentLambda getLambda$_1739558430$app() {
        return _lambda$_1739558430;
    }

    public final ComposeLambda getLambda$_1767775475$app() {
        return _lambda$_1767775475;
    }

    public final ContentLambda getLambda$_1980265155$app() {
        return _lambda$_1980265155;
    }

    public final ContentLambda getLambda$_231720934$app() {
        return _lambda$_231720934;
    }

    public final ComposeLambda getLambda$_29387311$app() {
        return _lambda$_29387311;
    }

    public final ComposeLambda getLambda$_849261847$app() {
        return _lambda$_849261847;
    }

    public final ComposeLambda getLambda$1090782802$app() {
        return lambda$1090782802;
    }

    public final ContentLambda getLambda$1283795814$app() {
        return lambda$1283795814;
    }

    public final ContentLambda getLambda$160079232$app() {
        return lambda$160079232;
    }

    public final ComposeLambda getLambda$1866252553$app() {
        return lambda$1866252553;
    }

    public final ContentLambda getLambda$530267826$app() {
        return lambda$530267826;
    }
}
