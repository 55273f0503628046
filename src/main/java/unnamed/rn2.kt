package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * Stands for Material's colour resources override (first obfuscated build): C creates the
 * resources loader for a generated colour table and t writes that table. A loader for a generated
 * table is a device feature (a memory file read by the platform's resource provider) that this
 * host has not, so C is null and no table is written. In the second obfuscated build the name also
 * stands for foundation's BackgroundKt: f.
 */
object rn2 {
    @JvmField
    val C: Any? = null

    @JvmStatic
    fun t(context: Context, colors: Map<Int, Int>): ByteArray =
        throw UnsupportedOperationException("this host loads no generated colour tables (${colors.size} colours for ${context.packageName})")

    /** background(color, shape), the colour as its long. */
    @JvmStatic
    fun f(modifier: Modifier, color: Long, shape: Shape): ModifierCompanion =
        ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).background(Color(color.toULong()), shape))

    /** BouncyCastle's Arrays.clone. */
    @JvmStatic
    fun h(data: ByteArray?): ByteArray? = org.bouncycastle.util.Arrays.clone(data)
}
