/*
 * Parses a language tag string and makes it the app's current locale setting.
 */
package de.dalbevik.design.theme

import unnamed.AppLocales
import unnamed.LocaleTags

private fun importLanguage(language: String) {
    AppLocales.setCurrent(LocaleTags.parse(language))
}
