/*
 * Adapts a one-argument body builder call into saveSharedMove, forwarding the captured scope,
 * states, activity and shared content together with the target state it receives.
 */
package de.dalbevik.needafile.share;

import de.dalbevik.needafile.base.BaseActivity;

import unnamed.BodyBuilder;
import unnamed.CoroutineScope;
import unnamed.MutableState;
import unnamed.TargetState;

public final class SaveSharedMoveLambda implements BodyBuilder {
    public final CoroutineScope scope;
    public final MutableState sharedTitle;
    public final MutableState sharedText;
    public final MutableState sharedFiles;
    public final MutableState sharedMeta;
    public final BaseActivity activity;
    public final SharedContent content;

    /**
     * The parameter order differs from both the field order and the order used at the call, so
     * match positions by name when changing either.
     */
    public SaveSharedMoveLambda(CoroutineScope scope2, MutableState sharedTitle2, MutableState sharedText2, MutableState sharedFiles2, MutableState sharedMeta2, BaseActivity activity2, SharedContent sharedContent) {
        scope = scope2;
        sharedTitle = sharedTitle2;
        activity = activity2;
        sharedText = sharedText2;
        sharedFiles = sharedFiles2;
        sharedMeta = sharedMeta2;
        content = sharedContent;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a TargetState; any other type throws ClassCastException before
        // saveSharedMove is reached.
        TargetState targetState = (TargetState) obj;
        SharedContent sharedContent = content;
        // The result of saveSharedMove is returned unchanged as the builder's result.
        return SaveSharedActivityKt.saveSharedMove(sharedTitle, activity, sharedText, sharedFiles, sharedMeta, scope, sharedContent, targetState);
    }
}
