/*
 * Supplies two shared item-content blocks for a grouped settings list: one draws a hint caption
 * and one draws a bottom pill spacer. The static initializer wraps each block once in a
 * ComposableBlock under a fixed integer key, and the getters return those stored instances. The
 * public static methods call the same bodies directly. Each body reads its change bits, asks the
 * ComposerImpl whether to execute, and otherwise skips to the end of its group.
 */
package de.dalbevik.needafile.settings;

import de.dalbevik.design.components.GroupedListKt;
import de.dalbevik.needafile.R;

import unnamed.ColorPalette;
import unnamed.ColorSchemeLocals;
import unnamed.AppIconItemLambda;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ComposableBlock;
import unnamed.Function3;
import unnamed.ItemScope;
import unnamed.ModifierCompanion;
import unnamed.Motion;
import unnamed.StringResources;
import unnamed.TextStyleSpec;
import unnamed.TextWidgets;
import unnamed.TypeScale;
import unnamed.TypographyLocals;
import unnamed.Unit;

public final class ComposableSingletons$AppIconSettingsKt {
    public static final ComposableSingletons$AppIconSettingsKt INSTANCE = new ComposableSingletons$AppIconSettingsKt();
    private static Function3 lambda$1796598680;
    private static Function3 _lambda$_1491445927;

    static {
        // Both blocks are built only here during class initialization, so every call to a getter
        // returns the same instance.
        AppIconItemLambda hint = new AppIconItemLambda((byte) 11);
        lambda$1796598680 = new ComposableBlock(1796598680, false, hint);
        AppIconItemLambda spacer = new AppIconItemLambda((byte) 12);
        _lambda$_1491445927 = new ComposableBlock(-1491445927, false, spacer);
    }

    public static Unit bottomSpacerItem(ItemScope item, Composer composer, int changed) {
        return lambda__1491445927$lambda$0(item, composer, changed);
    }

    public static Unit hintItem(ItemScope item, Composer composer, int changed) {
        return lambda_1796598680$lambda$0(item, composer, changed);
    }

    private static final Unit lambda_1796598680$lambda$0(ItemScope item, Composer composer, int changed) {
        // A null item throws NullPointerException here, before any composer work happens.
        item.getClass();
        // shouldRun is false only when the masked bits equal exactly 16: changed 16 masks to 16
        // and allows a skip, while changed 17 masks to 17 and forces a run.
        boolean shouldRun = (changed & 0x11) != 16;
        int skipFlag = changed & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.shouldExecute(skipFlag, shouldRun)) {
            // The brand name is resolved first and passed as the only format argument of the hint
            // string.
            String hint = StringResources.getFormattedString(R.string.app_icon_hint,
                    new Object[]{StringResources.getString(impl, R.string.brand_name)}, impl);
            // The caption style and the secondary text color come from the current theme locals,
            // so the hint follows theme changes.
            TextStyleSpec style = ((TypeScale) impl.consume(TypographyLocals.localTypeScale)).captionStyle;
            long textColor = ((ColorPalette) impl.consume(ColorSchemeLocals.localColorScheme)).secondaryText;
            TextWidgets.text(hint, Motion.padding(ModifierCompanion.instance, 32.0F, 12.0F), textColor, null, 0L,
                    null, 0L, null, 0L, 0, false, 0, 0, null, style, impl, 48, 0, 131064);
        } else {
            // Skipping still moves the composer past this group, so the recorded structure stays
            // aligned with the previous run.
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__1491445927$lambda$0(ItemScope item, Composer composer, int changed) {
        item.getClass();
        boolean shouldRun = (changed & 0x11) != 16;
        int skipFlag = changed & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.shouldExecute(skipFlag, shouldRun)) {
            // The spacer takes only the composer and a zero change value, so nothing from the item
            // is passed to it.
            GroupedListKt.BottomPillSpacer(impl, 0);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function3 getLambda$_1491445927$app() {
        return _lambda$_1491445927;
    }

    public final Function3 getLambda$1796598680$app() {
        return lambda$1796598680;
    }
}
