/*
 * The designs the app offers, on SettingsPage.kt's facade (SettingsPageKt), so that the onboarding's
 * appearance step finds them while the settings page itself waits for the files it opens.
 */
@file:JvmName("SettingsPageKt")
@file:JvmMultifileClass

package de.dalbevik.needafile.settings

import de.dalbevik.design.theme.DesignStyle

/** The designs the app offers (onboarding's appearance step shows them). */
val APP_STYLES: List<DesignStyle> = DesignStyle.entries
