package unnamed;

import android.transition.Transition;

/**
 * Stands for androidx.transition's TransitionListenerAdapter over the platform's
 * Transition.TransitionListener: every event does nothing unless overridden; pause and resume
 * reach their overrides without the transition.
 */
public abstract class TransitionListener implements Transition.TransitionListener {
    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
        onTransitionPause();
    }

    @Override
    public void onTransitionResume(Transition transition) {
        onTransitionResume();
    }

    public void onTransitionPause() {
    }

    public void onTransitionResume() {
    }
}
