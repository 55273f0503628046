/*
 * Holds the shared content lambdas for the servers page: a divider, leading and trailing spacers,
 * the open-server and add-server row contents, and an options icon. The static initializer builds
 * each one once by pairing a dispatcher with a ComposableLambdaHolder, and the getters return
 * those same instances. Each public content method forwards its arguments unchanged to a private
 * builder. The builders share one pattern: null-check the scope if there is one, derive a
 * condition from the changed flags, and draw only when Q accepts it, or else call T.
 */
package de.dalbevik.needafile.servers;

import de.dalbevik.design.components.GroupedListKt;
import de.dalbevik.needafile.R;

import unnamed.EmptyListSource;
import unnamed.ComposableLambdaHolder;
import unnamed.IconComposable;
import unnamed.Composer;
import unnamed.ItemLambdaDispatcher;
import unnamed.PaddingModifiers;
import unnamed.ComposeScope;
import unnamed.RowContentScope;
import unnamed.StringResources;
import unnamed.SimpleContentLambda;
import unnamed.ColorValue;
import unnamed.ContentLambda;
import unnamed.TextComposable;
import androidx.compose.ui.graphics.vector.ImageVector;
import unnamed.ItemScope;
import unnamed.LocalTheme;
import unnamed.UnitValue;
import unnamed.ModifierCompanion;
import unnamed.SpacerComposable;

public final class ComposableSingletons$ServersPageKt {
    public static final ComposableSingletons$ServersPageKt INSTANCE = new ComposableSingletons$ServersPageKt();
    private static ContentLambda dividerLambda;
    private static ContentLambda leadingSpacerLambda;
    private static ContentLambda openServerLambda;
    private static ContentLambda addServerLambda;
    private static SimpleContentLambda optionsLambda;
    private static ContentLambda trailingSpacerLambda;

    static {
        // Each dispatcher gets its own byte and each holder its own int; the values pass through
        // unchanged and are not read in this class.
        ItemLambdaDispatcher dividerDispatcher = new ItemLambdaDispatcher((byte) 24);
        dividerLambda = new ComposableLambdaHolder(2042064538, false, dividerDispatcher);
        ItemLambdaDispatcher leadingSpacerDispatcher = new ItemLambdaDispatcher((byte) 25);
        leadingSpacerLambda = new ComposableLambdaHolder(-549964527, false, leadingSpacerDispatcher);
        ItemLambdaDispatcher openServerDispatcher = new ItemLambdaDispatcher((byte) 26);
        openServerLambda = new ComposableLambdaHolder(272487211, false, openServerDispatcher);
        ItemLambdaDispatcher addServerDispatcher = new ItemLambdaDispatcher((byte) 27);
        addServerLambda = new ComposableLambdaHolder(-1592492820, false, addServerDispatcher);
        // options is the only lambda here built with a ComposableLambdaDispatcher, and its builder
        // is the only one that takes no scope.
        ItemLambdaDispatcher composableLambdaDispatcher = new ItemLambdaDispatcher((byte) 4);
        optionsLambda = new ComposableLambdaHolder(-777650630, false, composableLambdaDispatcher);
        ItemLambdaDispatcher trailingSpacerDispatcher = new ItemLambdaDispatcher((byte) 28);
        trailingSpacerLambda = new ComposableLambdaHolder(-1337983792, false, trailingSpacerDispatcher);
    }
    /**
     * Entry for the divider lambda; the item scope, compose scope and flags go straight to the
     * builder.
     */
    public static UnitValue dividerContent(ItemScope itemScope, ComposeScope composeScope, int changed) {
        return buildDividerContent(itemScope, composeScope, changed);
    }

    public static UnitValue addServerContent(RowContentScope rowScope, ComposeScope composeScope, int changed) {
        return buildAddServerContent(rowScope, composeScope, changed);
    }

    public static UnitValue optionsContent(ComposeScope composeScope, int changed) {
        return buildOptionsContent(composeScope, changed);
    }

    public static UnitValue openServerContent(RowContentScope rowScope, ComposeScope composeScope, int changed) {
        return buildOpenServerContent(rowScope, composeScope, changed);
    }

    public static UnitValue trailingSpacerContent(ItemScope itemScope, ComposeScope composeScope, int changed) {
        return buildTrailingSpacerContent(itemScope, composeScope, changed);
    }

    public static UnitValue leadingSpacerContent(ItemScope itemScope, ComposeScope composeScope, int changed) {
        return buildLeadingSpacerContent(itemScope, composeScope, changed);
    }
    private static final UnitValue buildDividerContent(ItemScope itemScope, ComposeScope composeScope, int changed) {
        // A null scope throws NullPointerException here, before Q is asked.
        itemScope.getClass();
        // (changed & 17) != 16 is false only when bit 4 is set and bit 0 is clear: 16 gives false,
        // while 0, 1 or 17 give true.
        boolean condition = (changed & 17) != 16;
        boolean bit = (changed & 1) != 0;
        Composer composer = (Composer) composeScope;
        if (composer.Q(bit ? 1 : 0, condition)) {
            // The divider's only content is a spacer shaped by PaddingModifiers.spacing with 8.0f,
            // 0.0f and 2.
            SpacerComposable.spacer(composer, PaddingModifiers.spacing(ModifierCompanion.INSTANCE, 8.0f, 0.0f, 2));
        } else {
            composer.T();
        }
        return UnitValue.INSTANCE;
    }
    private static final UnitValue buildOpenServerContent(RowContentScope rowScope, ComposeScope composeScope, int changed) {
        // The row scope is only null-checked; the icon, gap and text are drawn straight on the
        // composer.
        rowScope.getClass();
        boolean condition = (changed & 17) != 16;
        boolean bit = (changed & 1) != 0;
        Composer composer = (Composer) composeScope;
        if (composer.Q(bit ? 1 : 0, condition)) {
            // An icon built from the EmptyListSource list in an 18-sized box, then a 6-wide
            // spacer, so the label starts after a gap.
            ImageVector items = EmptyListSource.items();
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            IconComposable.icon(null, items, 0L, PaddingModifiers.size(modifier, 18.0f), 432, composer, 8);
            SpacerComposable.spacer(composer, PaddingModifiers.width(modifier, 6.0f));
            String label = StringResources.resolveString(composer, R.string.open_server);
            // Only the label is given; every other text parameter is the placeholder passed here,
            // with 262142 as the last int.
            TextComposable.text(label, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        } else {
            composer.T();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue buildTrailingSpacerContent(ItemScope itemScope, ComposeScope composeScope, int changed) {
        itemScope.getClass();
        boolean condition = (changed & 17) != 16;
        boolean bit = (changed & 1) != 0;
        Composer composer = (Composer) composeScope;
        if (composer.Q(bit ? 1 : 0, condition)) {
            // Same BottomPillSpacer as the leading spacer and the editor's bottom spacer, so both
            // list ends get the same spacing.
            GroupedListKt.BottomPillSpacer(composer, 0);
        } else {
            composer.T();
        }
        return UnitValue.INSTANCE;
    }
    private static final UnitValue buildAddServerContent(RowContentScope rowScope, ComposeScope composeScope, int changed) {
        // Unlike the open-server row, this row draws text only, with no icon or gap.
        rowScope.getClass();
        boolean condition = (changed & 17) != 16;
        boolean bit = (changed & 1) != 0;
        Composer composer = (Composer) composeScope;
        if (composer.Q(bit ? 1 : 0, condition)) {
            // The label comes from R.string.add_server and is resolved through the composer when
            // drawn.
            String label = StringResources.resolveString(composer, R.string.add_server);
            TextComposable.text(label, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        } else {
            composer.T();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue buildLeadingSpacerContent(ItemScope itemScope, ComposeScope composeScope, int changed) {
        itemScope.getClass();
        boolean condition = (changed & 17) != 16;
        boolean bit = (changed & 1) != 0;
        Composer composer = (Composer) composeScope;
        if (composer.Q(bit ? 1 : 0, condition)) {
            // Identical to the trailing spacer; only the dispatcher byte and holder int given in
            // the static initializer differ.
            GroupedListKt.BottomPillSpacer(composer, 0);
        } else {
            composer.T();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue buildOptionsContent(ComposeScope composeScope, int changed) {
        // Without a scope argument, only the low two bits count: changed 2 gives false, while 0, 1
        // or 3 give true.
        boolean condition = (changed & 3) != 2;
        boolean bit = (changed & 1) != 0;
        Composer composer = (Composer) composeScope;
        if (composer.Q(bit ? 1 : 0, condition)) {
            ImageVector items = StringResources.optionsItems();
            // The icon gets the list from optionsItems, the server-options string and the theme's
            // content color, read through k when drawn.
            IconComposable.icon(StringResources.resolveString(composer, R.string.server_options), items, ((ColorValue) composer.k(LocalTheme.local)).contentColor, null, 0, composer, 4);
        } else {
            composer.T();
        }
        return UnitValue.INSTANCE;
    }
    /**
     * Each getter returns the instance built in the static initializer, never a new one.
     */
    public final ContentLambda getDividerLambda() {
        return dividerLambda;
    }
    public final ContentLambda getAddServerLambda() {
        return addServerLambda;
    }
    public final ContentLambda getLeadingSpacerLambda() {
        return leadingSpacerLambda;
    }
    public final SimpleContentLambda getOptionsLambda() {
        return optionsLambda;
    }
    public final ContentLambda getOpenServerLambda() {
        return openServerLambda;
    }
    public final ContentLambda getTrailingSpacerLambda() {
        return trailingSpacerLambda;
    }
}
