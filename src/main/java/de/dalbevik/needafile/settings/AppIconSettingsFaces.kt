/*
 * Kotlin faces of the lowered AppIconSettingsKt for the settings page: the app icon page with the
 * page's padding and scroll connection, and the icon image at a size.
 */
@file:JvmName("AppIconSettingsFaces")

package de.dalbevik.needafile.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Dp
import de.dalbevik.design.theme.ThemeSettings
import de.dalbevik.needafile.system.AppIcon
import unnamed.Composer
import unnamed.ContentPadding
import unnamed.ModifierCompanion

/** The app icon page; [nestedScrollConnection] goes on its list. */
@Composable
fun AppIconSettings(settings: ThemeSettings, contentPadding: PaddingValues, nestedScrollConnection: NestedScrollConnection) {
    val padding = remember(contentPadding) { contentPadding as? ContentPadding ?: object : ContentPadding, PaddingValues by contentPadding {} }
    AppIconSettingsKt.AppIconSettings(
        settings, padding, ModifierCompanion.wrap(Modifier.nestedScroll(nestedScrollConnection)), Composer.wrap(currentComposer), 0,
    )
}

/** [icon] drawn at [size]. */
@Composable
fun AppIconImage(icon: AppIcon, size: Dp, modifier: Modifier = Modifier) {
    AppIconSettingsKt.AppIconImage_DzVHIIc(icon, size.value, ModifierCompanion.wrap(modifier), 0f, Composer.wrap(currentComposer), 0, 8)
}
