package de.dalbevik.needafile.about

/**
 * One source registered as software in the bill of materials. [license] decides which
 * license text is shown for it.
 *
 * [module] and [version] distinguish entries of the same software that appear in more
 * than one source tree. [licenseUrl] and [copyright] come from the bill-of-materials
 * document; all four are optional.
 */
internal data class AboutSource(
    val name: String,
    val descriptionRes: Int,
    val license: SourceLicense,
    val url: String,
    val module: String? = null,
    val version: String? = null,
    val licenseUrl: String? = null,
    val copyright: String? = null,
)
