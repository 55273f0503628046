/*
 * Supplies the table page's thin loading bar as a composable body and keeps one holder, built with
 * TextDispatcher, that its getter returns unchanged. The body dereferences its container scope,
 * then either draws a full-width bar of height 3.0 or calls skipToGroupEnd.
 */
package de.dalbevik.needafile.files;

import de.dalbevik.design.components.SignalControlsKt;

import unnamed.ComposableLambdaHolder;
import unnamed.ComposeScope;
import unnamed.ComposerImplementation;
import unnamed.ContainerScope;
import unnamed.ContentLambda;
import unnamed.ModifierCompanion;
import unnamed.SizeModifiers;
import unnamed.TextDispatcher;
import unnamed.UnitValue;

public final class ComposableSingletons$TablePageKt {
    public static final ComposableSingletons$TablePageKt INSTANCE = new ComposableSingletons$TablePageKt();

    /**
     * The key equals the number in the field name. This is the only holder in these files that
     * uses TextDispatcher.
     */
    private static ContentLambda lambda$538979299 = new ComposableLambdaHolder(538979299, false, new TextDispatcher((byte) 4));

    public static UnitValue TableProgressIndicator(ContainerScope containerScope, ComposeScope composeScope, int changed) {
        return tableProgressIndicatorBody(containerScope, composeScope, changed);
    }

    private static final UnitValue tableProgressIndicatorBody(ContainerScope containerScope, ComposeScope composeScope, int changed) {
        // The body runs unless the composer reports that this group can be skipped.
        containerScope.getClass();
        // For changed = 16, mayRun is false; for changed = 0, 1 or 17, it is true.
        boolean mayRun = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImplementation composer = (ComposerImplementation) composeScope;
        if (composer.shouldExecute(forceFlag, mayRun)) {
            SignalControlsKt.SignalLinearProgressIndicator_FNF3uiM(SizeModifiers.height(SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), 3.0F), null, 0L, composer, 6, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    public final ContentLambda getLambda$538979299$app() {
        return lambda$538979299;
    }
}
