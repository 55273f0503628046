/*
 * Turns a three-argument composable call that receives padding into saveSharedToolbar, forwarding
 * the captured activity, the title, text and file states, the flag, the scope and the content.
 */
package de.dalbevik.needafile.share;

import de.dalbevik.needafile.base.BaseActivity;

import unnamed.Composer;
import unnamed.CoroutineScope;
import unnamed.Function3;
import unnamed.MutableState;
import unnamed.PaddingValues;

public final class SaveSharedToolbarLambda implements Function3 {
    public final BaseActivity activity;
    public final MutableState sharedTitle;
    public final MutableState sharedText;
    public final MutableState sharedFiles;
    public final MutableState flag;
    public final CoroutineScope scope;
    public final SharedContent content;

    /**
     * The constructor takes scope first, while the call below puts activity first and scope sixth;
     * match positions by name when editing either.
     */
    public SaveSharedToolbarLambda(CoroutineScope scope, MutableState sharedTitle, MutableState sharedText, MutableState sharedFiles, MutableState flag, BaseActivity activity, SharedContent content) {
        this.activity = activity;
        this.sharedTitle = sharedTitle;
        this.sharedText = sharedText;
        this.sharedFiles = sharedFiles;
        this.flag = flag;
        this.scope = scope;
        this.content = content;
    }

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        // The first argument must be PaddingValues and the second a Composer, otherwise
        // ClassCastException is thrown.
        PaddingValues padding = (PaddingValues) paddingArg;
        Composer composer = (Composer) composerArg;
        // A null changedArg throws NullPointerException on unboxing.
        int changed = (Integer) changedArg;
        SharedContent sharedContent = content;
        // Padding, composer and changed flags go last, after all captured values, and the callee's
        // result is returned as is.
        return SaveSharedActivityKt.saveSharedToolbar(activity, sharedTitle, sharedText, sharedFiles, flag, scope, sharedContent, padding, composer, changed);
    }
}
