package unnamed

import com.materialkolor.hct.HctSolver

/** A facade of the first obfuscated build; each member hands on to the library function its callers stand for. */
object qi6 {
    /** HctSolver.solveToInt: the ARGB colour with the given hue, chroma and tone. */
    @JvmStatic
    fun X(hue: Double, chroma: Double, tone: Double): Int = HctSolver.solveToInt(hue, chroma, tone)
}
