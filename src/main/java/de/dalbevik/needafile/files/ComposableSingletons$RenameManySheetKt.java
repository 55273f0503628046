/*
 * Supplies the two text labels for the rename-many sheet's buttons, cancel and rename, as
 * composable bodies. Two RowDispatcher holders are created once and returned unchanged by their
 * getters. Each public static method forwards to a body that runs its text only when
 * composer.shouldExecute accepts flags derived from changed, and otherwise calls skipToGroupEnd.
 */
package de.dalbevik.needafile.files;

import de.dalbevik.needafile.R;

import unnamed.ComposableLambdaHolder;
import unnamed.ComposeScope;
import unnamed.ComposerImplementation;
import unnamed.ContentLambda;
import unnamed.ContentScope;
import unnamed.RowDispatcher;
import unnamed.StringResources;
import unnamed.TextComposable;
import unnamed.UnitValue;

public final class ComposableSingletons$RenameManySheetKt {
    public static final ComposableSingletons$RenameManySheetKt INSTANCE = new ComposableSingletons$RenameManySheetKt();

    /**
     * Both keys match their field names' numbers, with the leading underscore read as minus. The
     * two holders differ only in key and dispatcher byte.
     */
    private static ContentLambda _lambda$_1488736685 = new ComposableLambdaHolder(-1488736685, false, new RowDispatcher((byte) 15));

    private static ContentLambda _lambda$_151154998 = new ComposableLambdaHolder(-151154998, false, new RowDispatcher((byte) 16));

    public static UnitValue RenameManyCancelButton(ContentScope contentScope, ComposeScope composeScope, int changed) {
        return renameManyCancelButtonBody(contentScope, composeScope, changed);
    }

    public static UnitValue RenameManyConfirmButton(ContentScope contentScope, ComposeScope composeScope, int changed) {
        return renameManyConfirmButtonBody(contentScope, composeScope, changed);
    }

    private static final UnitValue renameManyCancelButtonBody(ContentScope contentScope, ComposeScope composeScope, int changed) {
        // The body runs unless the composer reports that this group can be skipped.
        contentScope.getClass();
        // Example: changed = 16 leaves bit 4 without bit 0, so mayRun is false. changed = 17 sets
        // both bits, so mayRun is true and forceFlag is 1.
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

    private static final UnitValue renameManyConfirmButtonBody(ContentScope contentScope, ComposeScope composeScope, int changed) {
        contentScope.getClass();
        boolean mayRun = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImplementation composer = (ComposerImplementation) composeScope;
        if (composer.shouldExecute(forceFlag, mayRun)) {
            // The confirm label reuses R.string.rename, the same text the file browser's rename
            // button shows.
            TextComposable.text(StringResources.stringResource(composer, R.string.rename), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    public final ContentLambda getLambda$_1488736685$app() {
        return _lambda$_1488736685;
    }

    public final ContentLambda getLambda$_151154998$app() {
        return _lambda$_151154998;
    }
}
