/*
 * Builds and splits vault entry paths made of the prefix, a URL-encoded location part and an inner
 * path. Because the location part is encoded, it has no slash, so the first slash after the prefix
 * begins the inner path. Paths without the prefix are not vault paths, and readableVaultPath
 * returns them unchanged.
 */
@file:JvmName("VaultPathsKt")

package de.dalbevik.needafile.vault

import android.net.Uri

// Una entrada dentro de una bóveda es una ruta con forma vault://<ubicación>/<ruta interior>;
// <ruta interior> es la ruta dentro de la bóveda.
const val VAULT_PATH_PREFIX = "vault://"

/** Construye una ruta de entrada dentro de una bóveda. */
fun buildVaultPath(location: String, innerPath: String): String {
    // A missing leading slash is added, so "Docs" and "/Docs" give the same entry path.
    val inner = if (innerPath.startsWith("/")) innerPath else "/$innerPath"
    // Uri.encode escapes slashes too, so the encoded part has none and vaultInnerPath can
    // split at the first slash.
    val encoded = Uri.encode(location.trimEnd('/'))
    return VAULT_PATH_PREFIX + encoded + inner
}

/** Ruta dentro de la bóveda de una ruta de entrada (p. ej. "/" o "/Dokumente"). */
val String.vaultInnerPath: String
    get() {
        val rest = removePrefix(VAULT_PATH_PREFIX)
        val slash = rest.indexOf('/')
        // With no slash after the prefix, the entry is the vault root "/".
        return if (slash == -1) "/" else rest.substring(slash)
    }

/** Ubicación (descodificada) de la bóveda de una ruta de entrada. */
val String.vaultLocation: String
    get() {
        val rest = removePrefix(VAULT_PATH_PREFIX)
        return Uri.decode(rest.substringBefore('/', rest))
    }

val String.isVaultPath: Boolean
    get() = startsWith(VAULT_PATH_PREFIX)

// Ruta legible para mostrar (sin la forma vault://): ubicación de la bóveda unida a la ruta
// interior. Las demás rutas se devuelven sin cambios.
fun String.readableVaultPath(): String =
    if (isVaultPath) vaultLocation.trimEnd('/') + vaultInnerPath else this

// The root entry is the location part followed by a single slash.
fun vaultRootPath(location: String): String = buildVaultPath(location, "/")

/**
 * Trailing slashes are removed first, so "a/b/" gives "b"; a path with no slash is returned
 * unchanged.
 */
internal fun vaultName(path: String): String =
    path.trimEnd('/').substringAfterLast('/')
