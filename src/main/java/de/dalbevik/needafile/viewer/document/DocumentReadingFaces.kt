@file:JvmName("DocumentReadingFaces")

package de.dalbevik.needafile.viewer.document

// Kotlin faces of DocumentReadingKt's statics, in the forms its Kotlin callers use.

fun markdownToHtml(markdown: String): String = DocumentReadingKt.markdownToHtml(markdown)

fun readCsv(text: String, fileName: String): Sheet = DocumentReadingKt.readCsv(text, fileName)

fun ByteArray.decodeText(): String = DocumentReadingKt.decodeText(this)
