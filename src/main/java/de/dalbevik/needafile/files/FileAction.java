/*
 * Describes each file action as a label resource, a short label and a vector icon, and sorts some
 * of the actions into three titled card groups for a sheet. The label comes from the constructor
 * argument, and getShortLabel swaps it for one constant only. getVector either takes the icon from
 * its holder class or builds the icon once and keeps it in a static field for later calls. The
 * entry list and the card groups are built during class initialisation, after all constants exist,
 * and every caller shares them.
 */
package de.dalbevik.needafile.files;

import de.dalbevik.needafile.R;

import java.util.List;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import kotlin.Pair;

import unnamed.ArchiveInfoIcons;
import unnamed.ColorDefaults;
import unnamed.CompressIcons;
import unnamed.CopyIcons;
import unnamed.CopyPathIcons;
import unnamed.CreateShortcutIcons;
import unnamed.DefaultConstructorMarker;
import unnamed.DeleteIcons;
import unnamed.EnumEntryFactory;
import unnamed.EnumEntryList;
import unnamed.ExtractIcons;
import unnamed.HideIcons;
import unnamed.IconBuilder;
import unnamed.IconDefaults;
import unnamed.ListFactory;
import unnamed.MoveIcons;
import unnamed.NumberUtils;
import unnamed.OpenAsIcons;
import unnamed.OpenWithIcons;
import unnamed.PathFactory;
import unnamed.PathStarts;
import unnamed.RenameIcons;
import unnamed.SelectAllIcons;
import unnamed.SelectIcons;
import unnamed.SetAsIcons;
import unnamed.ShareIcons;
import unnamed.SolidBrush;
import unnamed.StringResources;
import unnamed.UnhideIcons;
import unnamed.Unreachable;

/**
 * The actions available on a file: a label, a short label and a vector icon.
 */
public enum FileAction {
    COPY(R.string.copy),
    CUT(R.string.cut),
    RENAME(R.string.rename),
    SHARE(R.string.share),
    DELETE(R.string.delete),
    OPEN_WITH(R.string.open_with),
    OPEN_AS(R.string.open_as),
    MOVE_TO(R.string.move_to),
    COPY_TO(R.string.copy_to),
    COMPRESS(R.string.compress),
    DECOMPRESS(R.string.decompress),
    EXTRACT_TO(R.string.extract_to),
    ARCHIVE_INFO(R.string.archive_details),
    HIDE(R.string.hide),
    UNHIDE(R.string.unhide),
    CREATE_SHORTCUT(R.string.create_shortcut),
    SET_AS(R.string.set_as),
    COPY_PATH(R.string.copy_path),
    PROPERTIES(R.string.properties),
    SELECT(R.string.select_item),
    SELECT_ALL(R.string.select_all);

    /**
     * Built from values(), so the entry list follows declaration order; reordering the constants
     * reorders it too.
     */
    private static final EnumEntryList ENTRIES = EnumEntryFactory.entriesOf( values() );

    /**
     * The one shared instance through which callers reach the card groups, created with a null
     * marker.
     */
    public static final Companion Companion = new Companion( null );

    /**
     * The action groups of the sheet: open, place and manage.
     */
    public static final List<Pair<Integer, List<FileAction>>> CARD_GROUPS = ListFactory.listOf( new Pair[] {
        new Pair<>(
            R.string.card_group_open,
            ListFactory.listOf( new FileAction[] { OPEN_WITH, OPEN_AS, SHARE, SET_AS } )
        ),
        new Pair<>(
            R.string.card_group_place,
            ListFactory.listOf( new FileAction[] { COPY_TO, MOVE_TO, COMPRESS, DECOMPRESS, EXTRACT_TO } )
        ),
        new Pair<>(
            R.string.card_group_manage,
            ListFactory.listOf( new FileAction[] { CREATE_SHORTCUT, HIDE, UNHIDE, COPY_PATH, ARCHIVE_INFO, PROPERTIES } )
        )
    } );

    /**
     * The string resource passed to the constructor; getLabel returns it unchanged and
     * getShortLabel falls back to it.
     */
    private final int label;

    FileAction( int label ) { this.label = label; }

    public static EnumEntryList getEntries() { return ENTRIES; }

    public int getLabel() { return label; }

    /** The label, trimmed to what fits on the cells. */
    public int getShortLabel() {
        // Only COPY_PATH has its own short resource; for every other action, e.g. SHARE,
        // getShortLabel returns the same id as getLabel.
        if (this == COPY_PATH) return R.string.copy_path_short;
        return label;
    }

    /** This action's vector glyph. */
    public ImageVector getVector() {
        // The cases cover all 21 constants. Most return an icon from a holder class, DECOMPRESS
        // and EXTRACT_TO share one icon, and CUT and CREATE_SHORTCUT are built here.
        return switch ( this ) {
            case COPY -> CopyIcons.getCopy();
            case CUT -> {
                // Built once, then cached.
                ImageVector cached = NumberUtils.cutIcon;
                // A non-null field means an earlier call already built the icon, so the path code
                // below runs only on a call that finds the field empty.
                if ( cached != null ) yield cached;
                IconBuilder builder = new IconBuilder( "Outlined.ContentCut", 24f, 24f, 24f, 24f, 0L, 0, false, 96 );
                int fillType = IconDefaults.defaultFillType;
                SolidBrush fill = new SolidBrush( ColorDefaults.defaultColor );
                // First subpath: the outer outline, started at (9.64, 7.64) and brought back to
                // that point before close.
                PathBuilder path = PathFactory.moveTo( 9.64f, 7.64f );
                // Relative curves are offset from the current point, so this one ends at (9.64 +
                // 0.36, 7.64 - 1.64) = (10, 6).
                path.curveToRelative( 0.23f, -0.5f, 0.36f, -1.05f, 0.36f, -1.64f );
                path.curveToRelative( 0f, -2.21f, -1.79f, -4f, -4f, -4f );
                // A reflective curve mirrors the previous control point, so only the second
                // control point and the end point are passed.
                path.reflectiveCurveTo( 2f, 3.79f, 2f, 6f );
                path.reflectiveCurveToRelative( 1.79f, 4f, 4f, 4f );
                path.curveToRelative( 0.59f, 0f, 1.14f, -0.13f, 1.64f, -0.36f );
                path.lineTo( 10f, 12f );
                path.lineToRelative( -2.36f, 2.36f );
                path.curveTo( 7.14f, 14.13f, 6.59f, 14f, 6f, 14f );
                path.curveToRelative( -2.21f, 0f, -4f, 1.79f, -4f, 4f );
                path.reflectiveCurveToRelative( 1.79f, 4f, 4f, 4f );
                path.reflectiveCurveToRelative( 4f, -1.79f, 4f, -4f );
                path.curveToRelative( 0f, -0.59f, -0.13f, -1.14f, -0.36f, -1.64f );
                path.lineTo( 12f, 14f );
                path.lineToRelative( 7f, 7f );
                path.horizontalLineToRelative( 3f );
                path.verticalLineToRelative( -1f );
                path.lineTo( 9.64f, 7.64f );
                path.close();
                // A closed loop of four curves through (6, 8), (4, 6), (6, 4) and (8, 6), which is
                // a ring of radius 2 around (6, 6).
                path.moveTo( 6f, 8f );
                path.curveToRelative( -1.1f, 0f, -2f, -0.89f, -2f, -2f );
                path.reflectiveCurveToRelative( 0.9f, -2f, 2f, -2f );
                path.reflectiveCurveToRelative( 2f, 0.89f, 2f, 2f );
                path.reflectiveCurveToRelative( -0.9f, 2f, -2f, 2f );
                path.close();
                // The same loop moved down by 12, around (6, 18).
                path.moveTo( 6f, 20f );
                path.curveToRelative( -1.1f, 0f, -2f, -0.89f, -2f, -2f );
                path.reflectiveCurveToRelative( 0.9f, -2f, 2f, -2f );
                path.reflectiveCurveToRelative( 2f, 0.89f, 2f, 2f );
                path.reflectiveCurveToRelative( -0.9f, 2f, -2f, 2f );
                path.close();
                // The same loop shape with radius 0.5, around (12, 12).
                path.moveTo( 12f, 12.5f );
                path.curveToRelative( -0.28f, 0f, -0.5f, -0.22f, -0.5f, -0.5f );
                path.reflectiveCurveToRelative( 0.22f, -0.5f, 0.5f, -0.5f );
                path.reflectiveCurveToRelative( 0.5f, 0.22f, 0.5f, 0.5f );
                path.reflectiveCurveToRelative( -0.22f, 0.5f, -0.5f, 0.5f );
                path.close();
                // Last subpath, made only of straight segments starting from (19, 3).
                path.moveTo( 19f, 3f );
                path.lineToRelative( -6f, 6f );
                path.lineToRelative( 2f, 2f );
                path.lineToRelative( 7f, -7f );
                path.lineTo( 22f, 3f );
                path.horizontalLineToRelative( -3f );
                path.close();
                // All subpaths go in as one node list with one fill, so the loops above belong to
                // the same filled path.
                IconBuilder.addPath( builder, path.getNodes(), fill );
                // The assignment stores the built icon in the static field and yields that same
                // instance, so later calls return it through the null check above.
                yield NumberUtils.cutIcon = builder.build();
            }
            case RENAME -> RenameIcons.getRenameIcon();
            case SHARE -> ShareIcons.getShareIcon();
            case DELETE -> DeleteIcons.getDeleteIcon();
            case OPEN_WITH -> OpenWithIcons.getOpenWithIcon();
            case OPEN_AS -> OpenAsIcons.getOpenAsIcon();
            case MOVE_TO -> MoveIcons.getMoveIcon();
            case COPY_TO -> StringResources.copyToIcon();
            case COMPRESS -> CompressIcons.getCompressIcon();
            // Both actions get the same icon, so only their labels tell them apart.
            case DECOMPRESS, EXTRACT_TO -> ExtractIcons.getExtractIcon();
            case ARCHIVE_INFO -> ArchiveInfoIcons.getArchiveInfoIcon();
            case HIDE -> HideIcons.getHideIcon();
            case UNHIDE -> UnhideIcons.getUnhideIcon();
            case CREATE_SHORTCUT -> {
                // Built once, then cached.
                ImageVector cached = CreateShortcutIcons.createShortcutIcon;
                // The same build-once pattern as for CUT, with its own static field.
                if ( cached != null ) yield cached;
                IconBuilder builder = new IconBuilder( "Outlined.AddToHomeScreen", 24f, 24f, 24f, 24f, 0L, 0, false, 96 );
                int fillType = IconDefaults.defaultFillType;
                SolidBrush fill = new SolidBrush( ColorDefaults.defaultColor );
                // The outline starts from the two points given together, then runs through
                // relative and absolute segments until it closes.
                PathBuilder path = PathStarts.moveAndLineTo( 18f, 1.01f, 8f, 1f );
                path.curveToRelative( -1.1f, 0f, -2f, 0.9f, -2f, 2f );
                path.verticalLineToRelative( 3f );
                path.horizontalLineToRelative( 2f );
                path.verticalLineTo( 5f );
                path.horizontalLineToRelative( 10f );
                path.verticalLineToRelative( 14f );
                path.horizontalLineTo( 8f );
                path.verticalLineToRelative( -1f );
                path.horizontalLineTo( 6f );
                path.verticalLineToRelative( 3f );
                path.curveToRelative( 0f, 1.1f, 0.9f, 2f, 2f, 2f );
                path.horizontalLineToRelative( 10f );
                path.curveToRelative( 1.1f, 0f, 2f, -0.9f, 2f, -2f );
                path.verticalLineTo( 3f );
                path.curveToRelative( 0f, -1.1f, -0.9f, -1.99f, -2f, -1.99f );
                path.close();
                // Second subpath: straight segments only, closed back at (10, 15).
                path.moveTo( 10f, 15f );
                path.horizontalLineToRelative( 2f );
                path.verticalLineTo( 8f );
                path.horizontalLineTo( 5f );
                path.verticalLineToRelative( 2f );
                path.horizontalLineToRelative( 3.59f );
                path.lineTo( 3f, 15.59f );
                path.lineTo( 4.41f, 17f );
                path.lineTo( 10f, 11.41f );
                path.verticalLineTo( 15f );
                path.close();
                IconBuilder.addPath( builder, path.getNodes(), fill );
                // Stores and yields the built icon, as for CUT.
                yield CreateShortcutIcons.createShortcutIcon = builder.build();
            }
            case SET_AS -> SetAsIcons.getSetAsIcon();
            case COPY_PATH -> CopyPathIcons.getCopyPathIcon();
            case PROPERTIES -> StringResources.propertiesIcon();
            case SELECT -> SelectIcons.getSelectIcon();
            case SELECT_ALL -> SelectAllIcons.getSelectAllIcon();
            // Each declared constant has its own case above, so none of them reaches this branch;
            // the yield only completes the switch expression.
            default -> {
                Unreachable.fail();
                yield null;
            }
        };
    }

    public static final class Companion {
        /**
         * The marker plays no part; the call just delegates to the private constructor.
         */
        public Companion( DefaultConstructorMarker marker ) {
            this();
        }

        /**
         * Returns the same shared list on every call. The groups are open (OPEN_WITH, OPEN_AS,
         * SHARE, SET_AS), place (COPY_TO to EXTRACT_TO) and manage (CREATE_SHORTCUT to
         * PROPERTIES). COPY, CUT, RENAME, DELETE, SELECT and SELECT_ALL are in no group.
         */
        public final List<Pair<Integer, List<FileAction>>> getCARD_GROUPS() {
            return FileAction.CARD_GROUPS;
        }

        private Companion() { }
    }
}
