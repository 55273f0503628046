package de.dalbevik.needafile.about

// A line shown in the closing document: the assigned license, optionally together
// with the entry it stems from.
private data class ShownLicense(
    val license: SourceLicense,
    val source: AboutSource?,
)
