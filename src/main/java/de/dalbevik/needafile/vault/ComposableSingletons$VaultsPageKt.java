/*
 * Holds three UI content lambdas for the vaults page, each kept in a static field created once and
 * returned by a getter on INSTANCE. The bodies share one pattern: they test the $changed bits, ask
 * the ComposerState whether to run, and then either emit their content or call skipToGroupEnd. One
 * body emits the grouped-list bottom pill spacer, one a title label, and one a lock icon, spacer
 * and short label sized from ButtonDimensions.
 */
package de.dalbevik.needafile.vault;

import de.dalbevik.design.components.GroupedListKt;
import de.dalbevik.needafile.R;

import unnamed.ButtonDimensions;
import unnamed.ComposableLambdaHolder;
import unnamed.ComposeScope;
import unnamed.ComposerState;
import unnamed.ContentLambda;
import unnamed.IconComposable;
import unnamed.ListItemScope;
import unnamed.LockIcon;
import unnamed.ModifierCompanion;
import unnamed.PaddingModifiers;
import unnamed.RowContentScope;
import unnamed.ScopedLambdaDispatcher;
import unnamed.SpacerComposable;
import unnamed.StringList;
import unnamed.StringResources;
import unnamed.TextComposable;
import unnamed.UnitValue;

public final class ComposableSingletons$VaultsPageKt {
    public static final ComposableSingletons$VaultsPageKt INSTANCE = new ComposableSingletons$VaultsPageKt();

    /**
     * Keys match the getter names, with an underscore for the minus sign: -414671526 is returned
     * by getLambda$_414671526$app. All three fields use ScopedLambdaDispatcher, with byte tags 11,
     * 12 and 13.
     */
    private static ContentLambda lockShortContent = new ComposableLambdaHolder(-414671526, false, new ScopedLambdaDispatcher((byte) 11));

    private static ContentLambda createTitleContent = new ComposableLambdaHolder(935604935, false, new ScopedLambdaDispatcher((byte) 12));

    private static ContentLambda bottomPillSpacerContent = new ComposableLambdaHolder(1373243482, false, new ScopedLambdaDispatcher((byte) 13));

    // Static entry points for the lambda bodies below.
    public static UnitValue invokeLockShort(RowContentScope scope, ComposeScope $composer, int $changed) {
        return lockShortBody(scope, $composer, $changed);
    }

    public static UnitValue invokeBottomPillSpacer(ListItemScope scope, ComposeScope $composer, int $changed) {
        return bottomPillSpacerBody(scope, $composer, $changed);
    }

    public static UnitValue invokeCreateTitle(RowContentScope scope, ComposeScope $composer, int $changed) {
        return createTitleBody(scope, $composer, $changed);
    }

    private static final UnitValue bottomPillSpacerBody(ListItemScope scope, ComposeScope $composer, int $changed) {
        // As in the vault prompt lambdas, ($changed & 0x11) != 16 is false only when bit 4 is set
        // and bit 0 is clear, for example $changed = 16.
        boolean parametersChanged = ($changed & 0x11) != 16;
        int flags = $changed & 1;
        ComposerState composer = (ComposerState) $composer;
        if (composer.shouldExecute(flags, parametersChanged)) {
            // Emits the shared spacer from GroupedListKt, passing 0 as its $changed value.
            GroupedListKt.BottomPillSpacer(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue createTitleBody(RowContentScope scope, ComposeScope $composer, int $changed) {
        boolean parametersChanged = ($changed & 0x11) != 16;
        int flags = $changed & 1;
        ComposerState composer = (ComposerState) $composer;
        if (composer.shouldExecute(flags, parametersChanged)) {
            TextComposable.text(StringResources.stringResource(composer, R.string.vault_create_title), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue lockShortBody(RowContentScope scope, ComposeScope $composer, int $changed) {
        boolean parametersChanged = ($changed & 0x11) != 16;
        int flags = $changed & 1;
        ComposerState composer = (ComposerState) $composer;
        if (composer.shouldExecute(flags, parametersChanged)) {
            StringList rawCodePoints = LockIcon.get();
            // Icon size and spacer width are read from ButtonDimensions.iconSize and iconSpacing
            // each time the body runs, instead of the fixed 18.0F used in the prompt rows.
            float n = ButtonDimensions.iconSize;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            IconComposable.icon(null, rawCodePoints, 0L, PaddingModifiers.size(modifierCompanion, n), 48, composer, 8);
            SpacerComposable.spacer(composer, PaddingModifiers.width(modifierCompanion, ButtonDimensions.iconSpacing));
            TextComposable.text(StringResources.stringResource(composer, R.string.vault_lock_short), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * The getters hand out the same holder object on every call; nothing in this class reassigns
     * the fields.
     */
    public final ContentLambda getLambda$_414671526$app() {
        return lockShortContent;
    }

    public final ContentLambda getLambda$1373243482$app() {
        return bottomPillSpacerContent;
    }

    public final ContentLambda getLambda$935604935$app() {
        return createTitleContent;
    }
}
