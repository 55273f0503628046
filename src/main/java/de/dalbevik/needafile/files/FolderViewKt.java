/*
 * Works out how a folder is shown. folderView reads the folder's own view type, zoom and grouping
 * from Config when it has custom ones and the general ones otherwise, then clamps the zoom to the
 * levels the type offers; saveFolderView writes a view back along the same split. gridColumns
 * turns a type, a zoom and a width into a column count, and isMediaFolder tells whether most files
 * are images or videos. View types are plain ints: 1 grid, 2 list, 3 details, 4 gallery.
 */
package de.dalbevik.needafile.files;

import de.dalbevik.needafile.R;
import de.dalbevik.needafile.core.FileEntry;
import de.dalbevik.needafile.core.PathsKt;
import de.dalbevik.needafile.settings.Config;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.EditUtils;
import unnamed.ListFactory;
import unnamed.NumberUtils;

/**
 * The view of a folder: a view type (list, details, grid, gallery), a zoom and a grouping,
 * stored either for the folder itself or as the general setting.
 */
public final class FolderViewKt {

/** Minimum number of files for a folder to count as a media folder. */
private static final int AUTO_GALLERY_MIN_FILES = 4;
/** Below this width the fixed column counts apply; from it on, the cell width decides. */
private static final float NARROW_WIDTH_DP = 600f;
// Grid: column counts on narrow screens and cell widths on wide ones, per zoom level.
private static final int GRID_COLUMNS_NARROW[] = { 6, 5, 4, 3, 2 };
/**
 * Indexed by zoom level, like GRID_COLUMNS_NARROW; on wide screens gridColumns divides the width
 * by these values.
 */
private static final float GRID_CELL_DP[] = { 70f, 85f, 105f, 140f, 200f };
// Gallery: column counts on narrow screens and cell widths on wide ones, per zoom level.
private static final int GALLERY_COLUMNS_NARROW[] = { 4, 3, 2, 1 };
/**
 * Four entries, matching GALLERY_COLUMNS_NARROW, so the gallery has four zoom levels.
 */
private static final float GALLERY_CELL_DP[] = { 100f, 140f, 200f, 300f };
/**
 * The zoom level count for every type without its own tables, list and details included.
 */
private static final int ZOOM_LEVELS_ROWS = 3;

/** The supported view types: list, details, grid, gallery. */
private static final List< Integer > VIEW_TYPES = ListFactory.listOf( new Integer[] { 2, 3, 1, 4 } );

public static final List< Integer > getVIEW_TYPES() {
    return VIEW_TYPES;
}

/** The label of a view type. */
public static final int viewTypeLabel( int viewType ) {
    // Any value other than 1, 3 or 4, including 2 and unknown ones, gets the list label.
    return switch ( viewType ) {
        case 1  -> R.string.view_grid;
        case 3  -> R.string.view_details;
        case 4  -> R.string.view_gallery;
        default -> R.string.view_list;
    };
}

/** How many zoom levels a view type has. */
public static final int zoomLevels( int viewType ) {
    // The grid has 5 levels, the gallery 4, anything else 3; callers clamp zoom to this count
    // minus one.
    return switch ( viewType ) {
        case 1  -> GRID_COLUMNS_NARROW.length;
        case 4  -> GALLERY_COLUMNS_NARROW.length;
        default -> ZOOM_LEVELS_ROWS;
    };
}

/** The view of a folder: its own settings if it has them, otherwise the general ones. */
public static final FolderView folderView( Config config, String location ) {
    boolean custom = config.hasCustomViewType( location );
    Integer  stored = config.getFolderViewType( location );
    // Unknown stored types fall back to the details view.
    int viewType = VIEW_TYPES.contains( stored.intValue() ) ? stored : 3;
    // Taken from the corrected type, so a fallback to details gets ZOOM_NORMAL.
    int defaultZoom = defaultZoom( viewType );
    int zoom =
        custom
            ? config.getFolderZoom( location, viewType, defaultZoom )
            : config.getZoom( viewType, defaultZoom );
    int groupBy =
        custom
            ? config.getFolderGroupBy( location )
            : config.getGroupBy();
    // The zoom is clamped to the type's range, e.g. a grid zoom of 7 becomes 4 and a negative one
    // becomes 0. The group id goes through GroupBy.Companion.of, so an unknown id becomes NONE.
    return new FolderView( viewType, EditUtils.coerceIn( zoom, 0, zoomLevels( viewType ) - 1 ), GroupBy.Companion.of( groupBy ), custom );
}

/** The default zoom of a view type: large for the grid, normal otherwise. */
public static final int defaultZoom( int viewType ) {
    // Only the grid starts at ZOOM_LARGE (2); every other type starts at ZOOM_NORMAL (1).
    if ( viewType != 1 ) return ZOOM_NORMAL;
    return ZOOM_LARGE;
}

/** The general zoom of a view type, clamped to its zoom levels. */
public static final int generalZoom( Config config, int viewType ) {
    return EditUtils.coerceIn( config.getZoom( viewType, defaultZoom( viewType ) ), 0, zoomLevels( viewType ) - 1 );
}

/** Stores a folder view, either for the folder itself or as the general setting. */
public static final void saveFolderView( Config config, String location, FolderView view ) {
    // The custom flag picks where the view goes: keys for this location, or the general keys after
    // the folder's own view type is cleared.
    if ( view.isCustom() ) {
        config.saveFolderViewType( location, view.getType() );
        config.saveFolderZoom( location, view.getZoom() );
        config.saveFolderGroupBy( location, view.getGroupBy().getId() );
    } else {
        config.removeFolderViewType( location );
        config.setViewType( view.getType() );
        config.setZoom( view.getType(), view.getZoom() );
        config.setGroupBy( view.getGroupBy().getId() );
    }
}

/**
 * The column count of a grid or gallery for a width in dp. On narrow screens the zoom level picks
 * a fixed count; on wide ones the cell width of the zoom level decides.
 */
public static final int gridColumns( int viewType, int zoom, float widthDp ) {
    // Any type other than gallery (4) uses the grid tables here.
    int columns[] = viewType == 4 ? GALLERY_COLUMNS_NARROW : GRID_COLUMNS_NARROW;
    float cell[] = viewType == 4 ? GALLERY_CELL_DP : GRID_CELL_DP;
    // Clamped against the chosen table, so a zoom of 5 becomes 3 for the gallery and 4 for the
    // grid.
    int zoomClamped = EditUtils.coerceIn( zoom, 0, columns.length - 1 );

    // Below 600 dp the width plays no part: e.g. grid zoom 2 gives 4 columns at any narrow width.
    if ( widthDp < NARROW_WIDTH_DP ) return columns[ zoomClamped ];

    // Wide side: each zoom level has at least one column fewer than the one before, but never less than one.
    int count = Integer.MAX_VALUE;
    // Walks every level up to the chosen one so each count is capped by the one before. Grid at
    // 700 dp, zoom 2: level 0 gives round(10) = 10, level 1 gives min(round(8.24) = 8, 9) = 8, and
    // level 2 gives min(round(6.67) = 7, 7) = 7 columns.
    for ( int level = 0; level <= zoomClamped; level++ ) {
        int fit = Math.min( NumberUtils.roundToInt( widthDp / cell[ level ] ), count - 1 );
        // Once count reaches 1, count - 1 is 0, so the max keeps every later level at 1.
        count = Math.max( 1, fit );
    }
    return count;
}

/**
 * Whether a folder holds at least four files of which more than 70% are images or videos.
 */
public static final boolean isMediaFolder( List< FileEntry > entries ) {
    // Only files count, no directories.
    List< FileEntry > files = new ArrayList<>();
    Iterator< FileEntry > iterator = entries.iterator();
    while ( iterator.hasNext() ) {
        FileEntry entry = iterator.next();
        if ( !entry.isDirectory() ) files.add( entry );
    }
    // Fewer than four files, e.g. three photos, is never a media folder, whatever their share.
    if ( files.size() < AUTO_GALLERY_MIN_FILES ) return false;
    int media = 0;
    for ( FileEntry file : files ) {
        // The counter grows only for paths that the fast image or video check accepts. The
        // negative test catches int overflow of the count and passes it to
        // ListFactory.throwCountOverflow.
        if ( ( PathsKt.isImageFast( file.getPath() ) || PathsKt.isVideoFast( file.getPath() ) ) && ++media < 0 ) {
            ListFactory.throwCountOverflow();
            throw null;
        }
    }

    // Integer form of media / files > 0.7. With 10 files, 8 media gives 80 > 70 and passes, while
    // 7 gives 70 > 70 and fails, so exactly 70% is not enough.
    return media * 10 > files.size() * 7;
}

/** Zoom levels: compact, normal and large. */
public static final int ZOOM_COMPACT = 0;

/**
 * The default zoom for every type but the grid.
 */
public static final int ZOOM_NORMAL = 1;

/**
 * The grid's default zoom.
 */
public static final int ZOOM_LARGE = 2;
}
