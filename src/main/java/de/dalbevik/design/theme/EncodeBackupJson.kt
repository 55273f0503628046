/*
 * Returns the app's current locales as a tag string for backup.
 */
package de.dalbevik.design.theme

import unnamed.AppLocales

internal fun encodeBackupJson(): String = AppLocales.current().toTags()
