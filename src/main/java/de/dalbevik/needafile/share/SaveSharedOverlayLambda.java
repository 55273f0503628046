/*
 * Turns a three-argument composable call into saveSharedOverlay, passing the captured items,
 * states, activity, scope and content ahead of the column scope, composer and changed flags.
 */
package de.dalbevik.needafile.share;

import de.dalbevik.needafile.base.BaseActivity;

import java.util.List;

import unnamed.ColumnScope;
import unnamed.CoroutineScope;
import unnamed.Composer;
import unnamed.Function3;
import unnamed.MutableState;

public final class SaveSharedOverlayLambda implements Function3 {
    public final List items;
    public final MutableState pendingState;
    public final BaseActivity activity;
    public final CoroutineScope scope;
    public final MutableState flag;
    public final SharedContent content;

    /**
     * Each field is final and set once here; the list reference is stored as given, so later
     * changes to that list are seen when the overlay runs.
     */
    public SaveSharedOverlayLambda(CoroutineScope scope, MutableState pendingState, MutableState flag, BaseActivity activity, SharedContent content, List items) {
        this.items = items;
        this.pendingState = pendingState;
        this.activity = activity;
        this.scope = scope;
        this.flag = flag;
        this.content = content;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScope columnScope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        // changedArg must be a non-null Integer: a null throws NullPointerException on unboxing,
        // and another type throws ClassCastException.
        int changed = (Integer) changedArg;
        SharedContent sharedContent = content;
        // The argument order differs from the constructor's, with activity and scope placed
        // between pendingState and flag.
        return SaveSharedActivityKt.saveSharedOverlay(items, pendingState, activity, scope, flag, sharedContent, columnScope, composer, changed);
    }
}
