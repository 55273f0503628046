package unnamed

import android.content.Context
import android.util.TypedValue

/** Stands for Material's MaterialAttributes. */
object am1 {
    /** resolveBoolean: the theme's boolean attribute, or [default] where the theme has none. */
    @JvmStatic
    fun g0(context: Context, attr: Int, default: Boolean): Boolean {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) value.data != 0 else default
    }
}
