/*
 * Reads a font file's whole contents into memory as bytes.
 */
package de.dalbevik.design.theme

import java.io.File

internal fun readFontBytes(file: File): ByteArray = file.readBytes()
