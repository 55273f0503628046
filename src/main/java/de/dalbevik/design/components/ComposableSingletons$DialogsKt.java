/*
 * Holds one shared composable lambda for dialogs whose body draws nothing. It is built once in the
 * static block, handed out by its getter, and run through invokeEmptyDialogBody.
 */
package de.dalbevik.design.components;

import unnamed.ComposeScope;
import unnamed.Composer;
import unnamed.ComposerLambda;
import unnamed.ComposerLambdas;
import unnamed.KeyedComposableLambda;
import unnamed.UnitValue;

public final class ComposableSingletons$DialogsKt {
    public static final ComposableSingletons$DialogsKt INSTANCE = new ComposableSingletons$DialogsKt();
    private static ComposerLambda emptyDialogLambda;

    static {
        ComposerLambdas instance = new ComposerLambdas((byte) 20);
        emptyDialogLambda = new KeyedComposableLambda(293785941, false, instance);
    }

    public final ComposerLambda getLambda$293785941$design() {
        return emptyDialogLambda;
    }

    // Entry point through which the lambda class runs the body below.
    public static UnitValue invokeEmptyDialogBody(ComposeScope composeScope, int i) {
        return emptyDialogBody(composeScope, i);
    }

    private static final UnitValue emptyDialogBody(ComposeScope composeScope, int i) {
        // The flag is false only when bit 1 is set and bit 0 is clear, as for i = 2. Either way no
        // content is emitted; a refusal from shouldRun only adds the skipGroup call.
        boolean changed = (i & 3) != 2;
        Composer composer = (Composer) composeScope;
        if (!composer.shouldRun(i & 1, changed)) {
            composer.skipGroup();
        }
        return UnitValue.INSTANCE;
    }
}
