package unnamed

import com.materialkolor.hct.Hct
import com.materialkolor.scheme.DynamicScheme
import com.materialkolor.scheme.SchemeContent

/** Stands for Material's SchemeContent: the content-based dynamic scheme of a source colour. */
class s75(source: bi2, isDark: Boolean, contrastLevel: Float) {
    val scheme: DynamicScheme = SchemeContent(Hct.fromInt(source.d), isDark, contrastLevel.toDouble())
}
