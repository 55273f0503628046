/*
 * Builds the ready-made composable content pieces for the appearance settings: a text label from
 * nd_collapse_all, a list row for the dynamic accent, a filled plus icon and an icon drawn through
 * a zero-factor modifier. Each piece is a private function returning Unit. Each is wrapped in a
 * ContentLambda that a static field creates once at class load and a getter hands out. Public
 * static compose* methods forward to the private bodies. All four bodies follow one pattern: work
 * out a run flag from the incoming flags, then either emit content through the ComposerImpl or
 * call skipToGroupEnd.
 */
package de.dalbevik.design.settings;

import de.dalbevik.design.R;
import de.dalbevik.design.components.GroupedListKt;
import de.dalbevik.design.components.RowPosition;

import unnamed.BinaryFunction;
import unnamed.ColorConstants;
import unnamed.ComposableLambdaFactory;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ContentLambda;
import unnamed.Function3;
import unnamed.IconCache;
import unnamed.IconComposables;
import unnamed.IconVectors;
import unnamed.ImageVectorBuilder;
import unnamed.LambdaFactory;
import unnamed.Modifiers;
import unnamed.Motion;
import unnamed.PathBuilder;
import unnamed.RowContentScope;
import unnamed.SolidBrush;
import unnamed.StringResources;
import unnamed.TextComposables;
import unnamed.Unit;
import unnamed.VectorDefaults;
import unnamed.VectorImage;

public final class ComposableSingletons$AppearanceSettingsKt {
    public static final ComposableSingletons$AppearanceSettingsKt INSTANCE = new ComposableSingletons$AppearanceSettingsKt();
    /**
     * The first ContentLambda argument matches the number in its getter's name, for example
     * -1145880525 with getLambda$_1145880525$design. The Function3 fields take a scope or row
     * argument plus composer and flags, while the BinaryFunction fields further down take only
     * composer and flags.
     */
    private static Function3 collapseAllButtonLambda = new ContentLambda(-1145880525, false, new ComposableLambdaFactory((byte) 15));
    private static Function3 accentDynamicRowLambda = new ContentLambda(-148941423, false, new ComposableLambdaFactory((byte) 16));

    /**
     * scope is only null-checked through getClass, which throws NullPointerException on null; the
     * label itself does not use it.
     */
    private static final Unit collapseAllButtonContent(RowContentScope scope, Composer composer, int flags) {
        scope.getClass();
        // shouldRun is false only when bit 16 is set and bit 1 is clear: flags 16 gives false,
        // while 0 or 17 gives true.
        boolean shouldRun = (flags & 17) != 16;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(flags & 1, shouldRun)) {
            // Only the resolved string and the composer are specific to this label; every other
            // argument is passed as a fixed value.
            TextComposables.text(StringResources.stringResource(composerImpl, R.string.nd_collapse_all), null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit accentDynamicRowContent(RowPosition rowPosition, Composer composer, int flags) {
        // A null rowPosition throws here, before any composer work is done.
        rowPosition.getClass();
        // When bits 2 and 4 are both clear, the change state of rowPosition is worked out here by
        // comparing its ordinal through changed: a change sets bit 4 and no change sets bit 2. For
        // example, flags 0 with a changed ordinal becomes 4.
        if ((flags & 6) == 0) {
            int ordinal = rowPosition.ordinal();
            flags |= ((ComposerImpl) composer).changed(ordinal) ? 4 : 2;
        }
        // The content is skipped only for 18, which needs bit 16 and bit 2 set and bit 1 clear.
        // Any flags with bit 4 set, such as 4 or 20, give a different value and run the content.
        boolean shouldRun = (flags & 19) != 18;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(flags & 1, shouldRun)) {
            String title = StringResources.stringResource(composerImpl, R.string.nd_accent_dynamic);
            String summary = StringResources.stringResource(composerImpl, R.string.nd_accent_dynamic_summary);
            // flags & 14 keeps bits 2, 4 and 8, so the change state of rowPosition worked out
            // above is passed on to ListRow.
            GroupedListKt.ListRow(rowPosition, title, summary, null, false, null, null, composerImpl, flags & 14, 120);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function3 getLambda$_1145880525$design() {
        return collapseAllButtonLambda;
    }

    public final BinaryFunction getLambda$_133715202$design() {
        return addIconLambda;
    }

    /**
     * Static fields are initialized in textual order, so this field is set by the time class
     * initialization finishes, even though its getter is declared above it.
     */
    private static BinaryFunction addIconLambda = new ContentLambda(-133715202, false, new LambdaFactory((byte) 16));

    private static final Unit addIconContent(Composer composer, int flags) {
        // Only bits 1 and 2 matter here: flags 2 skips the content, while 0, 1 or 3 runs it.
        boolean shouldRun = (flags & 3) != 2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(flags & 1, shouldRun)) {
            // The filled plus icon is built once and then cached
            VectorImage addIcon = IconCache.filledAdd;
            if (addIcon == null) {
                // Width, height and both viewport sizes are all 24, so the path below uses
                // coordinates from 0 to 24.
                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Add", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = VectorDefaults.defaultFillType;
                SolidBrush brush = new SolidBrush(ColorConstants.defaultColor);
                PathBuilder path = new PathBuilder((byte) 3);
                // Traces a plus sign starting at (19,13): left to (13,13), down to (13,19), left
                // to (11,19), up to (11,13), left to (5,13), then round the remaining arms to
                // (19,11) and back down to the start. Each arm is 2 units wide, and the cross
                // spans 5 to 19 on both axes.
                path.moveTo(19.0f, 13.0f);
                path.horizontalLineToRelative(-6.0f);
                path.verticalLineToRelative(6.0f);
                path.horizontalLineToRelative(-2.0f);
                path.verticalLineToRelative(-6.0f);
                path.horizontalLineTo(5.0f);
                path.verticalLineToRelative(-2.0f);
                path.horizontalLineToRelative(6.0f);
                path.verticalLineTo(5.0f);
                path.horizontalLineToRelative(2.0f);
                path.verticalLineToRelative(6.0f);
                path.horizontalLineToRelative(6.0f);
                path.verticalLineToRelative(2.0f);
                path.close();
                ImageVectorBuilder.addPath(builder, path.nodes, brush);
                addIcon = builder.build();
                IconCache.filledAdd = addIcon;
            }
            IconComposables.icon(null, addIcon, 0L, null, 48, composerImpl, 12);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final BinaryFunction getLambda$_1336499367$design() {
        return spacerLambda;
    }

    private static BinaryFunction spacerLambda = new ContentLambda(-1336499367, false, new LambdaFactory((byte) 17));

    private static final Unit spacerContent(Composer composer, int flags) {
        // As with the plus icon, only flags with bit 2 set and bit 1 clear skip the content.
        boolean shouldRun = (flags & 3) != 2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(flags & 1, shouldRun)) {
            // The vector comes from IconVectors.iconVector() rather than from a path built here.
            // The modifier is Modifiers.empty passed through Motion.withFactor with factor 0.0f.
            IconComposables.icon(null, IconVectors.iconVector(), 0L, Motion.withFactor(Modifiers.empty, 0.0f), 432, composerImpl, 8);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function3 getLambda$_148941423$design() {
        return accentDynamicRowLambda;
    }

    /**
     * These entry points only forward to the private bodies, so code outside the class can invoke
     * them; each returns Unit.INSTANCE.
     */
    public static Unit composeCollapseAllButton(RowContentScope scope, Composer composer, int flags) {
        return collapseAllButtonContent(scope, composer, flags);
    }

    public static Unit composeAddIcon(Composer composer, int flags) {
        return addIconContent(composer, flags);
    }

    public static Unit composeSpacer(Composer composer, int flags) {
        return spacerContent(composer, flags);
    }

    public static Unit composeAccentDynamicRow(RowPosition rowPosition, Composer composer, int flags) {
        return accentDynamicRowContent(rowPosition, composer, flags);
    }
}
