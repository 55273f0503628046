/*
 * Builds the labelled icons and text for the image editor's tool controls: rotate left and right,
 * flip horizontal and vertical, resize, width, height, custom colour and undo. Each control is a
 * composable lambda kept in a static field, made by wrapping a body object in a
 * KeyedComposableLambda with a fixed key. The instance getters hand out those same objects, so
 * every caller shares one lambda per tool. The public static invoke methods forward to private
 * bodies that all follow one pattern: test the changed bits, let the composer decide whether to
 * run, then either emit content with a localized label or skip the group. Vector icons drawn in
 * this file are built on first use, stored in static cache fields of other classes and reused on
 * later runs.
 */
package de.dalbevik.needafile.viewer.image.edit;

import de.dalbevik.needafile.R;

import unnamed.ColorDefaults;
import unnamed.ComposableFunction;
import unnamed.KeyedComposableLambda;
import unnamed.ComposeScope;
import unnamed.ContentBody;
import unnamed.ComposerState;
import unnamed.EditorIcons;
import unnamed.EmptyList;
import unnamed.EnumEntriesFactory;
import unnamed.IconComposable;
import unnamed.ListFactory;
import unnamed.ModifierCompanion;
import unnamed.IconPathBuilder;
import unnamed.PathExt;
import unnamed.PathOps;
import unnamed.PathStarter;
import unnamed.RotateRightCache;
import unnamed.SolidBrush;
import unnamed.SpacerComposable;
import unnamed.StringAndMathUtils;
import unnamed.StringList;
import unnamed.StringResources;
import unnamed.TextComposable;
import unnamed.ToolBody;
import unnamed.UndoCache;
import unnamed.UnitValue;
import unnamed.VectorBuilder;
import unnamed.VectorDefaults;

public final class ComposableSingletons$EditorToolsKt {
    public static final ComposableSingletons$EditorToolsKt INSTANCE = new ComposableSingletons$EditorToolsKt();

    /**
     * Each tool field pairs its own integer key with its own body object: rotate left and right
     * use ContentBody with tags 28 and 29, and the other seven use ToolBody with tags 0 to 6 in
     * field order.
     */
    private static ComposableFunction rotateLeftLambda = new KeyedComposableLambda(616024435, false, new ContentBody((byte) 28));

    private static ComposableFunction rotateRightLambda = new KeyedComposableLambda(821168746, false, new ContentBody((byte) 29));

    private static ComposableFunction flipHorizontalLambda = new KeyedComposableLambda(1984749931, false, new ToolBody((byte) 0));

    private static ComposableFunction flipVerticalLambda = new KeyedComposableLambda(-1146636180, false, new ToolBody((byte) 1));

    private static ComposableFunction resizeLambda = new KeyedComposableLambda(16945005, false, new ToolBody((byte) 2));

    private static ComposableFunction widthLambda = new KeyedComposableLambda(158876490, false, new ToolBody((byte) 3));

    private static ComposableFunction heightLambda = new KeyedComposableLambda(-39165581, false, new ToolBody((byte) 4));

    private static ComposableFunction customColorLambda = new KeyedComposableLambda(-695606200, false, new ToolBody((byte) 5));

    private static ComposableFunction undoLambda = new KeyedComposableLambda(-1213405633, false, new ToolBody((byte) 6));

    /**
     * The public invoke methods add no logic; each passes the scope and changed bits straight to
     * the matching private body, e.g. invokeUndo runs undoLambda$lambda$8.
     */
    public static UnitValue invokeUndo(ComposeScope composeScope, int changed) {
        return undoLambda$lambda$8(composeScope, changed);
    }

    public static UnitValue invokeResize(ComposeScope composeScope, int changed) {
        return resizeLambda$lambda$4(composeScope, changed);
    }

    public static UnitValue invokeRotateLeft(ComposeScope composeScope, int changed) {
        return rotateLeftLambda$lambda$0(composeScope, changed);
    }

    public static UnitValue invokeFlipHorizontal(ComposeScope composeScope, int changed) {
        return flipHorizontalLambda$lambda$2(composeScope, changed);
    }

    public static UnitValue invokeWidth(ComposeScope composeScope, int changed) {
        return widthLambda$lambda$5(composeScope, changed);
    }

    public static UnitValue invokeRotateRight(ComposeScope composeScope, int changed) {
        return rotateRightLambda$lambda$1(composeScope, changed);
    }

    public static UnitValue invokeHeight(ComposeScope composeScope, int changed) {
        return heightLambda$lambda$6(composeScope, changed);
    }

    public static UnitValue invokeCustomColor(ComposeScope composeScope, int changed) {
        return customColorLambda$lambda$7(composeScope, changed);
    }

    public static UnitValue invokeFlipVertical(ComposeScope composeScope, int changed) {
        return flipVerticalLambda$lambda$3(composeScope, changed);
    }

    /**
     * Getters return the static field itself rather than building a lambda, so repeated reads give
     * the identical object.
     */
    public final ComposableFunction getLambda$_1146636180$app() {
        return flipVerticalLambda;
    }

    public final ComposableFunction getLambda$_1213405633$app() {
        return undoLambda;
    }

    public final ComposableFunction getLambda$_39165581$app() {
        return heightLambda;
    }

    public final ComposableFunction getLambda$_695606200$app() {
        return customColorLambda;
    }

    public final ComposableFunction getLambda$158876490$app() {
        return widthLambda;
    }

    public final ComposableFunction getLambda$16945005$app() {
        return resizeLambda;
    }

    public final ComposableFunction getLambda$1984749931$app() {
        return flipHorizontalLambda;
    }

    public final ComposableFunction getLambda$616024435$app() {
        return rotateLeftLambda;
    }

    public final ComposableFunction getLambda$821168746$app() {
        return rotateRightLambda;
    }

    /**
     * Rotate-left body, labelled with image_editor_rotate_left. Worked through the mask: changed =
     * 2 gives 2 & 3 = 2, so hasChanges is false and forceBit is 0. changed = 3 gives hasChanges
     * true and forceBit 1. Both values go to shouldExecute, whose answer alone picks between
     * drawing and skipToGroupEnd.
     */
    private static final UnitValue rotateLeftLambda$lambda$0(ComposeScope composeScope, int changed) {
        // Content is emitted unless the composer decides the group can be skipped.
        boolean hasChanges = (changed & 3) != 2;
        // forceBit keeps only bit 0 of changed, so any odd value passes 1 to shouldExecute
        // whatever the other bits are.
        int forceBit = changed & 1;
        ComposerState composer = (ComposerState) composeScope;
        if (composer.shouldExecute(forceBit, hasChanges)) {
            // The vector icon is built once and cached.
            StringList stringList = EnumEntriesFactory.rotateLeftCache;
            // A null field means no icon has been built yet; once it is stored, every later call
            // takes the cached list and skips all path work.
            if (stringList == null) {
                // The 24 by 24 size and viewport match the coordinate range of the path points
                // below; the boolean is true for the three icons named AutoMirrored here and false
                // only for Colorize.
                VectorBuilder vectorBuilder = new VectorBuilder("AutoMirrored.Outlined.RotateLeft", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                int defaultFillType = VectorDefaults.defaultFillType;
                SolidBrush solidBrush = new SolidBrush(ColorDefaults.iconColor);
                // Tracing the first subpath: curveTo ends at (4.07, 11.0) and
                // relativeHorizontalTo(2.02) moves right to (6.09, 11.0). Relative calls are
                // measured from the current point, so reordering them shifts every later point.
                IconPathBuilder path = PathStarter.begin(7.11f, 8.53f, 5.7f, 7.11f);
                path.curveTo(4.8f, 8.27f, 4.24f, 9.61f, 4.07f, 11.0f);
                path.relativeHorizontalTo(2.02f);
                path.relativeCurveTo(0.14f, -0.87f, 0.49f, -1.72f, 1.02f, -2.47f);
                PathOps.arcTo(path, 6.09f, 13.0f, 4.07f, 13.0f);
                path.relativeCurveTo(0.17f, 1.39f, 0.72f, 2.73f, 1.62f, 3.89f);
                path.relativeLineTo(1.41f, -1.42f);
                path.relativeCurveTo(-0.52f, -0.75f, -0.87f, -1.59f, -1.01f, -2.47f);
                path.close();
                // moveTo after close starts a separate subpath, so no edge joins it to the
                // previous shape.
                path.moveTo(7.1f, 18.32f);
                path.relativeCurveTo(1.16f, 0.9f, 2.51f, 1.44f, 3.9f, 1.61f);
                path.lineTo(11.0f, 17.9f);
                path.relativeCurveTo(-0.87f, -0.15f, -1.71f, -0.49f, -2.46f, -1.03f);
                path.lineTo(7.1f, 18.32f);
                path.close();
                // Third subpath, traced: from (13, 4.07) up to (13, 1), across to (8.45, 5.55),
                // down to (13, 10), then up to (13, 6.09) before the curves.
                path.moveTo(13.0f, 4.07f);
                path.lineTo(13.0f, 1.0f);
                path.lineTo(8.45f, 5.55f);
                path.lineTo(13.0f, 10.0f);
                path.lineTo(13.0f, 6.09f);
                path.relativeCurveTo(2.84f, 0.48f, 5.0f, 2.94f, 5.0f, 5.91f);
                path.relativeReflectiveCurveTo(-2.16f, 5.43f, -5.0f, 5.91f);
                path.relativeVerticalTo(2.02f);
                path.relativeCurveTo(3.95f, -0.49f, 7.0f, -3.85f, 7.0f, -7.93f);
                path.relativeReflectiveCurveTo(-3.05f, -7.44f, -7.0f, -7.93f);
                path.close();
                // All subpaths go into one node list with one solid brush in
                // ColorDefaults.iconColor, so the whole icon is filled in a single colour.
                VectorBuilder.addPath(vectorBuilder, path.nodes, solidBrush);
                // build runs before the store, so the cache field only ever receives a finished
                // icon.
                stringList = vectorBuilder.build();
                EnumEntriesFactory.rotateLeftCache = stringList;
            }
            // The label is fetched through the composer on every run, while the icon comes from
            // the cache; the modifier argument is null here.
            IconComposable.show(StringResources.get(composer, R.string.image_editor_rotate_left), stringList, 0L, null, 0, composer, 12);
        } else {
            composer.skipToGroupEnd();
        }
        // Both branches return UnitValue.VALUE, so callers get the same result whether content was
        // emitted or skipped.
        return UnitValue.VALUE;
    }

    /**
     * Rotate-right body: same flow as rotate left, but it caches in RotateRightCache.icon. Its
     * path has four closed subpaths: the arrow with its arc, then three short segments starting at
     * (19.93, 11), (13, 17.9) and (16.89, 15.48).
     */
    private static final UnitValue rotateRightLambda$lambda$1(ComposeScope composeScope, int changed) {
        boolean hasChanges = (changed & 3) != 2;
        int forceBit = changed & 1;
        ComposerState composer = (ComposerState) composeScope;
        if (composer.shouldExecute(forceBit, hasChanges)) {
            StringList stringList = RotateRightCache.icon;
            if (stringList == null) {
                VectorBuilder vectorBuilder = new VectorBuilder("AutoMirrored.Outlined.RotateRight", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                int defaultFillType = VectorDefaults.defaultFillType;
                SolidBrush solidBrush = new SolidBrush(ColorDefaults.iconColor);
                // This path starts from a plain IconPathBuilder and an explicit moveTo(15.55,
                // 5.55) instead of a starter helper. The first segment runs to (11, 1), and
                // relativeVerticalTo(3.07) brings it to (11, 4.07).
                IconPathBuilder pathBuilder = new IconPathBuilder((byte) 3);
                pathBuilder.moveTo(15.55f, 5.55f);
                pathBuilder.lineTo(11.0f, 1.0f);
                pathBuilder.relativeVerticalTo(3.07f);
                pathBuilder.curveTo(7.06f, 4.56f, 4.0f, 7.92f, 4.0f, 12.0f);
                pathBuilder.relativeReflectiveCurveTo(3.05f, 7.44f, 7.0f, 7.93f);
                pathBuilder.relativeVerticalTo(-2.02f);
                pathBuilder.relativeCurveTo(-2.84f, -0.48f, -5.0f, -2.94f, -5.0f, -5.91f);
                pathBuilder.relativeReflectiveCurveTo(2.16f, -5.43f, 5.0f, -5.91f);
                pathBuilder.lineTo(11.0f, 10.0f);
                pathBuilder.relativeLineTo(4.55f, -4.45f);
                pathBuilder.close();
                pathBuilder.moveTo(19.93f, 11.0f);
                pathBuilder.relativeCurveTo(-0.17f, -1.39f, -0.72f, -2.73f, -1.62f, -3.89f);
                pathBuilder.relativeLineTo(-1.42f, 1.42f);
                pathBuilder.relativeCurveTo(0.54f, 0.75f, 0.88f, 1.6f, 1.02f, 2.47f);
                pathBuilder.relativeHorizontalTo(2.02f);
                pathBuilder.close();
                pathBuilder.moveTo(13.0f, 17.9f);
                pathBuilder.relativeVerticalTo(2.02f);
                pathBuilder.relativeCurveTo(1.39f, -0.17f, 2.74f, -0.71f, 3.9f, -1.61f);
                pathBuilder.relativeLineTo(-1.44f, -1.44f);
                pathBuilder.relativeCurveTo(-0.75f, 0.54f, -1.59f, 0.89f, -2.46f, 1.03f);
                pathBuilder.close();
                pathBuilder.moveTo(16.89f, 15.48f);
                pathBuilder.relativeLineTo(1.42f, 1.41f);
                pathBuilder.relativeCurveTo(0.9f, -1.16f, 1.45f, -2.5f, 1.62f, -3.89f);
                pathBuilder.relativeHorizontalTo(-2.02f);
                pathBuilder.relativeCurveTo(-0.14f, 0.87f, -0.48f, 1.72f, -1.02f, 2.48f);
                pathBuilder.close();
                VectorBuilder.addPath(vectorBuilder, pathBuilder.nodes, solidBrush);
                stringList = vectorBuilder.build();
                RotateRightCache.icon = stringList;
            }
            IconComposable.show(StringResources.get(composer, R.string.image_editor_rotate_right), stringList, 0L, null, 0, composer, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.VALUE;
    }

    /**
     * Flip-horizontal body: the icon comes from ListFactory.flipIcon() each time the body runs;
     * this method does no cache check of its own.
     */
    private static final UnitValue flipHorizontalLambda$lambda$2(ComposeScope composeScope, int changed) {
        boolean hasChanges = (changed & 3) != 2;
        int forceBit = changed & 1;
        ComposerState composer = (ComposerState) composeScope;
        if (composer.shouldExecute(forceBit, hasChanges)) {
            StringList icon = ListFactory.flipIcon();
            IconComposable.show(StringResources.get(composer, R.string.image_editor_flip_horizontal), icon, 0L, null, 0, composer, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.VALUE;
    }

    private static final UnitValue flipVerticalLambda$lambda$3(ComposeScope composeScope, int changed) {
        boolean hasChanges = (changed & 3) != 2;
        int forceBit = changed & 1;
        ComposerState composer = (ComposerState) composeScope;
        if (composer.shouldExecute(forceBit, hasChanges)) {
            StringList icon = ListFactory.flipIcon();
            // Flip vertical reuses the same flip icon and turns it 90 degrees through a rotate
            // modifier built on the empty modifier, so the two flip controls differ only in label
            // and rotation. The last argument is 8 here, where the other icon calls pass 12.
            IconComposable.show(StringResources.get(composer, R.string.image_editor_flip_vertical), icon, 0L, SpacerComposable.rotate(ModifierCompanion.empty, 90.0f), 0, composer, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.VALUE;
    }

    /**
     * Resize body: its icon comes from EmptyList.resizeIcon() on each run, labelled
     * image_editor_resize.
     */
    private static final UnitValue resizeLambda$lambda$4(ComposeScope composeScope, int changed) {
        boolean hasChanges = (changed & 3) != 2;
        int forceBit = changed & 1;
        ComposerState composer = (ComposerState) composeScope;
        if (composer.shouldExecute(forceBit, hasChanges)) {
            StringList icon = EmptyList.resizeIcon();
            IconComposable.show(StringResources.get(composer, R.string.image_editor_resize), icon, 0L, null, 0, composer, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.VALUE;
    }

    /**
     * Width body: emits only text with the image_editor_width label and no icon; every optional
     * text argument is null or zero.
     */
    private static final UnitValue widthLambda$lambda$5(ComposeScope composeScope, int changed) {
        boolean hasChanges = (changed & 3) != 2;
        int forceBit = changed & 1;
        ComposerState composer = (ComposerState) composeScope;
        if (composer.shouldExecute(forceBit, hasChanges)) {
            TextComposable.show(StringResources.get(composer, R.string.image_editor_width), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.VALUE;
    }

    /**
     * Height body: the same text-only call as width, with the image_editor_height label.
     */
    private static final UnitValue heightLambda$lambda$6(ComposeScope composeScope, int changed) {
        boolean hasChanges = (changed & 3) != 2;
        int forceBit = changed & 1;
        ComposerState composer = (ComposerState) composeScope;
        if (composer.shouldExecute(forceBit, hasChanges)) {
            TextComposable.show(StringResources.get(composer, R.string.image_editor_height), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.VALUE;
    }

    /**
     * Custom-colour body: builds the Colorize icon once into EditorIcons.colorizeCache, then shows
     * it labelled image_editor_custom_color.
     */
    private static final UnitValue customColorLambda$lambda$7(ComposeScope composeScope, int changed) {
        boolean hasChanges = (changed & 3) != 2;
        int forceBit = changed & 1;
        ComposerState composer = (ComposerState) composeScope;
        if (composer.shouldExecute(forceBit, hasChanges)) {
            StringList stringList = EditorIcons.colorizeCache;
            if (stringList == null) {
                VectorBuilder vectorBuilder = new VectorBuilder("Outlined.Colorize", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int defaultFillType = VectorDefaults.defaultFillType;
                SolidBrush solidBrush = new SolidBrush(ColorDefaults.iconColor);
                // The outline is one path in two parts. A four-sided piece is begun by startPath
                // and drawn by three relative lines; then, from moveTo(17.67, 3.0), a longer
                // outline runs via lineTo(3.0, 16.25), verticalTo(21.0) and
                // relativeHorizontalTo(4.75) to (7.75, 21.0).
                IconPathBuilder startPath = PathOps.startPath(17.66f, 5.41f, 0.92f, 0.92f);
                startPath.relativeLineTo(-2.69f, 2.69f);
                startPath.relativeLineTo(-0.92f, -0.92f);
                startPath.relativeLineTo(2.69f, -2.69f);
                startPath.moveTo(17.67f, 3.0f);
                startPath.relativeCurveTo(-0.26f, 0.0f, -0.51f, 0.1f, -0.71f, 0.29f);
                startPath.relativeLineTo(-3.12f, 3.12f);
                startPath.relativeLineTo(-1.93f, -1.91f);
                startPath.relativeLineTo(-1.41f, 1.41f);
                startPath.relativeLineTo(1.42f, 1.42f);
                startPath.lineTo(3.0f, 16.25f);
                startPath.verticalTo(21.0f);
                startPath.relativeHorizontalTo(4.75f);
                startPath.relativeLineTo(8.92f, -8.92f);
                startPath.relativeLineTo(1.42f, 1.42f);
                startPath.relativeLineTo(1.41f, -1.41f);
                startPath.relativeLineTo(-1.92f, -1.92f);
                startPath.relativeLineTo(3.12f, -3.12f);
                startPath.relativeCurveTo(0.4f, -0.4f, 0.4f, -1.03f, 0.01f, -1.42f);
                startPath.relativeLineTo(-2.34f, -2.34f);
                startPath.relativeCurveTo(-0.2f, -0.19f, -0.45f, -0.29f, -0.7f, -0.29f);
                PathOps.arcTo(startPath, 6.92f, 19.0f, 5.0f, 17.08f);
                startPath.relativeLineTo(8.06f, -8.06f);
                PathExt.arcBy(startPath, 1.92f, 1.92f, 6.92f, 19.0f);
                VectorBuilder.addPath(vectorBuilder, startPath.nodes, solidBrush);
                stringList = vectorBuilder.build();
                EditorIcons.colorizeCache = stringList;
            }
            IconComposable.show(StringResources.get(composer, R.string.image_editor_custom_color), stringList, 0L, null, 0, composer, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.VALUE;
    }

    /**
     * Undo body: builds the undo arrow once into UndoCache.icon and shows it labelled
     * image_editor_undo_line.
     */
    private static final UnitValue undoLambda$lambda$8(ComposeScope composeScope, int changed) {
        boolean hasChanges = (changed & 3) != 2;
        int forceBit = changed & 1;
        ComposerState composer = (ComposerState) composeScope;
        if (composer.shouldExecute(forceBit, hasChanges)) {
            StringList stringList = UndoCache.icon;
            if (stringList == null) {
                VectorBuilder vectorBuilder = new VectorBuilder("AutoMirrored.Outlined.Undo", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                int defaultFillType = VectorDefaults.defaultFillType;
                SolidBrush solidBrush = new SolidBrush(ColorDefaults.iconColor);
                // Tracing the single outline from (12.5, 8.0): the first curve ends at (5.6,
                // 10.6), and lineTo reaches (2, 7). It then goes down 9 to (2, 16), right 9 to
                // (11, 16) and diagonally to (7.38, 12.38). Two curves follow, to (12.5, 10.5) and
                // (20.1, 16.0), then a step to (22.47, 15.22). The final curveTo returns to (12.5,
                // 8.0), so close adds no extra edge.
                IconPathBuilder floatPair = StringAndMathUtils.floatPair(12.5f, 8.0f);
                floatPair.relativeCurveTo(-2.65f, 0.0f, -5.05f, 0.99f, -6.9f, 2.6f);
                floatPair.lineTo(2.0f, 7.0f);
                floatPair.relativeVerticalTo(9.0f);
                floatPair.relativeHorizontalTo(9.0f);
                floatPair.relativeLineTo(-3.62f, -3.62f);
                floatPair.relativeCurveTo(1.39f, -1.16f, 3.16f, -1.88f, 5.12f, -1.88f);
                floatPair.relativeCurveTo(3.54f, 0.0f, 6.55f, 2.31f, 7.6f, 5.5f);
                floatPair.relativeLineTo(2.37f, -0.78f);
                floatPair.curveTo(21.08f, 11.03f, 17.15f, 8.0f, 12.5f, 8.0f);
                floatPair.close();
                VectorBuilder.addPath(vectorBuilder, floatPair.nodes, solidBrush);
                stringList = vectorBuilder.build();
                UndoCache.icon = stringList;
            }
            IconComposable.show(StringResources.get(composer, R.string.image_editor_undo_line), stringList, 0L, null, 0, composer, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.VALUE;
    }
}
