package unnamed

import com.materialkolor.hct.Hct

/** Stands for Material's Hct colour (hue, chroma, tone) as the view theme uses it: d is its ARGB. */
class bi2(argb: Int) {
    @JvmField
    val d: Int = argb

    companion object {
        /** Hct.from(hue, chroma, tone). */
        @JvmStatic
        fun a(hue: Double, chroma: Double, tone: Double): bi2 = bi2(Hct.from(hue, chroma, tone).toInt())
    }
}
