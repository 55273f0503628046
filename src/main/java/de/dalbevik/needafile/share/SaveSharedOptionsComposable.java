/*
 * Captures four state holders, an activity, a coroutine scope and the shared content, then
 * forwards them with the call arguments to saveOptionsContent when invoked. Each call supplies a
 * save-options scope, a composer scope and a boxed int.
 */
package de.dalbevik.needafile.share;

import de.dalbevik.needafile.base.BaseActivity;

import unnamed.ComposeScope;
import unnamed.ContentLambda;
import unnamed.CoroutineScope;
import unnamed.SaveOptionsScope;
import unnamed.StateHolder;

public final class SaveSharedOptionsComposable implements ContentLambda {

    public final StateHolder stateA;
    public final BaseActivity activity;
    public final StateHolder stateB;
    public final StateHolder stateC;
    public final CoroutineScope scope;
    public final StateHolder stateD;
    public final SharedContent sharedContent;

    public SaveSharedOptionsComposable(CoroutineScope scope, StateHolder stateA, StateHolder stateB, StateHolder stateC, StateHolder stateD, BaseActivity activity, SharedContent sharedContent) {
        this.stateA = stateA;
        this.activity = activity;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.scope = scope;
        this.sharedContent = sharedContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SaveOptionsScope saveOptionsScope = (SaveOptionsScope) obj;
        ComposeScope scope = (ComposeScope) obj2;
        int intValue = ((Integer) obj3).intValue();
        // The argument order differs from the constructor: activity comes first, then stateA to
        // stateD, scope and sharedContent, followed by the three call arguments.
        return SaveSharedActivityKt.saveOptionsContent(this.activity, this.stateA, this.stateB, this.stateC, this.stateD, this.scope, this.sharedContent, saveOptionsScope, scope, intValue);
    }
}
