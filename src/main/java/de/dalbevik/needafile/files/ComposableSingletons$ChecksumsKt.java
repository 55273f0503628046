/*
 * Supplies the checksums icon as a composable body and keeps one content lambda in a static field.
 * The field is built once when the class initializes, and its getter always returns that same
 * object. ChecksumIconContent hands its arguments straight to the private body. The body either
 * draws the icon, tinted with the current theme's content color, or calls skipToGroupEnd.
 */
package de.dalbevik.needafile.files;

import unnamed.AppIcons;
import unnamed.ColorValue;
import unnamed.ComposableLambdaHolder;
import unnamed.ComposeLambda;
import unnamed.ComposeScope;
import unnamed.ComposerImplementation;
import unnamed.ContentDispatcher;
import unnamed.IconComposables;
import unnamed.LocalTheme;
import unnamed.UnitValue;

public final class ComposableSingletons$ChecksumsKt {
    public static final ComposableSingletons$ChecksumsKt INSTANCE = new ComposableSingletons$ChecksumsKt();

    /**
     * The holder's integer key equals the number in the field name, with the leading underscore
     * standing for the minus sign.
     */
    private static ComposeLambda _lambda$_1465217037 = new ComposableLambdaHolder(-1465217037, false, new ContentDispatcher((byte) 18));

    public static UnitValue ChecksumIconContent(ComposeScope composeScope, int changed) {
        return checksumsContentBody(composeScope, changed);
    }

    private static final UnitValue checksumsContentBody(ComposeScope composeScope, int changed) {
        // The body runs unless the composer reports that this group can be skipped.
        boolean mayRun = (changed & 3) != 2;
        // Worked case: changed = 2 gives changed & 3 = 2, so mayRun is false and forceFlag is 0.
        // changed = 3 gives mayRun true and forceFlag 1.
        int forceFlag = changed & 1;
        ComposerImplementation composer = (ComposerImplementation) composeScope;
        if (composer.shouldExecute(forceFlag, mayRun)) {
            IconComposables.icon(null, AppIcons.getChecksums(), ((ColorValue) composer.consume(LocalTheme.current)).contentColor, null, 48, composer, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    public final ComposeLambda getLambda$_1465217037$app() {
        return _lambda$_1465217037;
    }
}
