/*
 * Bundles fourteen values of the home screen into an r92 whose invoke takes a scope, a composer
 * and a changed flag, and hands everything to HomeScreenKt.homeScreenBody. The fields are fixed at
 * construction and read on every call, so each invoke sees the same objects and only the three
 * invoke arguments vary.
 */
package de.dalbevik.needafile.home;

import de.dalbevik.design.components.PillScrollBehavior;
import de.dalbevik.needafile.files.FileBrowserModel;
import de.dalbevik.needafile.pick.PickRequest;
import de.dalbevik.needafile.servers.ServerEditorRequest;
import de.dalbevik.needafile.servers.ServerForm;

import unnamed.c41;
import unnamed.fp3;
import unnamed.jo0;
import unnamed.jq3;
import unnamed.mu0;
import unnamed.ox4;
import unnamed.r92;
import unnamed.y64;

// Captures the home screen state and forwards it to HomeScreenKt when invoked.
public final class HomeScreenBodyLambda implements r92 {
    public final ServerEditorRequest editorRequest;
    public final ServerForm serverForm;
    public final HomePage page;
    public final HomeActivity activity;
    public final FileBrowserModel browserModel;
    public final PillScrollBehavior scrollBehavior;
    public final jq3 onOpen;
    public final jq3 onClose;
    public final y64 scrollState;
    public final mu0 colors;
    public final boolean showBottomBar;
    public final PickRequest pickRequest;
    public final fp3 dialogState;
    public final jq3 onBack;

    /**
     * scrollState is declared as c41 but stored in a y64 field, so c41 must be assignable to y64.
     * The other arguments are stored as given, nulls included.
     */
    public HomeScreenBodyLambda(ServerEditorRequest editorRequest, ServerForm serverForm, HomePage page, HomeActivity activity, FileBrowserModel browserModel, PillScrollBehavior scrollBehavior, jq3 onOpen, jq3 onClose, c41 scrollState, mu0 colors, boolean showBottomBar, PickRequest pickRequest, fp3 dialogState, jq3 onBack) {
        this.editorRequest = editorRequest;
        this.serverForm = serverForm;
        this.page = page;
        this.activity = activity;
        this.browserModel = browserModel;
        this.scrollBehavior = scrollBehavior;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.scrollState = scrollState;
        this.colors = colors;
        this.showBottomBar = showBottomBar;
        this.pickRequest = pickRequest;
        this.dialogState = dialogState;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // The casts fix the expected runtime types: a scope that is not an ox4 or a composer that
        // is not a jo0 throws ClassCastException, and a null changed throws NullPointerException
        // when unboxed.
        ox4 rowScope = (ox4) scope;
        jo0 composerValue = (jo0) composer;
        int changedValue = (Integer) changed;
        // Argument order must match homeScreenBody's parameters: the fourteen fields in
        // constructor order, then scope, composer and changed. Swapping two jq3 callbacks such as
        // onOpen and onClose would still compile but wire the wrong action.
        return HomeScreenKt.homeScreenBody(this.editorRequest, this.serverForm, this.page, this.activity, this.browserModel, this.scrollBehavior, this.onOpen, this.onClose, this.scrollState, this.colors, this.showBottomBar, this.pickRequest, this.dialogState, this.onBack, rowScope, composerValue, changedValue);
    }
}
