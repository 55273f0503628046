package de.dalbevik.needafile.archive

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.dalbevik.design.components.TileCardScope
import de.dalbevik.design.components.detailLines
import de.dalbevik.needafile.R

/**
 * The archive part of the info card's details (FileInfoCard): its label, then the general details
 * and the encryption details of [details]. Written from its caller.
 */
@Composable
fun TileCardScope.archiveDetailLines(details: ArchiveDetails) {
    label(stringResource(R.string.card_archive))
    detailLines(details.general + details.encryption)
}
