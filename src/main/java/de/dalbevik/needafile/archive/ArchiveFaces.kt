@file:JvmName("ArchiveFaces")

package de.dalbevik.needafile.archive

import java.io.File

// Kotlin faces of the lowered top-level members of ArchiveKindKt and CompressionStrengthKt, in
// the forms their Kotlin callers use.

fun isSplitZip(file: File): Boolean = ArchiveKindKt.isSplitZip(file)

val ZIP_PART_SIZES: List<Long> get() = CompressionStrengthKt.getZIP_PART_SIZES()
