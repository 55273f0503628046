/*
 * Captures the state that a home page body needs and, when invoked with an AnimatedContentScope, a
 * ContentState, a Composer and an int, forwards everything to HomeScreenKt.homePageContent and
 * returns that call's result. The constructor fixes thirty-one values, which invoke() passes
 * first, in constructor order, followed by its four arguments: thirty-five in all. The booleans,
 * the float and the String are fixed at construction. The lists, state holders and other objects
 * are kept as the references given, and this class makes no copies.
 */
package de.dalbevik.needafile.home;

import de.dalbevik.design.components.PillScrollBehavior;
import de.dalbevik.design.components.SearchState;
import de.dalbevik.needafile.files.FileBrowserModel;
import de.dalbevik.needafile.files.FileOperations;
import de.dalbevik.needafile.pick.PickRequest;
import de.dalbevik.needafile.servers.ServerEditorRequest;

import java.util.List;

import unnamed.AnimatedContentScope;
import unnamed.Composer;
import unnamed.ContentState;
import unnamed.CoroutineScope;
import unnamed.DefaultScreenState;
import unnamed.Function4;
import unnamed.MutableIntState;
import unnamed.MutableState;
import unnamed.ScreenState;

public final class HomeContentFunction4 implements Function4 {
    public final HomeActivity $activity;
    public final MutableState $bodyContent;
    public final FileBrowserModel $browserModel;
    public final MutableState $dialogContent;
    /**
     * Raw List with no element type, like prompt and items, so the compiler checks nothing about
     * what these lists hold; only the code that finally reads them decides the element type.
     */
    public final List $entries;
    public final MutableState $fabContent;
    public final MutableIntState $insets;
    public final HomePage $page;
    /**
     * Holds the CoroutineScope passed in as pageContent.
     */
    public final CoroutineScope $pageContent;
    public final List $prompt;
    public final float $scrollOffset;
    public final PillScrollBehavior $scrollBehavior;
    public final SearchState $searchState;
    public final MutableState $sheetContent;
    public final boolean $isCompact;
    public final MutableState $snackbarContent;
    public final MutableState $bottomBarContent;
    public final MutableState $pageFooter;
    public final String $title;
    public final boolean $isLoading;
    public final boolean $isSearching;
    public final MutableState $overlayContent;
    public final boolean $isExpanded;
    public final ServerEditorRequest $editorRequest;
    public final PickRequest $pickRequest;
    public final LastServer $lastServer;
    public final LastInfo $lastInfo;
    /**
     * Declared as ScreenState but filled from a DefaultScreenState constructor parameter.
     */
    public final ScreenState $listState;
    public final List $items;
    public final boolean $hasSelection;
    public final FileOperations $fileOperations;

    /**
     * Parameters are stored and later forwarded in exactly this order. With eight MutableState
     * values, five booleans and three lists among them, transposing two of the same type compiles
     * without error but passes the wrong value to homePageContent, so any added capture must go in
     * at the matching position in invoke().
     */
    public HomeContentFunction4(PickRequest pickRequest, FileBrowserModel fileBrowserModel, HomeActivity homeActivity, PillScrollBehavior pillScrollBehavior, boolean hasSelection, ServerEditorRequest serverEditorRequest, FileOperations fileOperations, boolean isLoading, List items, boolean isSearching, float scrollOffset, DefaultScreenState listState, HomePage homePage, SearchState searchState, MutableState pageFooter, MutableState sheetContent, List entries, String title, boolean isExpanded, boolean isCompact, List prompt, CoroutineScope pageContent, LastServer lastServer, LastInfo lastInfo, MutableState bodyContent, MutableState dialogContent, MutableState snackbarContent, MutableState fabContent, MutableState bottomBarContent, MutableIntState insets, MutableState overlayContent) {
        this.$pickRequest = pickRequest;
        this.$browserModel = fileBrowserModel;
        this.$activity = homeActivity;
        this.$scrollBehavior = pillScrollBehavior;
        this.$hasSelection = hasSelection;
        this.$editorRequest = serverEditorRequest;
        this.$fileOperations = fileOperations;
        this.$isLoading = isLoading;
        this.$items = items;
        this.$isSearching = isSearching;
        this.$scrollOffset = scrollOffset;
        this.$listState = listState;
        this.$page = homePage;
        this.$searchState = searchState;
        this.$pageFooter = pageFooter;
        this.$sheetContent = sheetContent;
        this.$entries = entries;
        this.$title = title;
        // isExpanded and isCompact are separate final flags and are not checked against each other
        // here, so both can arrive true or both false.
        this.$isExpanded = isExpanded;
        this.$isCompact = isCompact;
        this.$prompt = prompt;
        this.$pageContent = pageContent;
        this.$lastServer = lastServer;
        this.$lastInfo = lastInfo;
        this.$bodyContent = bodyContent;
        this.$dialogContent = dialogContent;
        this.$snackbarContent = snackbarContent;
        this.$fabContent = fabContent;
        this.$bottomBarContent = bottomBarContent;
        this.$insets = insets;
        this.$overlayContent = overlayContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The casts fix the argument order as scope, state, composer, then a boxed int. A wrong
        // type fails with ClassCastException, and a null fourth argument fails with
        // NullPointerException on unboxing.
        AnimatedContentScope scope = (AnimatedContentScope) obj;
        ContentState state = (ContentState) obj2;
        Composer composer = (Composer) obj3;
        int intValue = (Integer) obj4;
        // All thirty-one captures precede the four call arguments. Because they come from final
        // fields, every call forwards the same references and values.
        return HomeScreenKt.homePageContent(this.$pickRequest, this.$browserModel, this.$activity, this.$scrollBehavior, this.$hasSelection, this.$editorRequest, this.$fileOperations, this.$isLoading, this.$items, this.$isSearching, this.$scrollOffset, this.$listState, this.$page, this.$searchState, this.$pageFooter, this.$sheetContent, this.$entries, this.$title, this.$isExpanded, this.$isCompact, this.$prompt, this.$pageContent, this.$lastServer, this.$lastInfo, this.$bodyContent, this.$dialogContent, this.$snackbarContent, this.$fabContent, this.$bottomBarContent, this.$insets, this.$overlayContent, scope, state, composer, intValue);
    }
}
