/*
 * Builds and splits vault entry paths made of the prefix, a URL-encoded location part and an inner
 * path. Because the location part is encoded, it has no slash, so the first slash after the prefix
 * begins the inner path. Paths without the prefix are not vault paths, and readableVaultPath
 * returns them unchanged.
 */
package de.dalbevik.needafile.vault;

import android.net.Uri;

import unnamed.PathUtils;
import unnamed.StringUtils;

public final class VaultPathsKt {

    // Una entrada dentro de una bóveda es una ruta con forma vault://<ubicación>/<ruta interior>;
    // <ruta interior> es la ruta dentro de la bóveda.
    public static final String VAULT_PATH_PREFIX = "vault://";

    /** Construye una ruta de entrada dentro de una bóveda. */
    public static final String buildVaultPath(String location, String innerPath) {
        // A missing leading slash is added, so "Docs" and "/Docs" give the same entry path.
        String inner = innerPath.startsWith("/") ? innerPath : "/".concat(innerPath);
        // Uri.encode escapes slashes too, so the encoded part has none and getVaultInnerPath can
        // split at the first slash.
        String encoded = Uri.encode(StringUtils.substringBeforeLast(location, '/'));
        return VAULT_PATH_PREFIX + encoded + inner;
    }

    /** Ruta dentro de la bóveda de una ruta de entrada (p. ej. "/" o "/Dokumente"). */
    public static final String getVaultInnerPath(String path) {
        String rest = StringUtils.removePrefix(path, VAULT_PATH_PREFIX);
        int slash = rest.indexOf('/');
        // With no slash after the prefix, the entry is the vault root "/".
        return slash == -1 ? "/" : rest.substring(slash);
    }

    /** Ubicación (descodificada) de la bóveda de una ruta de entrada. */
    public static final String getVaultLocation(String path) {
        String rest = StringUtils.removePrefix(path, VAULT_PATH_PREFIX);
        return Uri.decode(StringUtils.substringAfterLast(rest, '/', rest));
    }

    public static final boolean isVaultPath(String path) {
        return path.startsWith(VAULT_PATH_PREFIX);
    }

    // Ruta legible para mostrar (sin la forma vault://): ubicación de la bóveda unida a la ruta
    // interior. Las demás rutas se devuelven sin cambios.
    public static final String readableVaultPath(String path) {
        return isVaultPath(path)
                ? PathUtils.join(StringUtils.substringBeforeLast(getVaultLocation(path), '/'), getVaultInnerPath(path))
                : path;
    }

    public static final String vaultRootPath(String location) {
        // The root entry is the location part followed by a single slash.
        return buildVaultPath(location, "/");
    }
}
