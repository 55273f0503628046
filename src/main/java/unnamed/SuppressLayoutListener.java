/*
 * Keeps a ViewGroup's layout suppressed only while its transition runs. Pause and cancel release
 * the suppression, resume restores it, and end releases it and detaches the listener.
 */
package unnamed;

import android.transition.Transition;
import android.view.ViewGroup;

public final class SuppressLayoutListener extends TransitionListener {
    public final ViewGroup viewGroup;

    public boolean layoutSuppressed = false;

    public SuppressLayoutListener(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
        LayoutSuppression.suppress(viewGroup, false);
        layoutSuppressed = true;
    }

    @Override
    public final void onTransitionPause() {
        LayoutSuppression.suppress(viewGroup, false);
    }

    @Override
    public final void onTransitionResume() {
        LayoutSuppression.suppress(viewGroup, true);
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        // After a cancel the suppression is already released, so end skips a second release but
        // still removes the listener.
        if (!layoutSuppressed) {
            LayoutSuppression.suppress(viewGroup, false);
        }
        transition.removeListener(this);
    }
}
