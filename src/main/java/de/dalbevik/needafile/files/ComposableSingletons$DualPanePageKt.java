/*
 * Holds the dual-pane page's fixed composable lambdas and the bodies behind them, each a small
 * icon or text label. Seven holders are created once at class initialization and handed out
 * unchanged by the getters. Each public static method forwards to one private body. Each body uses
 * the same gate: it derives mayRun and forceFlag from the changed mask and asks
 * composer.shouldExecute. If that fails, it calls skipToGroupEnd instead of emitting anything. The
 * swap-horizontal icon is built lazily from path data and cached in a static field of
 * SwapHorizIcons, so only the first run that finds it null pays for the build.
 */
package de.dalbevik.needafile.files;

import de.dalbevik.needafile.R;

import unnamed.ColorDefaults;
import unnamed.ComposableLambdaHolder;
import unnamed.ComposeLambda;
import unnamed.ComposeScope;
import unnamed.ComposerImplementation;
import unnamed.ContentDispatcher;
import unnamed.ContentLambda;
import unnamed.ContentScope;
import unnamed.DualPaneIcons;
import unnamed.IconComposables;
import unnamed.ImageVectorBuilder;
import unnamed.ImageVectorDefaults;
import unnamed.PathBuilders;
import unnamed.ScopeDispatcher;
import unnamed.SearchIcons;
import unnamed.SolidFill;
import unnamed.StringResources;
import unnamed.SwapHorizIcons;
import unnamed.TextComposable;
import unnamed.UnitValue;
import unnamed.VectorImage;
import unnamed.VectorPathBuilder;

public final class ComposableSingletons$DualPanePageKt {
    public static final ComposableSingletons$DualPanePageKt INSTANCE = new ComposableSingletons$DualPanePageKt();

    /**
     * Each holder receives a key equal to its field name's number, false, and a dispatcher chosen
     * by a byte tag. Fields typed ComposeLambda use ContentDispatcher, and ContentLambda fields
     * use ScopeDispatcher. The getters return the same instance on every call.
     */
    private static ComposeLambda _lambda$_1873794027 = new ComposableLambdaHolder(-1873794027, false, new ContentDispatcher((byte) 24));

    private static ComposeLambda _lambda$_2020840432 = new ComposableLambdaHolder(-2020840432, false, new ContentDispatcher((byte) 25));

    private static ContentLambda _lambda$_1023204276 = new ComposableLambdaHolder(-1023204276, false, new ScopeDispatcher((byte) 24));

    private static ContentLambda _lambda$_1799246124 = new ComposableLambdaHolder(-1799246124, false, new ScopeDispatcher((byte) 25));

    private static ContentLambda _lambda$_1224656348 = new ComposableLambdaHolder(-1224656348, false, new ScopeDispatcher((byte) 26));

    private static ComposeLambda _lambda$_386606266 = new ComposableLambdaHolder(-386606266, false, new ContentDispatcher((byte) 26));

    private static ComposeLambda lambda$1452188631 = new ComposableLambdaHolder(1452188631, false, new ContentDispatcher((byte) 27));

    /**
     * These public static methods add no logic; each passes its scope and changed mask unchanged
     * to the matching private body. Behavior changes therefore belong in the bodies.
     */
    public static UnitValue DualPickPlaceContent(ComposeScope composeScope, int changed) {
        return dualPickPlaceContentBody(composeScope, changed);
    }

    public static UnitValue DualFolderRetryButton(ContentScope contentScope, ComposeScope composeScope, int changed) {
        return dualFolderRetryButtonBody(contentScope, composeScope, changed);
    }

    public static UnitValue SwapHorizIconContent(ComposeScope composeScope, int changed) {
        return swapHorizIconContentBody(composeScope, changed);
    }

    public static UnitValue VaultUnlockButton(ContentScope contentScope, ComposeScope composeScope, int changed) {
        return vaultUnlockButtonBody(contentScope, composeScope, changed);
    }

    public static UnitValue DualFolderTryAgainButton(ContentScope contentScope, ComposeScope composeScope, int changed) {
        return dualFolderTryAgainButtonBody(contentScope, composeScope, changed);
    }

    public static UnitValue DualSearchContent(ComposeScope composeScope, int changed) {
        return dualSearchContentBody(composeScope, changed);
    }

    public static UnitValue DualSwapContent(ComposeScope composeScope, int changed) {
        return dualSwapContentBody(composeScope, changed);
    }

    /**
     * Unlike the other icon bodies here, this one does not fetch a ready vector. It builds the
     * swap-horizontal arrows on demand.
     */
    private static final UnitValue swapHorizIconContentBody(ComposeScope composeScope, int changed) {
        // The body runs unless the composer reports that this group can be skipped.
        boolean mayRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImplementation composer = (ComposerImplementation) composeScope;
        if (composer.shouldExecute(forceFlag, mayRun)) {
            VectorImage icon = SwapHorizIcons.swapHoriz;
            // A null field means the vector has not been built yet. Every later run reuses the
            // cached instance, so a change to the path data only shows up if the cached field is
            // still empty.
            if (icon == null) {
                // Built once, then cached.
                ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.SwapHoriz", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = ImageVectorDefaults.defaultFillType;
                SolidFill fill = new SolidFill(ColorDefaults.defaultColor);
                // Tracing from (3, 15), the relative and absolute steps visit (6.99, 19), (6.99,
                // 16), (14, 16), (14, 14), (6.99, 14) and (6.99, 11). That last point matches the
                // first pair passed to startPath, so close() ends on the starting point.
                VectorPathBuilder path = PathBuilders.startPath(6.99F, 11.0F, 3.0F, 15.0F);
                path.lineToRelative(3.99F, 4.0F);
                path.verticalLineToRelative(-3.0F);
                path.horizontalLineTo(14.0F);
                path.verticalLineToRelative(-2.0F);
                path.horizontalLineTo(6.99F);
                path.verticalLineToRelative(-3.0F);
                path.close();
                // The second arrow mirrors the first. From (21, 9) the steps reach (17.01, 5),
                // (17.01, 8), (10, 8), (10, 10), (17.01, 10) and (17.01, 13), then lineTo returns
                // to (21, 9) before close().
                path.moveTo(21.0F, 9.0F);
                path.lineToRelative(-3.99F, -4.0F);
                path.verticalLineToRelative(3.0F);
                path.horizontalLineTo(10.0F);
                path.verticalLineToRelative(2.0F);
                path.horizontalLineToRelative(7.01F);
                path.verticalLineToRelative(3.0F);
                path.lineTo(21.0F, 9.0F);
                path.close();
                // The path nodes must be added before build() is called. The built vector is then
                // stored back into SwapHorizIcons.swapHoriz, and that store is what makes later
                // runs skip the building branch.
                ImageVectorBuilder.addPath(builder, path.nodes, fill);
                icon = builder.build();
                SwapHorizIcons.swapHoriz = icon;
            }
            // The label comes from R.string.dual_swap, the same string dualSwapContentBody uses
            // with the DualPaneIcons.swap() vector.
            IconComposables.icon(StringResources.stringResource(composer, R.string.dual_swap), icon, 0L, null, 0, composer, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue vaultUnlockButtonBody(ContentScope contentScope, ComposeScope composeScope, int changed) {
        // getClass() dereferences the scope, so a null contentScope throws NullPointerException
        // before any composing starts. The scope is not used otherwise.
        contentScope.getClass();
        // This body checks bits 0 and 4 of changed. For changed = 16, changed & 0x11 is 16 and
        // mayRun is false. For 17 or 0 it is true. forceFlag takes bit 0 alone.
        boolean mayRun = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImplementation composer = (ComposerImplementation) composeScope;
        if (composer.shouldExecute(forceFlag, mayRun)) {
            // Only the first argument, the resolved vault_unlock string, varies between the text
            // bodies in these files. All other arguments are the same fixed defaults.
            TextComposable.text(StringResources.stringResource(composer, R.string.vault_unlock), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Both this body and dualFolderTryAgainButtonBody emit the folder_try_again string. Callers
     * reaching DualFolderRetryButton and DualFolderTryAgainButton see the same label.
     */
    private static final UnitValue dualFolderRetryButtonBody(ContentScope contentScope, ComposeScope composeScope, int changed) {
        contentScope.getClass();
        boolean mayRun = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImplementation composer = (ComposerImplementation) composeScope;
        if (composer.shouldExecute(forceFlag, mayRun)) {
            TextComposable.text(StringResources.stringResource(composer, R.string.folder_try_again), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue dualFolderTryAgainButtonBody(ContentScope contentScope, ComposeScope composeScope, int changed) {
        contentScope.getClass();
        boolean mayRun = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImplementation composer = (ComposerImplementation) composeScope;
        if (composer.shouldExecute(forceFlag, mayRun)) {
            TextComposable.text(StringResources.stringResource(composer, R.string.folder_try_again), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue dualSearchContentBody(ComposeScope composeScope, int changed) {
        boolean mayRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImplementation composer = (ComposerImplementation) composeScope;
        if (composer.shouldExecute(forceFlag, mayRun)) {
            // SearchIcons.search() supplies the vector, and R.string.dual_search gives the content
            // description passed as the icon's first argument.
            VectorImage icon = SearchIcons.search();
            IconComposables.icon(StringResources.stringResource(composer, R.string.dual_search), icon, 0L, null, 0, composer, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue dualPickPlaceContentBody(ComposeScope composeScope, int changed) {
        boolean mayRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImplementation composer = (ComposerImplementation) composeScope;
        if (composer.shouldExecute(forceFlag, mayRun)) {
            // This uses the same gate-then-icon shape as dualSearchContentBody, with the pickPlace
            // vector and the dual_pick_place description.
            VectorImage icon = DualPaneIcons.pickPlace();
            IconComposables.icon(StringResources.stringResource(composer, R.string.dual_pick_place), icon, 0L, null, 0, composer, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue dualSwapContentBody(ComposeScope composeScope, int changed) {
        boolean mayRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImplementation composer = (ComposerImplementation) composeScope;
        if (composer.shouldExecute(forceFlag, mayRun)) {
            // DualPaneIcons.swap() is a separate vector from the cached SwapHorizIcons.swapHoriz.
            // Both bodies, however, use R.string.dual_swap as the description.
            VectorImage icon = DualPaneIcons.swap();
            IconComposables.icon(StringResources.stringResource(composer, R.string.dual_swap), icon, 0L, null, 0, composer, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * The getters only read the static fields and never rebuild the holders, so callers always
     * share one instance per field.
     */
    public final ContentLambda getLambda$_1023204276$app() {
        return _lambda$_1023204276;
    }

    public final ContentLambda getLambda$_1224656348$app() {
        return _lambda$_1224656348;
    }

    public final ContentLambda getLambda$_1799246124$app() {
        return _lambda$_1799246124;
    }

    public final ComposeLambda getLambda$_1873794027$app() {
        return _lambda$_1873794027;
    }

    public final ComposeLambda getLambda$_2020840432$app() {
        return _lambda$_2020840432;
    }

    public final ComposeLambda getLambda$_386606266$app() {
        return _lambda$_386606266;
    }

    public final ComposeLambda getLambda$1452188631$app() {
        return lambda$1452188631;
    }
}
