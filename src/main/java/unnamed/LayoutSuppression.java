/*
 * Turns layout suppression on or off for a ViewGroup by calling the platform method directly.
 */
package unnamed;

import android.view.ViewGroup;

/** androidx.transition's ViewGroupUtils.suppressLayout: the platform's ViewGroup.suppressLayout. */
public final class LayoutSuppression {
    private LayoutSuppression() {
    }

    public static void suppress(ViewGroup group, boolean suppress) {
        group.suppressLayout(suppress);
    }
}
