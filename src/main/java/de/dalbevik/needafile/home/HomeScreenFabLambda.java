/*
 * Holds the thirty values that HomeScreenKt.homeScreenFab needs, covering server editing, theme,
 * browsing, picking, search and selection. It exposes them as an r92 that takes a v54 scope, a
 * composer and a changed flag. Each invoke casts those three and passes them after the fields, so
 * the call always sees the state captured at construction. Only objects held by reference, such as
 * items and the callbacks, can reflect later changes; the booleans and fraction are copied values
 * that stay fixed.
 */
package de.dalbevik.needafile.home;

import de.dalbevik.design.components.PillScrollBehavior;
import de.dalbevik.design.components.SearchState;
import de.dalbevik.design.theme.ThemeSettings;
import de.dalbevik.needafile.files.BrowserLayout;
import de.dalbevik.needafile.files.FileBrowserModel;
import de.dalbevik.needafile.files.FileOperations;
import de.dalbevik.needafile.pick.PickRequest;
import de.dalbevik.needafile.servers.ServerEditorRequest;
import de.dalbevik.needafile.servers.ServerForm;

import java.util.List;

import unnamed.c41;
import unnamed.fp3;
import unnamed.je1;
import unnamed.jo0;
import unnamed.jq3;
import unnamed.mu0;
import unnamed.r92;
import unnamed.v54;
import unnamed.y64;

// Captures the home screen state and forwards it to HomeScreenKt when invoked.
public final class HomeScreenFabLambda implements r92 {
    public final ServerEditorRequest editorRequest;
    public final ServerForm serverForm;
    public final PillScrollBehavior scrollBehavior;
    public final HomePage page;
    public final ThemeSettings themeSettings;
    public final jq3 onThemeChange;
    public final FileBrowserModel browserModel;
    public final HomeActivity activity;
    /**
     * Declared y64, although the constructor receives it as a c41.
     */
    public final y64 listState;
    public final je1 layoutState;
    public final boolean isLoading;
    public final boolean isPicking;
    public final boolean isSearching;
    public final SearchState searchState;
    public final PickRequest pickRequest;
    public final BrowserLayout layout;
    public final float fraction;
    public final List items;
    public final FileOperations fileOperations;
    public final boolean isSelecting;
    public final jq3 onStart;
    public final mu0 colors;
    public final fp3 dialogState;
    public final jq3 onNavigate;
    public final jq3 onEdit;
    public final jq3 onDelete;
    public final jq3 onSave;
    public final jq3 onCancel;
    public final jq3 onRetry;
    public final jq3 onDismiss;

    /**
     * Parameters come in the same order homeScreenFab receives them. Adding or moving one means
     * changing three places in step: the parameter list, the assignments and the invoke call.
     */
    public HomeScreenFabLambda(ServerEditorRequest editorRequest, ServerForm serverForm, PillScrollBehavior scrollBehavior, HomePage page, ThemeSettings themeSettings, jq3 onThemeChange, FileBrowserModel browserModel, HomeActivity activity, c41 listState, je1 layoutState, boolean isLoading, boolean isPicking, boolean isSearching, SearchState searchState, PickRequest pickRequest, BrowserLayout layout, float fraction, List items, FileOperations fileOperations, boolean isSelecting, jq3 onStart, mu0 colors, fp3 dialogState, jq3 onNavigate, jq3 onEdit, jq3 onDelete, jq3 onSave, jq3 onCancel, jq3 onRetry, jq3 onDismiss) {
        this.editorRequest = editorRequest;
        this.serverForm = serverForm;
        this.scrollBehavior = scrollBehavior;
        this.page = page;
        this.themeSettings = themeSettings;
        this.onThemeChange = onThemeChange;
        this.browserModel = browserModel;
        this.activity = activity;
        this.listState = listState;
        this.layoutState = layoutState;
        this.isLoading = isLoading;
        this.isPicking = isPicking;
        this.isSearching = isSearching;
        this.searchState = searchState;
        this.pickRequest = pickRequest;
        this.layout = layout;
        this.fraction = fraction;
        this.items = items;
        this.fileOperations = fileOperations;
        this.isSelecting = isSelecting;
        this.onStart = onStart;
        this.colors = colors;
        this.dialogState = dialogState;
        this.onNavigate = onNavigate;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onSave = onSave;
        this.onCancel = onCancel;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // A wrong runtime type throws ClassCastException, and a null changed throws
        // NullPointerException when unboxed, before homeScreenFab is reached.
        v54 scopeValue = (v54) scope;
        jo0 composerValue = (jo0) composer;
        int changedValue = (Integer) changed;
        // The ten jq3 callbacks share one type, so a swapped pair such as onSave and onCancel
        // compiles but triggers the wrong action.
        return HomeScreenKt.homeScreenFab(this.editorRequest, this.serverForm, this.scrollBehavior, this.page, this.themeSettings, this.onThemeChange, this.browserModel, this.activity, this.listState, this.layoutState, this.isLoading, this.isPicking, this.isSearching, this.searchState, this.pickRequest, this.layout, this.fraction, this.items, this.fileOperations, this.isSelecting, this.onStart, this.colors, this.dialogState, this.onNavigate, this.onEdit, this.onDelete, this.onSave, this.onCancel, this.onRetry, this.onDismiss, scopeValue, composerValue, changedValue);
    }
}
