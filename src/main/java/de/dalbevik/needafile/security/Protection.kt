/*
 * Pairs a LockType with a sealed string; data class equality compares both.
 */
package de.dalbevik.needafile.security

data class Protection(val type: LockType, val sealed: String)
