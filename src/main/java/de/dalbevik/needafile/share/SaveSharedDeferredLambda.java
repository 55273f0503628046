/*
 * Packs the arguments for one of two deferred save calls into a callback that takes no arguments;
 * the constructor used to build it decides which call runs.
 */
package de.dalbevik.needafile.share;

import de.dalbevik.needafile.base.BaseActivity;

import java.util.List;

import unnamed.CoroutineScope;
import unnamed.MutableState;
import unnamed.NullaryCallback;

public final class SaveSharedDeferredLambda implements NullaryCallback {
    /**
     * 0 comes from the first constructor and selects saveSharedDeferred; 1 comes from the second
     * and selects saveSharedDeferredItems.
     */
    public final byte state;
    public final List items;
    public final BaseActivity activity;
    public final CoroutineScope scope;
    public final MutableState firstState;
    public final MutableState secondState;
    public final SharedContent content;

    public SaveSharedDeferredLambda(CoroutineScope scope2, MutableState firstState2, MutableState secondState2, BaseActivity activity2, SharedContent content2, List list) {
        state = 0;
        scope = scope2;
        firstState = firstState2;
        secondState = secondState2;
        activity = activity2;
        content = content2;
        items = list;
    }

    /**
     * Takes the same six values as the first constructor in a different order; only state and the
     * parameter order differ.
     */
    public SaveSharedDeferredLambda(List list, BaseActivity activity2, CoroutineScope scope2, MutableState firstState2, MutableState secondState2, SharedContent content2) {
        state = 1;
        items = list;
        activity = activity2;
        scope = scope2;
        firstState = firstState2;
        secondState = secondState2;
        content = content2;
    }

    @Override
    public final Object invoke() {
        // Any state other than 0 falls to the default branch; both branches pass the same six
        // captured values in the same order and return the callee's result unchanged.
        switch (state) {
            case 0:
                return SaveSharedActivityKt.saveSharedDeferred(scope, firstState, this.secondState, activity, content, items);
            default:
                return SaveSharedActivityKt.saveSharedDeferredItems(scope, firstState, secondState, activity, content, this.items);
        }
    }
}
