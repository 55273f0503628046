package unnamed

import android.content.Context
import android.util.TypedValue
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

/** Stands for Material's MaterialAttributes; and in the second obfuscated build for the material icons: N. */
object am1 {
    /** resolveBoolean: the theme's boolean attribute, or [default] where the theme has none. */
    @JvmStatic
    fun g0(context: Context, attr: Int, default: Boolean): Boolean {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) value.data != 0 else default
    }

    /** Icons.Filled.Close. */
    @JvmStatic
    fun N(): ImageVector = Icons.Filled.Close
}
