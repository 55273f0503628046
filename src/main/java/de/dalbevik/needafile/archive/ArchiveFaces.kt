/*
 * Forwards every call to the top-level functions of ArchivePathsKt, ArchiveKindKt and
 * CompressionStrengthKt, and offers each one as a property, an extension call or a plain function.
 * The @JvmName marks keep the JVM signatures apart. A String extension and a plain function taking
 * one String both compile to a static method with a single String parameter, so without distinct
 * names those pairs would clash.
 */
@file:JvmName("ArchiveFaces")

package de.dalbevik.needafile.archive

import java.io.File

// Kotlin faces of the lowered top-level members of ArchivePathsKt, ArchiveKindKt and
// CompressionStrengthKt, in the forms their Kotlin callers use.

val String.isArchivePath: Boolean get() = ArchivePathsKt.isArchivePath(this)

/**
 * The property isArchivePath already compiles to a method of this name taking a String, so this
 * function and the extension below need other JVM names.
 */
@JvmName("isArchivePathOf")
fun isArchivePath(path: String): Boolean = ArchivePathsKt.isArchivePath(path)

@JvmName("isArchivePathCall")
fun String.isArchivePath(): Boolean = ArchivePathsKt.isArchivePath(this)

val String.archiveLocation: String get() = ArchivePathsKt.getArchiveLocation(this)

@JvmName("archiveLocationOf")
fun getArchiveLocation(path: String): String = ArchivePathsKt.getArchiveLocation(path)

val String.archiveInnerPath: String get() = ArchivePathsKt.getArchiveInnerPath(this)

@JvmName("archiveInnerPathOf")
fun getArchiveInnerPath(path: String): String = ArchivePathsKt.getArchiveInnerPath(path)

fun buildArchivePath(archivePath: String, innerPath: String): String = ArchivePathsKt.buildArchivePath(archivePath, innerPath)

fun archiveRootPath(path: String): String = ArchivePathsKt.archiveRootPath(path)

val String.isArchiveFile: Boolean get() = ArchiveKindKt.isArchiveFile(this)

@JvmName("isArchiveFileOf")
fun isArchiveFile(name: String): Boolean = ArchiveKindKt.isArchiveFile(name)

@JvmName("isArchiveFileCall")
fun String.isArchiveFile(): Boolean = ArchiveKindKt.isArchiveFile(this)

fun isSplitZip(file: File): Boolean = ArchiveKindKt.isSplitZip(file)

/**
 * Each read calls the getter again. CompressSheet uses the list both for the part-size choices and
 * to check a stored part size.
 */
val ZIP_PART_SIZES: List<Long> get() = CompressionStrengthKt.getZIP_PART_SIZES()
