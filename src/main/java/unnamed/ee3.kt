package unnamed

import com.materialkolor.utils.ColorUtils

/** A facade of the first obfuscated build; each member hands on to the library function its callers stand for. */
object ee3 {
    /** ColorUtils.lstarFromArgb: the HCT tone (L*) of an ARGB colour. */
    @JvmStatic
    fun v(argb: Int): Double = ColorUtils.lstarFromArgb(argb)
}
