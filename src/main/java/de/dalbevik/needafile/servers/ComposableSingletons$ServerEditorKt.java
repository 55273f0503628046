/*
 * Keeps two shared content lambdas for the server editor: a loading indicator and a spacer at the
 * bottom of a list. Each is built once in the static initializer from a dispatcher and a
 * ComposableLambdaHolder, and its getter returns that same instance. The public content methods
 * forward to private builders. Each builder tests the changed flags, asks Q whether to draw, and
 * then either emits its content or calls T.
 */
package de.dalbevik.needafile.servers;

import de.dalbevik.design.components.GroupedListKt;
import de.dalbevik.design.components.SignalControlsKt;

import unnamed.ComposableLambdaHolder;
import unnamed.Composer;
import unnamed.ItemLambdaDispatcher;
import unnamed.PaddingModifiers;
import unnamed.ComposeScope;
import unnamed.ComposableLambdaDispatcher;
import unnamed.SimpleContentLambda;
import unnamed.ContentLambda;
import unnamed.ItemScope;
import unnamed.UnitValue;
import unnamed.ModifierCompanion;

public final class ComposableSingletons$ServerEditorKt {
    public static final ComposableSingletons$ServerEditorKt INSTANCE = new ComposableSingletons$ServerEditorKt();
    private static SimpleContentLambda loadingIndicatorLambda;
    private static ContentLambda bottomSpacerLambda;

    static {
        // The byte given to each dispatcher and the int given to each holder are passed along
        // unchanged and are not read in this class.
        ComposableLambdaDispatcher composableLambdaDispatcher = new ComposableLambdaDispatcher((byte) 3);
        loadingIndicatorLambda = new ComposableLambdaHolder(-994304574, false, composableLambdaDispatcher);
        ItemLambdaDispatcher itemLambdaDispatcher = new ItemLambdaDispatcher((byte) 23);
        bottomSpacerLambda = new ComposableLambdaHolder(379099024, false, itemLambdaDispatcher);
    }

    public static UnitValue bottomSpacerContent(ItemScope itemScope, ComposeScope composeScope, int changed) {
        return buildBottomSpacerContent(itemScope, composeScope, changed);
    }
    public static UnitValue loadingIndicatorContent(ComposeScope composeScope, int changed) {
        return buildLoadingIndicatorContent(composeScope, changed);
    }
    private static final UnitValue buildBottomSpacerContent(ItemScope itemScope, ComposeScope composeScope, int changed) {
        // getClass throws NullPointerException for a null item scope before anything is drawn.
        itemScope.getClass();
        // Item builders test bits 4 and 0: (changed & 17) != 16 is false only for bit 4 set with
        // bit 0 clear, so 16 gives false, while 0 or 17 give true.
        boolean condition = (changed & 17) != 16;
        boolean bit = (changed & 1) != 0;
        Composer composer = (Composer) composeScope;
        if (composer.Q(bit ? 1 : 0, condition)) {
            // Same BottomPillSpacer the servers page uses for its list edges.
            GroupedListKt.BottomPillSpacer(composer, 0);
        } else {
            composer.T();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue buildLoadingIndicatorContent(ComposeScope composeScope, int changed) {
        // Without a scope argument, only the low two bits count: 2 gives false, while 0, 1 or 3
        // give true.
        boolean condition = (changed & 3) != 2;
        boolean bit = (changed & 1) != 0;
        Composer composer = (Composer) composeScope;
        if (composer.Q(bit ? 1 : 0, condition)) {
            // Draws the indicator inside a 24-sized box, with 2.0f and the flag ints passed as
            // given.
            SignalControlsKt.SignalCircularProgressIndicator_6a0pyJM(
                    PaddingModifiers.size(ModifierCompanion.INSTANCE, 24.0f),
                    null, 2.0f, composer, 390, 2);
        } else {
            composer.T();
        }
        return UnitValue.INSTANCE;
    }
    public final SimpleContentLambda getLoadingIndicatorLambda() {
        return loadingIndicatorLambda;
    }
    public final ContentLambda getBottomSpacerLambda() {
        return bottomSpacerLambda;
    }
}
