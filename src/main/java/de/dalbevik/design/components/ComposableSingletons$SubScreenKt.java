/*
 * Supplies three shared composable lambdas for sub screens: a slot body and a content body that
 * draw nothing, and a back icon labelled with nd_back. The static block wraps each lambda-class
 * instance once with its own key, the getters return those shared objects, and the lambda classes
 * reach the private bodies through the public invoke methods. Each body derives a changed flag
 * from the mask, asks the Composer through shouldRun, and calls skipGroup when the answer is no.
 */
package de.dalbevik.design.components;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.graphics.vector.ImageVector;

import de.dalbevik.design.R;
import dev.chrisbanes.haze.HazeState;

import unnamed.ComposeScope;
import unnamed.Composer;
import unnamed.ComposerLambda;
import unnamed.ContentLambda;
import unnamed.DoubleScopedLambdas;
import unnamed.IconComposable;
import unnamed.KeyedComposableLambda;
import unnamed.NavigationIcons;
import unnamed.ScopedContentLambda;
import unnamed.SlotLambdas;
import unnamed.StringResources;
import unnamed.UnitValue;

public final class ComposableSingletons$SubScreenKt {
    public static final ComposableSingletons$SubScreenKt INSTANCE = new ComposableSingletons$SubScreenKt();
    private static ComposerLambda backIconLambda;
    private static ScopedContentLambda emptySubScreenContentLambda;
    private static ContentLambda emptySubScreenSlotLambda;

    static {
        // A different lambda class serves each parameter shape: SlotLambdas for the row-scoped
        // slot, DoubleScopedLambdas for scope plus argument, and ComposableLambdaDispatcher for
        // composer only.
        SlotLambdas instance = new SlotLambdas((byte) 2);
        emptySubScreenSlotLambda = new KeyedComposableLambda(-1594915902, false, instance);
        DoubleScopedLambdas instance2 = new DoubleScopedLambdas((byte) 1);
        emptySubScreenContentLambda = new KeyedComposableLambda(1096700109, false, instance2);
        ComposerLambda instance3 = (composer, changed) -> invokeBackIconBody((ComposeScope) composer, (Integer) changed);
        backIconLambda = new KeyedComposableLambda(-1800084208, false, instance3);
    }

    public final ContentLambda getLambda$_1594915902$design() {
        return emptySubScreenSlotLambda;
    }

    public final ComposerLambda getLambda$_1800084208$design() {
        return backIconLambda;
    }

    public final ScopedContentLambda getLambda$1096700109$design() {
        return emptySubScreenContentLambda;
    }

    // Entry points through which the lambda classes run the bodies below.
    public static UnitValue invokeBackIconBody(ComposeScope composeScope, int i) {
        return backIconBody(composeScope, i);
    }

    public static UnitValue invokeEmptySubScreenSlotBody(RowScope scope, ComposeScope composeScope, int i) {
        return emptySubScreenSlotBody(scope, composeScope, i);
    }

    public static UnitValue invokeEmptySubScreenContentBody(BoxScope scope, HazeState argument, ComposeScope composeScope, int i) {
        return emptySubScreenContentBody(scope, argument, composeScope, i);
    }

    private static final UnitValue emptySubScreenContentBody(BoxScope scope, HazeState argument, ComposeScope composeScope, int i) {
        // scope and argument are only null-checked; a null for either throws NullPointerException.
        scope.getClass();
        argument.getClass();
        // With two leading parameters the flag tests bits 7 and 0: i = 128 makes it false, while i
        // = 129 makes it true.
        boolean changed = (i & 129) != 128;
        Composer composer = (Composer) composeScope;
        if (!composer.shouldRun(i & 1, changed)) {
            composer.skipGroup();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue emptySubScreenSlotBody(RowScope scope, ComposeScope composeScope, int i) {
        scope.getClass();
        // Here the flag tests bits 4 and 0: i = 16 gives false, while i = 17 gives true.
        boolean changed = (i & 17) != 16;
        Composer composer = (Composer) composeScope;
        if (!composer.shouldRun(i & 1, changed)) {
            composer.skipGroup();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue backIconBody(ComposeScope composeScope, int i) {
        boolean changed = (i & 3) != 2;
        Composer composer = (Composer) composeScope;
        if (composer.shouldRun(i & 1, changed)) {
            // The back icon comes from NavigationIcons on each run, the same source the
            // search-close icon in the app scaffold uses.
            ImageVector icon = NavigationIcons.backIcon();
            IconComposable.icon(StringResources.getString(composer, R.string.nd_back), icon, 0L, null, 0, composer, 12);
        } else {
            composer.skipGroup();
        }
        return UnitValue.INSTANCE;
    }
}
