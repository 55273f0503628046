/*
 * One shared layout-params object, sized to wrap content in both dimensions and built once at
 * class load.
 */
package unnamed;

import android.view.ViewGroup;

/** ComponentActivity.setContent's DefaultActivityContentLayoutParams (androidx.activity.compose). */
public final class ComposeViewDefaults {
    public static final ViewGroup.LayoutParams DefaultLayoutParams =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    private ComposeViewDefaults() {
    }
}
