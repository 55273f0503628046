/*
 * Parameterless callback that runs either onPrimaryAction or onSecondaryAction with the same six
 * captured values. Which one runs is fixed at construction by the constructor chosen, which stores
 * a byte tag.
 */
package de.dalbevik.needafile.share;

import de.dalbevik.needafile.base.BaseActivity;

import java.util.List;

import unnamed.CoroutineScope;
import unnamed.StateHolder;
import unnamed.UnitCallback;

public final class SaveSharedThunk implements UnitCallback {

    /**
     * Tag 0 selects onPrimaryAction; any other value, which the second constructor sets as 1,
     * selects onSecondaryAction.
     */
    public final byte $tag;
    public final CoroutineScope scope;
    public final StateHolder flowA;
    public final StateHolder flowB;
    public final BaseActivity activity;
    public final SharedContent sharedContent;
    public final List items;

    public SaveSharedThunk(CoroutineScope scope, StateHolder flowA, StateHolder flowB, BaseActivity activity, SharedContent sharedContent, List items) {
        this.$tag = (byte) 0;
        this.scope = scope;
        this.flowA = flowA;
        this.flowB = flowB;
        this.activity = activity;
        this.sharedContent = sharedContent;
        this.items = items;
    }

    /**
     * The parameter order differs from the first constructor, so the two have distinct signatures;
     * both store the same fields, so calling the other constructor swaps the action that runs.
     */
    public SaveSharedThunk(List items, BaseActivity activity, CoroutineScope scope, StateHolder flowA, StateHolder flowB, SharedContent sharedContent) {
        this.$tag = (byte) 1;
        this.items = items;
        this.activity = activity;
        this.scope = scope;
        this.flowA = flowA;
        this.flowB = flowB;
        this.sharedContent = sharedContent;
    }

    @Override
    public final Object invoke() {
        List list;
        SharedContent sharedContent;
        BaseActivity activity;
        // Both branches pass the captured values in the same order (scope, flowA, flowB, activity,
        // sharedContent, items) and return the action's result unchanged.
        switch (this.$tag) {
            case 0:
                SharedContent sharedContent2 = this.sharedContent;
                list = this.items;
                return SaveSharedActivityKt.onPrimaryAction(this.scope, this.flowA, this.flowB, this.activity, sharedContent2, list);
            default:
                CoroutineScope scope = this.scope;
                StateHolder flowA2 = this.flowA;
                StateHolder flowB = this.flowB;
                activity = this.activity;
                sharedContent = this.sharedContent;
                list = this.items;
                return SaveSharedActivityKt.onSecondaryAction(scope, flowA2, flowB, activity, sharedContent, list);
        }
    }
}
