/*
 * Provides two shared content lambdas and the bodies that draw them: a signal progress indicator
 * sized to 32 on a plain modifier, and the localized save string shown as text. The static
 * signalProgress and saveButtonText entry points forward to private bodies that receive a scope, a
 * composer scope and a changed bitmask. Both bodies follow one pattern: they draw when the
 * composer's shouldExecute agrees, otherwise they call skipToGroupEnd, and they always return the
 * unit value.
 */
package de.dalbevik.needafile.share;

import de.dalbevik.design.components.SignalControlsKt;
import de.dalbevik.needafile.R;

import unnamed.ButtonScope;
import unnamed.ComposableLambda;
import unnamed.ComposeScope;
import unnamed.Composer;
import unnamed.ContentLambda;
import unnamed.LambdaBody;
import unnamed.ModifierCompanion;
import unnamed.ObjectEquality;
import unnamed.ProgressScope;
import unnamed.StringResources;
import unnamed.TextComposable;
import unnamed.UnitValue;

public final class ComposableSingletons$SaveSharedActivityKt {

    /**
     * Single instance through which callers reach the two getters; the lambdas themselves are
     * static, so every instance hands out the same two objects.
     */
    public static final ComposableSingletons$SaveSharedActivityKt INSTANCE = new ComposableSingletons$SaveSharedActivityKt();

    private static ContentLambda signalProgressLambda = new ComposableLambda(-1099844418, false, new LambdaBody((byte) 19));

    private static ContentLambda saveButtonLambda = new ComposableLambda(-1105025270, false, new LambdaBody((byte) 20));

    public static UnitValue signalProgress(ProgressScope progressScope, ComposeScope composeScope, int changed) {
        return signalProgressBody(progressScope, composeScope, changed);
    }

    public static UnitValue saveButtonText(ButtonScope buttonScope, ComposeScope composeScope, int changed) {
        return saveButtonTextBody(buttonScope, composeScope, changed);
    }

    private static final UnitValue signalProgressBody(ProgressScope progressScope, ComposeScope composeScope, int changed) {
        // Skips the content when nothing relevant changed since the last composition
        boolean changedInput = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        Composer composer = (Composer) composeScope;
        if (composer.shouldExecute(forceFlag, changedInput)) {
            SignalControlsKt.SignalCircularProgressIndicator_6a0pyJM(ObjectEquality.size(ModifierCompanion.INSTANCE, 32.0F), null, 0.0F, composer, 6, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue saveButtonTextBody(ButtonScope buttonScope, ComposeScope composeScope, int changed) {
        // Same bitmask test as the progress body: only a changed value with bit 0x10 set and bit
        // 0x01 clear makes changedInput false.
        boolean changedInput = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        Composer composer = (Composer) composeScope;
        if (composer.shouldExecute(forceFlag, changedInput)) {
            // The label is looked up through the composer each time this branch runs; every other
            // text option is passed as null, zero or false.
            TextComposable.text(StringResources.stringResource(composer, R.string.save), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    public final ContentLambda getSignalProgressLambda() {
        return signalProgressLambda;
    }

    public final ContentLambda getSaveButtonLambda() {
        return saveButtonLambda;
    }

}
