package unnamed

import android.content.Context

/**
 * Stands for Material's colour resources override (first obfuscated build): C creates the
 * resources loader for a generated colour table and t writes that table. A loader for a generated
 * table is a device feature (a memory file read by the platform's resource provider) that this
 * host has not, so C is null and no table is written.
 */
object rn2 {
    @JvmField
    val C: Any? = null

    @JvmStatic
    fun t(context: Context, colors: Map<Int, Int>): ByteArray =
        throw UnsupportedOperationException("this host loads no generated colour tables (${colors.size} colours for ${context.packageName})")
}
