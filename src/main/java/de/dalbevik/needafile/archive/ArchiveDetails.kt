package de.dalbevik.needafile.archive

import de.dalbevik.design.components.Detail

/**
 * Facts about an archive: general details, encryption details and the archive's [Protection].
 */
public data class ArchiveDetails(
    val general: List<Detail>,
    val encryption: List<Detail>,
    val protection: Protection,
)
