/*
 * Provides the outline page's collapse-all icon and a thin full-width progress bar as composable
 * bodies, along with two holders created once and returned by getters. The collapse-all vector is
 * built from path data the first time it is needed, then stored in UnfoldLessIcons.unfoldLess for
 * reuse. Both bodies skip through skipToGroupEnd when composer.shouldExecute rejects the flags
 * they derive from changed.
 */
package de.dalbevik.needafile.files;

import de.dalbevik.design.components.SignalControlsKt;
import de.dalbevik.needafile.R;

import unnamed.ColorDefaults;
import unnamed.ComposableLambdaDispatcher;
import unnamed.ComposableLambdaHolder;
import unnamed.ComposeLambda;
import unnamed.ComposeScope;
import unnamed.ComposerImplementation;
import unnamed.ContainerScope;
import unnamed.ContentLambda;
import unnamed.IconComposables;
import unnamed.ImageVectorBuilder;
import unnamed.ImageVectorDefaults;
import unnamed.ModifierCompanion;
import unnamed.PathBuilders;
import unnamed.RowDispatcher;
import unnamed.SizeModifiers;
import unnamed.SolidFill;
import unnamed.StringResources;
import unnamed.UnfoldLessIcons;
import unnamed.UnitValue;
import unnamed.VectorImage;
import unnamed.VectorPathBuilder;

public final class ComposableSingletons$OutlinePageKt {
    public static final ComposableSingletons$OutlinePageKt INSTANCE = new ComposableSingletons$OutlinePageKt();

    private static ContentLambda _lambda$_1962702464 = new ComposableLambdaHolder(-1962702464, false, new RowDispatcher((byte) 14));

    /**
     * This holder uses ComposableLambdaDispatcher rather than the Row, Scope or Button dispatchers
     * the other singletons use. Its key matches the field name's number, with the underscore
     * meaning minus.
     */
    private static ComposeLambda _lambda$_2104220227 = new ComposableLambdaHolder(-2104220227, false, new ComposableLambdaDispatcher((byte) 1));

    public static UnitValue CollapseAllIconContent(ComposeScope composeScope, int changed) {
        return collapseAllIconContentBody(composeScope, changed);
    }

    public static UnitValue OutlineProgressIndicator(ContainerScope containerScope, ComposeScope composeScope, int changed) {
        return outlineProgressIndicatorBody(containerScope, composeScope, changed);
    }

    private static final UnitValue outlineProgressIndicatorBody(ContainerScope containerScope, ComposeScope composeScope, int changed) {
        // The body runs unless the composer reports that this group can be skipped.
        containerScope.getClass();
        // For changed = 16 mayRun is false, and for changed = 0, 1 or 17 it is true. Only bit 0
        // goes into forceFlag.
        boolean mayRun = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImplementation composer = (ComposerImplementation) composeScope;
        if (composer.shouldExecute(forceFlag, mayRun)) {
            // The bar is 3.0 tall across the full width, the same arguments the file browser and
            // table indicators pass.
            SignalControlsKt.SignalLinearProgressIndicator_FNF3uiM(SizeModifiers.height(SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), 3.0F), null, 0L, composer, 6, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue collapseAllIconContentBody(ComposeScope composeScope, int changed) {
        boolean mayRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImplementation composer = (ComposerImplementation) composeScope;
        if (composer.shouldExecute(forceFlag, mayRun)) {
            VectorImage icon = UnfoldLessIcons.unfoldLess;
            // The vector is built only while the cached field is null. After the first build,
            // edits to these path commands have no effect until that field is empty again.
            if (icon == null) {
                // Built once, then cached.
                ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.UnfoldLess", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = ImageVectorDefaults.defaultFillType;
                SolidFill fill = new SolidFill(ColorDefaults.defaultColor);
                // After the pair given to startPath, the steps reach (12, 16.83), (15.17, 20),
                // (16.58, 18.59), (12, 14) and, by the relative -4.59/+4.59 step, (7.41, 18.59),
                // which equals the first startPath pair.
                VectorPathBuilder path = PathBuilders.startPath(7.41F, 18.59F, 8.83F, 20.0F);
                path.lineTo(12.0F, 16.83F);
                path.lineTo(15.17F, 20.0F);
                path.lineToRelative(1.41F, -1.41F);
                path.lineTo(12.0F, 14.0F);
                path.lineToRelative(-4.59F, 4.59F);
                path.close();
                // The upper chevron runs from (16.59, 5.41) through (15.17, 4), (12, 7.17), (8.83,
                // 4), (7.41, 5.41) and (12, 10). The relative step adds 4.59 and subtracts 4.59,
                // returning to (16.59, 5.41).
                path.moveTo(16.59F, 5.41F);
                path.lineTo(15.17F, 4.0F);
                path.lineTo(12.0F, 7.17F);
                path.lineTo(8.83F, 4.0F);
                path.lineTo(7.41F, 5.41F);
                path.lineTo(12.0F, 10.0F);
                path.lineToRelative(4.59F, -4.59F);
                path.close();
                // The nodes must be added before build(). Storing the result in
                // UnfoldLessIcons.unfoldLess is what lets later runs skip the building branch.
                ImageVectorBuilder.addPath(builder, path.nodes, fill);
                icon = builder.build();
                UnfoldLessIcons.unfoldLess = icon;
            }
            // The outline_collapse_all string is resolved through the composer and passed as the
            // icon's content description.
            IconComposables.icon(StringResources.stringResource(composer, R.string.outline_collapse_all), icon, 0L, null, 0, composer, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    public final ContentLambda getLambda$_1962702464$app() {
        return _lambda$_1962702464;
    }

    public final ComposeLambda getLambda$_2104220227$app() {
        return _lambda$_2104220227;
    }
}
