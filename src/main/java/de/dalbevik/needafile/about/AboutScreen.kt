/*
 * The about screen that AboutActivity shows (AboutActivityKt.AboutScreen, called and missing): the
 * logo in its frame (the 26-tap sequence ends by closing the screen), the app's name and version
 * badge, the licence notice and the licences of the libraries, each with its badge and opening its
 * text on the web.
 */
@file:JvmName("AboutActivityKt")

package de.dalbevik.needafile.about

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.dalbevik.design.components.AppScaffold
import de.dalbevik.design.components.ContentRow
import de.dalbevik.design.components.ListRow
import de.dalbevik.design.components.SettingsGroup
import de.dalbevik.design.components.row
import de.dalbevik.needafile.BuildConfig
import de.dalbevik.needafile.R
import de.dalbevik.needafile.base.BaseActivity
import unnamed.Composer

/**
 * The activity is used only to start the browser intent of a licence row; onBack serves the system
 * back press, the top bar arrow and the logo frame's trigger alike.
 */
@Composable
fun AboutScreen(activity: BaseActivity, onBack: () -> Unit) {
    // While this composable is in composition, a system back press calls the same onBack as the
    // arrow.
    BackHandler(onBack = onBack)
    // Read once and used twice: as the heading under the logo and as the format argument of the
    // licence notice.
    val name = stringResource(R.string.brand_name)
    // The padding the scaffold hands to its content becomes the list's contentPadding, so the
    // first item starts below the top bar.
    AppScaffold(
        title = stringResource(R.string.about),
        navigationIcon = {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Outlined.ArrowBack, null) }
        },
    ) { padding ->
        LazyColumn(contentPadding = padding) {
            item {
                Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    // onBack is passed as onTrigger, so finishing the frame's tap sequence leaves
                    // the screen; the frame hands a state to its content, which AboutLogo takes
                    // with a 120 dp size.
                    AboutLogoFrame(onTrigger = onBack) { state ->
                        AboutLogo(state, 120.dp) {
                            Image(painterResource(R.drawable.needafile_icon_foreground_blue), null)
                        }
                    }
                    Text(name, style = MaterialTheme.typography.headlineSmall)
                    // Both the shown version and its colour are derived by Shields from
                    // BuildConfig.VERSION_NAME.
                    ShieldBadge(
                        stringResource(R.string.about_version),
                        Shields.INSTANCE.formatVersion(BuildConfig.VERSION_NAME),
                        Shields.INSTANCE.versionColor_vNxB06k(BuildConfig.VERSION_NAME),
                    )
                }
            }
            item {
                // A group with a null title; each row call adds one row, and the position it
                // receives is passed on to ContentRow.
                SettingsGroup(null) {
                    row { position ->
                        ContentRow(position, null) {
                            Text(
                                stringResource(R.string.about_license_notice, name),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }
                    }
                }
            }
            item {
                SettingsGroup(null) {
                    // One row per SourceLicense constant, in declaration order.
                    for (license in SourceLicense.values()) {
                        row { position ->
                            ListRow(position, license.spdxId, license.url, onClick = {
                                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(license.url)))
                            }) {
                                // The badge colour depends only on isCopyleft, so every copyleft
                                // licence shares one colour and every other licence the other.
                                ShieldBadge(
                                    stringResource(R.string.about_license),
                                    license.spdxId,
                                    Shields.INSTANCE.licenseColor_vNxB06k(license.isCopyleft),
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/** The lowered ShieldBadge with the current composer wrapped; the row it sits in takes the click (defaults bit 8). */
@Composable
private fun ShieldBadge(label: String, value: String, color: Long) {
    // Composer.wrap adapts Compose's currentComposer to the Composer type that ShieldBadge_cf5BqRc
    // takes; the null fills the fourth parameter.
    ShieldBadgeKt.ShieldBadge_cf5BqRc(label, value, color, null, Composer.wrap(currentComposer), 0, 8)
}
