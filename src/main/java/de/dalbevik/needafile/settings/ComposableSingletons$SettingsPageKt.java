/*
 * Provides one shared item-content block for the settings page that draws a bottom pill spacer.
 * The block is wrapped once in a ContentLambda in the static initializer and returned by the
 * getter. The static method runs the same body, which executes or skips according to its change
 * bits.
 */
package de.dalbevik.needafile.settings;

import de.dalbevik.design.components.GroupedListKt;

import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ContentLambda;
import unnamed.Function3;
import unnamed.ItemScope;
import unnamed.SharedLambdas;
import unnamed.Unit;

public final class ComposableSingletons$SettingsPageKt {
    public static final ComposableSingletons$SettingsPageKt INSTANCE = new ComposableSingletons$SettingsPageKt();
    private static Function3 _lambda$_1843023943;

    static {
        // This runs once in class initialization, so the getter always returns this single
        // instance.
        SharedLambdas spacer = new SharedLambdas((byte) 23);
        _lambda$_1843023943 = new ContentLambda(-1843023943, false, spacer);
    }

    public static Unit bottomSpacerItem(ItemScope item, Composer composer, int changed) {
        return lambda__1843023943$lambda$0(item, composer, changed);
    }

    private static final Unit lambda__1843023943$lambda$0(ItemScope item, Composer composer, int changed) {
        item.getClass();
        // The masked value 16 allows a skip, while any other value, such as 17, runs the body.
        boolean shouldRun = (changed & 0x11) != 16;
        int skipFlag = changed & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.shouldExecute(skipFlag, shouldRun)) {
            GroupedListKt.BottomPillSpacer(impl, 0);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function3 getLambda$_1843023943$app() {
        return _lambda$_1843023943;
    }
}
