/*
 * Holds a vault's location and optional fingerprint secret and IV. The name comes from the
 * location, so "a/b/" gives "b".
 */
package de.dalbevik.needafile.vault

/**
 * One saved vault.
 *
 * The label is never stored: it is the last segment of the location.
 *
 * The fingerprint fields belong together: [hasFingerprint] needs both.
 */
data class SavedVault(
    val location: String,
    val fingerprintSecret: String? = null,
    val fingerprintIv: String? = null,
) {
    val name: String
        get() = location.trimEnd('/').substringAfterLast('/')

    val hasFingerprint: Boolean
        get() = fingerprintSecret != null && fingerprintIv != null
}
