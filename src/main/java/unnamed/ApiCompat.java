/*
 * Thin static wrappers around Android framework calls. They cover runtime shaders, editor bounds
 * builders, fixed package and resolve query flags, boring-layout measurement and construction, and
 * back-callback registration. Each method forwards directly to the platform API with some
 * arguments fixed, so callers need not repeat them.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.graphics.RuntimeShader;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class ApiCompat {
    public static RuntimeShader createRuntimeShader(String sksl) {
        return new RuntimeShader(sksl);
    }

    public static EditorBoundsInfo.Builder editorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    /**
     * Sets the named color uniform to the int color 0, replacing any value the shader held for it.
     */
    public static void clearColorUniform(RuntimeShader shader, String name) {
        shader.setColorUniform(name, 0);
    }

    public static PackageManager.PackageInfoFlags packageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(4096);
    }

    public static PackageManager.ResolveInfoFlags resolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(0);
    }

    /**
     * Passes true for fallback line spacing and null as the metrics to reuse. The result is a new
     * Metrics object when the text is boring, and null when it is not.
     */
    public static BoringLayout.Metrics isBoring(CharSequence charSequence, TextPaint textPaint, TextDirectionHeuristic textDir) {
        return BoringLayout.isBoring(charSequence, textPaint, textDir, true, null);
    }

    public static BoringLayout createBoringLayout(CharSequence charSequence, TextPaint paint, int outerWidth, Layout.Alignment align, BoringLayout.Metrics metrics, boolean includePadding, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        // Fixes the line spacing multiplier at 1.0 and the extra spacing at 0.0, and turns
        // fallback line spacing on, so callers control only width, alignment, padding and
        // ellipsizing.
        return new BoringLayout(charSequence, paint, outerWidth, align, 1.0f, 0.0f, metrics, includePadding, ellipsize, ellipsizedWidth, true);
    }

    /**
     * Throws ClassCastException when the object is not an OnBackInvokedCallback.
     */
    public static OnBackInvokedCallback asOnBackInvokedCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }

    /**
     * Registers at overlay priority, which the platform dispatches ahead of callbacks at default
     * priority.
     */
    public static void registerOverlayCallback(OnBackInvokedDispatcher dispatcher, BackCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }
}
