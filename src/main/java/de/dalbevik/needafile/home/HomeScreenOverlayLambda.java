/*
 * Packages the home screen's listing state and file-action callbacks into an s92, a four-argument
 * function, and forwards them to HomeScreenKt.homeScreenOverlay on each invoke. The constructor
 * stores thirty-seven values unchanged, and invoke adds an r50, an ij2, a composer and a changed
 * flag. The lists are held as plain references, so changes made elsewhere to the same lists show
 * on the next invoke. LastServer, LastCategory and LastInfo are mutable boxes, so code that holds
 * the same boxes can change what homeScreenOverlay reads without rebuilding this object.
 */
package de.dalbevik.needafile.home;

import de.dalbevik.design.components.PillScrollBehavior;
import de.dalbevik.design.components.SearchState;
import de.dalbevik.needafile.files.FileBrowserModel;
import de.dalbevik.needafile.files.FileOperations;
import de.dalbevik.needafile.pick.PickRequest;
import de.dalbevik.needafile.servers.ServerEditorRequest;

import java.util.List;

import unnamed.c41;
import unnamed.e61;
import unnamed.fp3;
import unnamed.ij2;
import unnamed.jo0;
import unnamed.jq3;
import unnamed.mu0;
import unnamed.r50;
import unnamed.s92;
import unnamed.y64;

// Captures the home screen state and forwards it to HomeScreenKt when invoked.
public final class HomeScreenOverlayLambda implements s92 {
    public final PickRequest pickRequest;
    public final FileBrowserModel browserModel;
    public final HomeActivity activity;
    public final PillScrollBehavior scrollBehavior;
    public final boolean isPicking;
    public final ServerEditorRequest editorRequest;
    public final FileOperations fileOperations;
    public final boolean isSelecting;
    /**
     * The lists use raw List types, so their element types are not checked here; a wrong element
     * only fails where homeScreenOverlay reads it.
     */
    public final List entries;
    public final boolean isLoading;
    /**
     * progress is a primitive final float, so it stays fixed for the life of the instance; a new
     * value needs a new HomeScreenOverlayLambda.
     */
    public final float progress;
    public final y64 listState;
    public final HomePage page;
    public final jq3 onSearch;
    public final jq3 onSortChange;
    public final SearchState searchState;
    public final List selectedItems;
    public final String query;
    public final boolean isEditing;
    public final boolean isRefreshing;
    public final List breadcrumbs;
    public final mu0 colors;
    /**
     * The three Last fields are final references to mutable boxes: the box itself cannot be
     * swapped, but its contents can change between invokes.
     */
    public final LastServer lastServer;
    public final LastCategory lastCategory;
    public final LastInfo lastInfo;
    public final jq3 onRename;
    public final jq3 onDelete;
    public final jq3 onCopy;
    public final jq3 onMove;
    public final jq3 onShare;
    public final jq3 onOpenDetails;
    public final jq3 onRefresh;
    public final List pendingItems;
    public final fp3 dialogState;
    public final e61 sheetState;
    public final jq3 onNavigateUp;
    public final jq3 onUpload;

    /**
     * listState arrives as c41 and is stored as y64. The booleans and progress are copied as
     * values; everything else is kept by reference.
     */
    public HomeScreenOverlayLambda(PickRequest pickRequest, FileBrowserModel browserModel, HomeActivity activity, PillScrollBehavior scrollBehavior, boolean isPicking, ServerEditorRequest editorRequest, FileOperations fileOperations, boolean isSelecting, List entries, boolean isLoading, float progress, c41 listState, HomePage page, jq3 onSearch, jq3 onSortChange, SearchState searchState, List selectedItems, String query, boolean isEditing, boolean isRefreshing, List breadcrumbs, mu0 colors, LastServer lastServer, LastCategory lastCategory, LastInfo lastInfo, jq3 onRename, jq3 onDelete, jq3 onCopy, jq3 onMove, jq3 onShare, jq3 onOpenDetails, jq3 onRefresh, List pendingItems, fp3 dialogState, e61 sheetState, jq3 onNavigateUp, jq3 onUpload) {
        this.pickRequest = pickRequest;
        this.browserModel = browserModel;
        this.activity = activity;
        this.scrollBehavior = scrollBehavior;
        this.isPicking = isPicking;
        this.editorRequest = editorRequest;
        this.fileOperations = fileOperations;
        this.isSelecting = isSelecting;
        this.entries = entries;
        this.isLoading = isLoading;
        this.progress = progress;
        this.listState = listState;
        this.page = page;
        this.onSearch = onSearch;
        this.onSortChange = onSortChange;
        this.searchState = searchState;
        this.selectedItems = selectedItems;
        this.query = query;
        this.isEditing = isEditing;
        this.isRefreshing = isRefreshing;
        this.breadcrumbs = breadcrumbs;
        this.colors = colors;
        this.lastServer = lastServer;
        this.lastCategory = lastCategory;
        this.lastInfo = lastInfo;
        this.onRename = onRename;
        this.onDelete = onDelete;
        this.onCopy = onCopy;
        this.onMove = onMove;
        this.onShare = onShare;
        this.onOpenDetails = onOpenDetails;
        this.onRefresh = onRefresh;
        this.pendingItems = pendingItems;
        this.dialogState = dialogState;
        this.sheetState = sheetState;
        this.onNavigateUp = onNavigateUp;
        this.onUpload = onUpload;
    }

    @Override
    public final Object invoke(Object first, Object second, Object composer, Object changed) {
        // A wrong type throws ClassCastException and a null changed throws NullPointerException on
        // unboxing, both before homeScreenOverlay runs.
        r50 animatedVisibility = (r50) first;
        ij2 lazyColumn = (ij2) second;
        jo0 composerValue = (jo0) composer;
        int changedValue = (Integer) changed;
        // Order matters here: the thirty-seven fields in constructor order, then first, second,
        // composer and changed. Swapping two jq3 callbacks such as onCopy and onMove would compile
        // but wire the wrong action.
        return HomeScreenKt.homeScreenOverlay(this.pickRequest, this.browserModel, this.activity, this.scrollBehavior, this.isPicking, this.editorRequest, this.fileOperations, this.isSelecting, this.entries, this.isLoading, this.progress, this.listState, this.page, this.onSearch, this.onSortChange, this.searchState, this.selectedItems, this.query, this.isEditing, this.isRefreshing, this.breadcrumbs, this.colors, this.lastServer, this.lastCategory, this.lastInfo, this.onRename, this.onDelete, this.onCopy, this.onMove, this.onShare, this.onOpenDetails, this.onRefresh, this.pendingItems, this.dialogState, this.sheetState, this.onNavigateUp, this.onUpload, animatedVisibility, lazyColumn, composerValue, changedValue);
    }
}
