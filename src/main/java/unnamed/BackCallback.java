package unnamed;

import android.window.OnBackAnimationCallback;

/**
 * Stands for the base of predictive-back callbacks: the platform's OnBackAnimationCallback, enabled
 * or not from the start; a finished gesture (onBackInvoked) calls onBackPressed.
 */
public abstract class BackCallback implements OnBackAnimationCallback {
    public boolean isEnabled;

    public BackCallback(boolean enabled) {
        this.isEnabled = enabled;
    }

    public abstract void onBackPressed();

    @Override
    public void onBackInvoked() {
        onBackPressed();
    }
}
