package unnamed

import android.app.Activity
import android.content.Context

/** Stands for Material's ThemeUtils. */
object vq1 {
    /** applyThemeOverlay: lays the overlay style over the context's theme and, for an activity, its window's. */
    @JvmStatic
    fun d(context: Context, themeId: Int) {
        if (themeId == 0) return
        context.theme.applyStyle(themeId, true)
        (context as? Activity)?.window?.context?.theme?.takeIf { it !== context.theme }?.applyStyle(themeId, true)
    }
}
