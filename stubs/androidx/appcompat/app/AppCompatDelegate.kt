/*
 * Stand-in for androidx.appcompat.app.AppCompatDelegate's per-app languages (AppCompat, an AAR
 * only): the application locales the app chose, empty while it follows the system; setting them
 * also makes their first locale the default.
 */
package androidx.appcompat.app

import androidx.core.os.LocaleListCompat
import java.util.Locale

object AppCompatDelegate {
    private var applicationLocales = LocaleListCompat.getEmptyLocaleList()

    @JvmStatic
    fun getApplicationLocales(): LocaleListCompat = applicationLocales

    @JvmStatic
    fun setApplicationLocales(locales: LocaleListCompat) {
        applicationLocales = locales
        if (!locales.isEmpty()) Locale.setDefault(Locale.forLanguageTag(locales.toLanguageTags().substringBefore(',')))
    }
}
