/*
 * Captures four state holders, an activity, a coroutine scope and the shared content, so that a
 * later single-argument call can run saveSharedContent with them. The one argument it receives is
 * cast to a Continuation, which makes each call a suspending step of a coroutine; the captured
 * values are passed on unchanged, and whatever saveSharedContent returns is returned as is.
 */
package de.dalbevik.needafile.share;

import de.dalbevik.needafile.base.BaseActivity;

import unnamed.CoroutineScope;
import unnamed.Continuation;
import unnamed.Function1;
import unnamed.StateHolder;

public final class SaveSharedInvoker implements Function1 {

    public final StateHolder firstState;
    public final BaseActivity activity;
    public final StateHolder secondState;
    public final StateHolder thirdState;
    public final StateHolder fourthState;
    public final CoroutineScope scope;
    public final SharedContent sharedContent;

    public SaveSharedInvoker(CoroutineScope scope, StateHolder firstState, StateHolder secondState, StateHolder thirdState, StateHolder fourthState, BaseActivity activity, SharedContent sharedContent) {
        this.firstState = firstState;
        this.activity = activity;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.scope = scope;
        this.sharedContent = sharedContent;
    }

    @Override
    public final Object invoke(Object obj) {
        SharedContent sharedContent = this.sharedContent;
        return SaveSharedActivityKt.saveSharedContent(this.firstState, this.activity, this.secondState, this.thirdState, this.fourthState, this.scope, sharedContent, (Continuation) obj);
    }
}
