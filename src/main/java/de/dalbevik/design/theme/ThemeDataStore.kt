/*
 * Kotlin face of ThemeSettingsStoreKt's delegate: the theme DataStore as the extension property
 * that ThemeSettingsStore reads.
 */
@file:JvmName("ThemeDataStoreKt")

package de.dalbevik.design.theme

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

internal val Context.themeDataStore: DataStore<Preferences>
    get() = ThemeSettingsStoreKt.getThemeDataStore(this)
