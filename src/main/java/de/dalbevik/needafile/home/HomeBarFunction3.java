/*
 * Holds the state that the home screen's scaffold body needs and, when invoked with a
 * PaddingValues, a Composer and an int, forwards all of it to HomeScreenKt.homeScaffoldContent.
 * The constructor captures twenty-five values once. invoke() reads them back unchanged and appends
 * its three arguments, so the helper receives twenty-eight arguments in a fixed order. The three
 * booleans and the scroll offset are copies fixed at construction. The MutableState,
 * MutableIntState and other object fields keep references rather than snapshots.
 */
package de.dalbevik.needafile.home;

import de.dalbevik.design.components.PillScrollBehavior;
import de.dalbevik.design.components.SearchState;
import de.dalbevik.design.theme.ThemeSettings;
import de.dalbevik.needafile.files.FileBrowserModel;
import de.dalbevik.needafile.files.FileOperations;
import de.dalbevik.needafile.pick.PickRequest;
import de.dalbevik.needafile.servers.ServerEditorRequest;
import de.dalbevik.needafile.servers.ServerForm;

import unnamed.Composer;
import unnamed.CoroutineScope;
import unnamed.DefaultScreenState;
import unnamed.DrawerState;
import unnamed.Function3;
import unnamed.MutableIntState;
import unnamed.MutableState;
import unnamed.PaddingValues;
import unnamed.ScreenState;

public final class HomeBarFunction3 implements Function3 {
    public final HomeActivity $activity;
    public final MutableState $bodyContent;
    public final MutableState $bottomSheetContent;
    public final MutableState $drawerContent;
    public final ServerEditorRequest $editorRequest;
    public final FileOperations $fileOperations;
    public final MutableState $headerContent;
    public final MutableIntState $insets;
    public final boolean $isDark;
    public final boolean $isExpanded;
    public final boolean $isWide;
    /**
     * Declared as the wider ScreenState, though the constructor only accepts a DefaultScreenState.
     */
    public final ScreenState $listState;
    public final MutableState $overlayContent;
    public final PickRequest $pickRequest;
    public final float $scrollOffset;
    public final PillScrollBehavior $scrollBehavior;
    /**
     * Holds the ThemeSettings passed in as themeSettings.
     */
    public final ThemeSettings $settingsContent;
    public final ServerForm $serverForm;
    public final MutableState $snackbarContent;
    public final DrawerState $state;
    /**
     * Holds the CoroutineScope passed in as topBarContent.
     */
    public final CoroutineScope $topBarContent;
    public final HomePage $page;
    public final FileBrowserModel $browserModel;
    public final SearchState $searchState;
    public final MutableState $dialogContent;

    /**
     * Parameter order differs from field declaration order, but invoke() passes the captures to
     * homeScaffoldContent in this same order, so the two lists must stay aligned. With seven
     * MutableState and three boolean parameters, swapping two of the same type still compiles but
     * hands the helper the wrong value.
     */
    public HomeBarFunction3(ServerEditorRequest serverEditorRequest, ServerForm serverForm, PillScrollBehavior pillScrollBehavior, HomePage homePage, ThemeSettings themeSettings, MutableState headerContent, FileBrowserModel fileBrowserModel, HomeActivity homeActivity, DefaultScreenState listState, DrawerState drawerState, boolean isWide, boolean isDark, boolean isExpanded, SearchState searchState, float scrollOffset, PickRequest pickRequest, FileOperations fileOperations, MutableState dialogContent, CoroutineScope topBarContent, MutableIntState insets, MutableState bodyContent, MutableState drawerContent, MutableState bottomSheetContent, MutableState snackbarContent, MutableState overlayContent) {
        this.$editorRequest = serverEditorRequest;
        this.$serverForm = serverForm;
        this.$scrollBehavior = pillScrollBehavior;
        this.$page = homePage;
        this.$settingsContent = themeSettings;
        this.$headerContent = headerContent;
        this.$browserModel = fileBrowserModel;
        this.$activity = homeActivity;
        this.$listState = listState;
        this.$state = drawerState;
        // isWide, isDark and isExpanded are stored as plain final booleans, so reflecting a
        // changed condition takes a new instance.
        this.$isWide = isWide;
        this.$isDark = isDark;
        this.$isExpanded = isExpanded;
        this.$searchState = searchState;
        this.$scrollOffset = scrollOffset;
        this.$pickRequest = pickRequest;
        this.$fileOperations = fileOperations;
        this.$dialogContent = dialogContent;
        this.$topBarContent = topBarContent;
        this.$insets = insets;
        this.$bodyContent = bodyContent;
        this.$drawerContent = drawerContent;
        this.$bottomSheetContent = bottomSheetContent;
        this.$snackbarContent = snackbarContent;
        this.$overlayContent = overlayContent;
    }

    /**
     * Called with the scaffold's arguments; everything captured is read from final fields, so
     * repeated calls forward the same references and values.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The casts fix the expected argument order as PaddingValues, then Composer, then a boxed
        // Integer. A wrong type fails with ClassCastException, and a null third argument fails
        // with NullPointerException during unboxing.
        PaddingValues padding = (PaddingValues) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // The twenty-five captures come first, in constructor order, followed by padding, composer
        // and the int.
        return HomeScreenKt.homeScaffoldContent(this.$editorRequest, this.$serverForm, this.$scrollBehavior, this.$page, this.$settingsContent, this.$headerContent, this.$browserModel, this.$activity, this.$listState, this.$state, this.$isWide, this.$isDark, this.$isExpanded, this.$searchState, this.$scrollOffset, this.$pickRequest, this.$fileOperations, this.$dialogContent, this.$topBarContent, this.$insets, this.$bodyContent, this.$drawerContent, this.$bottomSheetContent, this.$snackbarContent, this.$overlayContent, padding, composer, intValue);
    }
}
