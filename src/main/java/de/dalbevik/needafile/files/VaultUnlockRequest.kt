/*
 * Immutable pair of location and target strings, compared field by field.
 */
package de.dalbevik.needafile.files

data class VaultUnlockRequest(val location: String, val target: String)
