/*
 * Captures the items list, two state holders, an activity, a coroutine scope and the shared
 * content. When invoked with a progress scope, a composer scope and a boxed int, it forwards all
 * of them to progressContent and returns its result.
 */
package de.dalbevik.needafile.share;

import de.dalbevik.needafile.base.BaseActivity;

import java.util.List;

import unnamed.ComposeScope;
import unnamed.ContentLambda;
import unnamed.CoroutineScope;
import unnamed.ProgressScope;
import unnamed.StateHolder;

public final class SaveSharedComposable implements ContentLambda {

    public final SharedContent sharedContent;
    public final StateHolder state;
    public final BaseActivity activity;
    public final CoroutineScope scope;
    public final StateHolder flow;
    public final List items;

    public SaveSharedComposable(CoroutineScope scope, StateHolder state, StateHolder flow, BaseActivity activity, SharedContent sharedContent, List items) {
        this.sharedContent = sharedContent;
        this.state = state;
        this.activity = activity;
        this.scope = scope;
        this.flow = flow;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ProgressScope progressScope = (ProgressScope) obj;
        ComposeScope scope = (ComposeScope) obj2;
        // The third argument must be a boxed Integer; a null or another type fails here, before
        // progressContent runs.
        int intValue = ((Integer) obj3).intValue();
        List items = this.items;
        return SaveSharedActivityKt.progressContent(items, this.state, this.activity, this.scope, this.flow, this.sharedContent, progressScope, scope, intValue);
    }

}
