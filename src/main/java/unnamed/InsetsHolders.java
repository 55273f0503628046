/*
 * Captures the navigation bar insets of the current composition in a holder that callers read
 * through its field.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_notMobileKt;

/** WindowInsetsHolder.current() as the lowered code reads it: the composition's window insets. */
public final class InsetsHolders {
    public final WindowInsets navigationBars;

    private InsetsHolders(WindowInsets navigationBars) {
        this.navigationBars = navigationBars;
    }

    public static InsetsHolders current(androidx.compose.runtime.Composer composer) {
        // Each call builds a new holder and reads the insets through the given composer, with
        // changed flags 0.
        return new InsetsHolders(WindowInsets_notMobileKt.getNavigationBars(WindowInsets.Companion, composer, 0));
    }
}
