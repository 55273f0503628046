package unnamed

import android.os.Build
import de.dalbevik.design.R

/**
 * Stands for Material Components' DynamicColors constants: a the theme attributes that name the
 * dynamic colour overlay, b and c the manufacturers and brands whose devices offer dynamic colour
 * before Android 13.
 */
object ef1 {
    @JvmField
    val a: IntArray = intArrayOf(R.attr.dynamicColorThemeOverlay)

    private val always = df1 { true }

    // Samsung offers it from One UI 4 (Android 12L builds) on.
    private val samsung = df1 { Build.VERSION.SDK_INT >= 32 }

    @JvmField
    val b: Map<String, df1> = listOf(
        "fcnt", "google", "hmd global", "infinix", "infinix mobility limited", "itel", "kyocera", "lenovo", "lge",
        "meizu", "motorola", "nothing", "oneplus", "oppo", "realme", "robolectric", "sharp", "shift", "sony", "tcl",
        "tecno", "tecno mobile limited", "vivo", "wingtech", "xiaomi",
    ).associateWith { always } + ("samsung" to samsung)

    @JvmField
    val c: Map<String, df1> = mapOf("asus" to always, "jio" to always)
}
