/*
 * Reacts to a view's window attach and detach in one of two modes chosen by the constructor. Mode
 * 0 holds a fragment inflater factory and a fragment state manager: on attach it moves the
 * fragment to its expected state, then forces the parent container's special-effects operations to
 * finish. Mode 1 holds a view and a recomposer: on detach it unregisters itself and cancels the
 * recomposer.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class AttachStateListener implements View.OnAttachStateChangeListener {

    /**
     * Picks the branch in both callbacks: 0 for the fragment case, 1 for the recomposer case.
     */
    public final byte kind;
    public final Object view;
    public final Object owner;

    public AttachStateListener(FragmentLayoutInflaterFactory lifecycleEventHandler, FragmentStateManager frameLayout) {
        kind = 0;
        this.owner = lifecycleEventHandler;
        this.view = frameLayout;
    }

    public AttachStateListener(View view, Recomposer toolbar) {
        kind = 1;
        this.view = view;
        owner = toolbar;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        switch (kind){
            case 0:
                FragmentStateManager holder = (FragmentStateManager) view;
                Fragment binding = holder.fragment;
                holder.moveToExpectedState();
                // The controller is looked up on the parent of the fragment's view, so that view
                // must already sit inside a ViewGroup when the attach arrives.
                SpecialEffectsController controller = SpecialEffectsController.getOrCreateController((ViewGroup) binding.view.getParent(), ((FragmentLayoutInflaterFactory) owner).fragmentManager.getEffectsControllerFactory());
                controller.forceCompleteAllOperations();
                break;
            case 1:
                break;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        switch (kind){
            case 0:
                // nothing to do here
                break;

            case 1:
                View view = (View) this.view;
                // The listener removes itself before cancelling, so later attach or detach events
                // on this view no longer reach it.
                view.removeOnAttachStateChangeListener(this);
                ((Recomposer) owner).cancel();
                break;
        }
    }

    private final void onAttachCleanup(View v) {
    }

    private final void onDetachCleanup(View v) {}
}
