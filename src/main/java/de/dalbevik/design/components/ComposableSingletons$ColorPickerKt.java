/*
 * Keeps two shared composable lambdas for the color picker, each showing one string resource as
 * text, nd_color_hex and nd_color_apply. The static block builds both once, the getters return
 * those same objects, and the public invoke methods let the lambda classes reach the private
 * bodies.
 */
package de.dalbevik.design.components;

import de.dalbevik.design.R;

import unnamed.ComposeScope;
import unnamed.Composer;
import unnamed.ComposerLambda;
import unnamed.ComposerLambdas;
import unnamed.ContentLambda;
import unnamed.KeyedComposableLambda;
import unnamed.RowLayoutScope;
import unnamed.ScopedLambdas;
import unnamed.StringResources;
import unnamed.TextComposable;
import unnamed.UnitValue;

public final class ComposableSingletons$ColorPickerKt {
    public static final ComposableSingletons$ColorPickerKt INSTANCE = new ComposableSingletons$ColorPickerKt();
    private static ContentLambda colorApplyLambda;
    private static ComposerLambda colorHexLambda;

    static {
        ComposerLambdas instance = new ComposerLambdas((byte) 19);
        // Each wrapper gets a fixed key that reappears in its getter name. Both fields are written
        // only here.
        colorHexLambda = new KeyedComposableLambda(791796856, false, instance);
        ScopedLambdas instance2 = new ScopedLambdas((byte) 21);
        colorApplyLambda = new KeyedComposableLambda(1249757122, false, instance2);
    }

    public final ContentLambda getLambda$1249757122$design() {
        return colorApplyLambda;
    }

    public final ComposerLambda getLambda$791796856$design() {
        return colorHexLambda;
    }

    // Entry points through which the lambda classes run the bodies below.
    public static UnitValue invokeColorApplyBody(RowLayoutScope scope, ComposeScope composeScope, int i) {
        return colorApplyBody(scope, composeScope, i);
    }

    public static UnitValue invokeColorHexBody(ComposeScope composeScope, int i) {
        return colorHexBody(composeScope, i);
    }

    private static final UnitValue colorApplyBody(RowLayoutScope scope, ComposeScope composeScope, int i) {
        // Null-checks the scope, which is not used any further.
        scope.getClass();
        // With a scope parameter the flag tests bits 4 and 0: i = 16 makes it false, while i = 17
        // makes it true.
        boolean changed = (i & 17) != 16;
        Composer composer = (Composer) composeScope;
        if (composer.shouldRun(i & 1, changed)) {
            TextComposable.text(StringResources.getString(composer, R.string.nd_color_apply), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        } else {
            composer.skipGroup();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue colorHexBody(ComposeScope composeScope, int i) {
        // Without a scope the flag tests bits 1 and 0: i = 2 makes it false, while i = 3 makes it
        // true.
        boolean changed = (i & 3) != 2;
        Composer composer = (Composer) composeScope;
        if (composer.shouldRun(i & 1, changed)) {
            TextComposable.text(StringResources.getString(composer, R.string.nd_color_hex), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        } else {
            composer.skipGroup();
        }
        return UnitValue.INSTANCE;
    }
}
