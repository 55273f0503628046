/*
 * Answers inset queries for a given int type mask: InsetsTypes.toPlatform maps the mask to
 * platform types, the wrapped WindowInsets is queried, and EdgeInsets.fromPlatform converts the
 * result back. setRootView is ignored.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class InsetsApi30Impl extends PlatformInsetsImpl {
    /**
     * Shared holder around the platform's WindowInsets.CONSUMED, created with a null first
     * argument.
     */
    public static final StateHolder CONSUMED = StateHolder.create(null, WindowInsets.CONSUMED);

    public InsetsApi30Impl(StateHolder stateHolder, WindowInsets windowInsets) {
        super(stateHolder, windowInsets);
    }

    public InsetsApi30Impl(StateHolder stateHolder, InsetsApi30Impl insetsApi30Impl) {
        super(stateHolder, insetsApi30Impl);
    }

    @Override
    public EdgeInsets getInsets(int i) {
        return EdgeInsets.fromPlatform(this.platformInsets.getInsets(InsetsTypes.toPlatform(i)));
    }

    @Override
    public EdgeInsets getInsetsIgnoringVisibility(int i) {
        return EdgeInsets.fromPlatform(this.platformInsets.getInsetsIgnoringVisibility(InsetsTypes.toPlatform(i)));
    }

    @Override
    public boolean isVisible(int i) {
        return this.platformInsets.isVisible(InsetsTypes.toPlatform(i));
    }

    @Override
    public void setRootView(View view) {
    }
}
