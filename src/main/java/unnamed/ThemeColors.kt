package unnamed

import androidx.compose.material3.ColorScheme as RealColorScheme

/** The Material colour scheme under another name of the lowered code: the text field, outline, status and content colours it reads. */
open class ThemeColors internal constructor(scheme: RealColorScheme?) : Palette(scheme) {
    /** The container of a text field (surfaceContainerHighest, as material3's own fields use). */
    @JvmField val containerColor: Long = scheme?.surfaceContainerHighest.packed()
    @JvmField val accentColor: Long = scheme?.primary.packed()
    @JvmField val outline: Long = scheme?.outline.packed()

    /** The status tones of the myzel cards, as the classic cards take them from the scheme. */
    @JvmField val accent: Long = scheme?.secondaryContainer.packed()
    @JvmField val onAccent: Long = scheme?.onSecondaryContainer.packed()
    @JvmField val neutral: Long = scheme?.surfaceContainerLow.packed()
    @JvmField val onNeutral: Long = scheme?.onSurfaceVariant.packed()
    @JvmField val onError: Long = scheme?.onError.packed()
    /** The text colours on surfaces (onSurface, onSurfaceVariant). */
    @JvmField val primaryText: Long = scheme?.onSurface.packed()
    @JvmField val secondaryText: Long = scheme?.onSurfaceVariant.packed()
    /** The content colour on surfaces (onSurface). */
    @JvmField val content: Long = scheme?.onSurface.packed()

    /** Material's MaterialColors.getColor(view, attr) and layer(background, overlay, alpha) for Android views. */
    companion object {
        /** FilterChipDefaults.IconSize, in dp. */
        @JvmField val iconSize: Float = oy1.b

        @JvmStatic
        fun resolveColor(view: android.view.View, attr: Int): Int {
            val value = android.util.TypedValue()
            require(view.context.theme.resolveAttribute(attr, value, true)) { "attribute $attr is not set in the view's theme" }
            return if (value.resourceId != 0) view.context.getColor(value.resourceId) else value.data
        }

        /** overlay, its alpha scaled by [alpha], composited over background. */
        @JvmStatic
        fun layer(background: Int, overlay: Int, alpha: Float): Int {
            val fa = Math.round(android.graphics.Color.alpha(overlay) * alpha) / 255f
            val ba = android.graphics.Color.alpha(background) / 255f
            val a = fa + ba * (1 - fa)
            if (a == 0f) return 0
            fun channel(shift: Int) = Math.round(((overlay shr shift and 0xff) * fa + (background shr shift and 0xff) * ba * (1 - fa)) / a)
            return android.graphics.Color.argb(Math.round(a * 255), channel(16), channel(8), channel(0))
        }
    }
}
