/*
 * Builds a secondary screen on AppScaffold in one call. It passes through the title, an optional
 * subtitle, a remembered lambda that shows an icon button calling onBack, a navigation icon,
 * actions and the content slot. A missing navIcon or actions falls back to a shared lambda held by
 * ComposableSingletons$SubScreenKt. Change tracking and skipping use the same three-bit slot
 * scheme as the design's other composables, and a restart block calls SubScreen again with the
 * resolved arguments.
 */
package de.dalbevik.design.components;

import unnamed.UnitCallback;
import unnamed.TileModifierScope;
import unnamed.Composer;
import unnamed.ChangedBitsHelper;
import unnamed.ComposeScope;
import unnamed.ListFactory;
import unnamed.ComposableLambdas;
import unnamed.RecomposeScope;
import unnamed.ContentLambda;
import unnamed.ActionsLambda;
import unnamed.UnitValue;
import unnamed.ModifierCompanion;

/**
 * A detail screen: an [AppScaffold] with a back button that calls onBack, around a content slot.
 */
public final class SubScreenKt {
    public static final void SubScreen(String title, UnitCallback onBack, TileModifierScope modifier, String subtitle, ContentLambda navIcon, ActionsLambda actions, ContentLambda content, ComposeScope $composer, int $changed, int $default) {
        // title, onBack and content have no defaults, so a null for any of them fails here, before
        // any group is opened.
        title.getClass();
        onBack.getClass();
        content.getClass();
        Composer $composer2 = (Composer) $composer;
        $composer2.startRestartGroup(918239163);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= $composer2.changed(title) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changedInstance(onBack) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= $composer2.changed(modifier) ? 256 : 128;
        }
        if (($default & 8) != 0) {
            $dirty |= 3072;
        } else if (($changed & 3072) == 0) {
            $dirty |= $composer2.changed(subtitle) ? 2048 : 1024;
        }
        if (($default & 16) != 0) {
            $dirty |= 24576;
        } else if (($changed & 24576) == 0) {
            $dirty |= $composer2.changedInstance(navIcon) ? 16384 : 8192;
        }
        if (($default & 32) != 0) {
            $dirty |= 196608;
        } else if (($changed & 196608) == 0) {
            $dirty |= $composer2.changedInstance(actions) ? 131072 : 65536;
        }
        if (($changed & 1572864) == 0) {
            $dirty |= $composer2.changedInstance(content) ? 1048576 : 524288;
        }
        // 599187 picks bit 0 and the unchanged bit of all seven slots. The body is skipped only
        // when the result is 599186, meaning every slot is unchanged and the call is not forced.
        if ($composer2.shouldExecute($dirty & 1, (599187 & $dirty) != 599186)) {
            // Defaults are applied on every run, with no defaults group, so a restart resolves
            // them again from $default.
            if (($default & 4) != 0) {
                modifier = ModifierCompanion.empty;
            }
            if (($default & 8) != 0) {
                subtitle = null;
            }
            if (($default & 16) != 0) {
                navIcon = ComposableSingletons$SubScreenKt.INSTANCE.getLambda$_1594915902$design();
            }
            ContentLambda icon = navIcon;
            if (($default & 32) != 0) {
                actions = ComposableSingletons$SubScreenKt.INSTANCE.getLambda$1096700109$design();
            }
            // Each flags int holds ten slots after bit 0. Title stays in slot 0, and 3072 sets
            // both bits of slot 3 for the remembered onBack lambda. Modifier and subtitle shift
            // down one slot, into slots 1 and 2, while navIcon moves to slot 7 and actions to slot
            // 9. Content, the thirteenth argument, lands in slot 2 of the second int through >>12
            // & 896.
            AppScaffoldKt.AppScaffold_0jEh_g8(title, modifier, subtitle, ComposableLambdas.remember(862656242, (given0, given1) -> SubScreen$lambda$0(onBack, (ComposeScope) given0, (Integer) given1), $composer2), null, null, null, icon, null, actions, false, null, content, $composer2, ($dirty & 14) | 3072 | (($dirty >> 3) & 112) | (($dirty >> 3) & 896) | (($dirty << 9) & 29360128) | (($dirty << 12) & 1879048192), ($dirty >> 12) & 896, 3440);
        } else {
            $composer2.skipToGroupEnd();
        }
        RecomposeScope scope = $composer2.endRestartGroup();
        if (scope != null) {
            final TileModifierScope modifier2 = modifier;
            final String subtitle2 = subtitle;
            final ContentLambda navIcon2 = navIcon;
            final ActionsLambda actions2 = actions;
            scope.block = (given0, given1) -> SubScreen$lambda$1(title, onBack, modifier2, subtitle2, navIcon2, actions2, content, $changed, $default, (ComposeScope) given0, (Integer) given1);
        }
    }

    private static final UnitValue SubScreen$lambda$0(UnitCallback onBack, ComposeScope $composer, int $changed) {
        // The body runs unless the low two bits of $changed equal 2 with bit 0 clear; in that case
        // it skips to the group end.
        boolean shouldRun = ($changed & 3) != 2;
        Composer $composer2 = (Composer) $composer;
        if ($composer2.shouldExecute($changed & 1, shouldRun)) {
            ListFactory.iconButton(1572864, 62, $composer2, onBack, ComposableSingletons$SubScreenKt.INSTANCE.getLambda$_1800084208$design(), null, null, null, false);
        } else {
            $composer2.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue SubScreen$lambda$1(String $title, UnitCallback onBack, TileModifierScope $modifier, String $subtitle, ContentLambda $navIcon, ActionsLambda $actions, ContentLambda $content, int $changed, int $default, ComposeScope $composer, int i) {
        // Bit 0 marks the call as a restart, and the original $default is kept, so the omitted
        // parameters are resolved again.
        SubScreen($title, onBack, $modifier, $subtitle, $navIcon, $actions, $content, $composer, ChangedBitsHelper.updateChangedFlags($changed | 1), $default);
        return UnitValue.INSTANCE;
    }
}
