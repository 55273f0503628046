package unnamed;

import java.io.Closeable;

/** Outlined library calls of the app's code, and padding and the rectangle shape as the lowered code calls them. */
public final class Motion {
    private Motion() {}

    /** RectangleShape. */
    public static final RoundedShape rectangleShape = LayoutKit.RECTANGLE;

    /** RectangleShape, background's default shape. */
    public static final RoundedShape defaultShape = LayoutKit.RECTANGLE;

    /** padding(horizontal, vertical) under another name; bits 0 and 1 of defaults leave a side at 0. */
    public static ModifierCompanion paddingOffset(androidx.compose.ui.Modifier modifier, float horizontal, float vertical, int defaults) {
        return LayoutKit.paddingSymmetricDefaults(modifier, horizontal, vertical, defaults);
    }

    /** modifier.padding(paddingValues). */
    public static ModifierCompanion paddingValues(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.layout.PaddingValues paddingValues) {
        return ModifierCompanion.wrap(androidx.compose.foundation.layout.PaddingKt.padding(ModifierCompanion.unwrap(modifier), paddingValues));
    }

    /** modifier.padding(all), in dp. */
    public static ModifierCompanion padding(androidx.compose.ui.Modifier modifier, float all) {
        return LayoutKit.paddingAll(modifier, all);
    }

    /** modifier.padding(horizontal, vertical), in dp. */
    public static ModifierCompanion padding(androidx.compose.ui.Modifier modifier, float horizontal, float vertical) {
        return LayoutKit.paddingSymmetric(modifier, horizontal, vertical);
    }

    /** modifier.padding(horizontal, vertical), in dp. */
    public static ModifierCompanion paddingSymmetric(androidx.compose.ui.Modifier modifier, float horizontal, float vertical) {
        return LayoutKit.paddingSymmetric(modifier, horizontal, vertical);
    }

    /** padding(horizontal, vertical); bits 0 and 1 of defaults leave a side at 0. */
    public static ModifierCompanion paddingDefault(androidx.compose.ui.Modifier modifier, float horizontal, float vertical, int defaults) {
        return LayoutKit.paddingSymmetricDefaults(modifier, horizontal, vertical, defaults);
    }

    /** modifier.padding(start, top, end, bottom), in dp; bits 0-3 of defaults leave a side at 0. */
    public static ModifierCompanion paddingOnly(androidx.compose.ui.Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return LayoutKit.paddingEachDefaults(modifier, start, top, end, bottom, defaults);
    }

    /** kotlin.io.closeFinally: closes after an error, keeping that error as the primary one. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    /** padding(start, top, end, bottom) in dp; bits 0-3 of [defaults] leave a side at 0. */
    public static ModifierCompanion padding(androidx.compose.ui.Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return LayoutKit.paddingEachDefaults(modifier, start, top, end, bottom, defaults);
    }

    /** The same, under the name the viewers call it by. */
    public static void closeAfterError(Closeable closeable, Throwable cause) {
        closeFinally(closeable, cause);
    }

    /** PaddingValues(horizontal, vertical); bit 1 of defaults leaves vertical at 0. */
    public static androidx.compose.foundation.layout.PaddingValues of(float horizontal, int defaults) {
        return LayoutKit.buttonPadding(horizontal, defaults);
    }

    /** material3's Button(onClick) { content } with its other parameters at their defaults. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void button(kotlin.jvm.functions.Function0 onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, Object contentPadding, kotlin.jvm.functions.Function3 content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        ButtonComponents.plainButton(onClick, content, composer, 0);
    }
}
