/*
 * Supplies the folder picker's fixed composable content: two text buttons, cancel and retry, and
 * two icon buttons, go up and new folder. Four holders are created once, two with ButtonDispatcher
 * and two with RowDispatcher, and the getters return them unchanged. Each public static method
 * forwards to a private body. Each body runs its content only when composer.shouldExecute accepts
 * the mask-derived flags, and otherwise calls skipToGroupEnd.
 */
package de.dalbevik.needafile.files;

import de.dalbevik.needafile.R;

import unnamed.ButtonDispatcher;
import unnamed.ComposableLambdaHolder;
import unnamed.ComposeLambda;
import unnamed.ComposeScope;
import unnamed.ComposerImplementation;
import unnamed.ContentLambda;
import unnamed.ContentScope;
import unnamed.FileIcons;
import unnamed.IconComposables;
import unnamed.NavigationIcons;
import unnamed.RowDispatcher;
import unnamed.StringResources;
import unnamed.TextComposable;
import unnamed.UnitValue;
import unnamed.VectorImage;

public final class ComposableSingletons$FolderPickerKt {
    public static final ComposableSingletons$FolderPickerKt INSTANCE = new ComposableSingletons$FolderPickerKt();

    /**
     * Each key equals the number in the field name, where the leading underscore means negative.
     * The dispatcher byte is the only other difference between holders of one dispatcher class.
     */
    private static ComposeLambda _lambda$_1291719432 = new ComposableLambdaHolder(-1291719432, false, new ButtonDispatcher((byte) 12));

    private static ComposeLambda _lambda$_995141457 = new ComposableLambdaHolder(-995141457, false, new ButtonDispatcher((byte) 13));

    private static ContentLambda lambda$2046252358 = new ComposableLambdaHolder(2046252358, false, new RowDispatcher((byte) 6));

    private static ContentLambda lambda$1856584014 = new ComposableLambdaHolder(1856584014, false, new RowDispatcher((byte) 7));

    /**
     * The public methods add nothing beyond delegation, so their behavior is entirely that of the
     * matching body below.
     */
    public static UnitValue FolderPickerCancelButton(ContentScope contentScope, ComposeScope composeScope, int changed) {
        return folderPickerCancelButtonBody(contentScope, composeScope, changed);
    }

    public static UnitValue GoUpContent(ComposeScope composeScope, int changed) {
        return goUpContentBody(composeScope, changed);
    }

    public static UnitValue PickerRetryButton(ContentScope contentScope, ComposeScope composeScope, int changed) {
        return pickerRetryButtonBody(contentScope, composeScope, changed);
    }

    public static UnitValue CreateNewFolderContent(ComposeScope composeScope, int changed) {
        return createNewFolderContentBody(composeScope, changed);
    }

    private static final UnitValue folderPickerCancelButtonBody(ContentScope contentScope, ComposeScope composeScope, int changed) {
        // The body runs unless the composer reports that this group can be skipped.
        contentScope.getClass();
        // With changed = 16, changed & 0x11 is 16 and the body is skipped unless shouldExecute
        // decides otherwise. With 17, both bits are set and mayRun is true.
        boolean mayRun = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImplementation composer = (ComposerImplementation) composeScope;
        if (composer.shouldExecute(forceFlag, mayRun)) {
            // The label is the shared R.string.cancel, the same string the file browser and
            // rename-many cancel buttons use.
            TextComposable.text(StringResources.stringResource(composer, R.string.cancel), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue pickerRetryButtonBody(ContentScope contentScope, ComposeScope composeScope, int changed) {
        contentScope.getClass();
        boolean mayRun = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImplementation composer = (ComposerImplementation) composeScope;
        if (composer.shouldExecute(forceFlag, mayRun)) {
            // R.string.picker_retry is used only here, so retry wording in the picker can differ
            // from the folder_try_again buttons elsewhere.
            TextComposable.text(StringResources.stringResource(composer, R.string.picker_retry), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue goUpContentBody(ComposeScope composeScope, int changed) {
        // Bodies without a scope argument check bits 0 and 1: changed = 2 gives mayRun false, and
        // changed = 0 or 3 gives true.
        boolean mayRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImplementation composer = (ComposerImplementation) composeScope;
        if (composer.shouldExecute(forceFlag, mayRun)) {
            VectorImage icon = NavigationIcons.goUp();
            // The go_up string becomes the icon's content description. The NavigationIcons.goUp()
            // vector is fetched on every run that passes the gate.
            IconComposables.icon(StringResources.stringResource(composer, R.string.go_up), icon, 0L, null, 0, composer, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue createNewFolderContentBody(ComposeScope composeScope, int changed) {
        boolean mayRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImplementation composer = (ComposerImplementation) composeScope;
        if (composer.shouldExecute(forceFlag, mayRun)) {
            VectorImage icon = FileIcons.createNewFolder();
            // FileIcons.createNewFolder() is drawn with the create_new_folder description. The
            // trailing 12 matches every labelled icon call in these files.
            IconComposables.icon(StringResources.stringResource(composer, R.string.create_new_folder), icon, 0L, null, 0, composer, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * The getters expose the static holders as the same instances for the life of the class.
     */
    public final ComposeLambda getLambda$_1291719432$app() {
        return _lambda$_1291719432;
    }

    public final ComposeLambda getLambda$_995141457$app() {
        return _lambda$_995141457;
    }

    public final ContentLambda getLambda$1856584014$app() {
        return lambda$1856584014;
    }

    public final ContentLambda getLambda$2046252358$app() {
        return lambda$2046252358;
    }
}
