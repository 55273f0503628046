@file:JvmName("RemotePathsKt")

package de.dalbevik.needafile.remote

const val REMOTE_PATH_PREFIX = "remote://"

// Older path scheme, migrated to REMOTE_PATH_PREFIX.
private const val LEGACY_REMOTE_PATH_PREFIX = "sftp://"

fun buildRemotePath(serverId: String, path: String): String {
    val normalized = if (path.startsWith("/")) path else "/$path"
    return REMOTE_PATH_PREFIX + serverId + normalized
}

fun migrateLegacyRemotePath(path: String): String {
    if (!path.startsWith(LEGACY_REMOTE_PATH_PREFIX)) return path
    return REMOTE_PATH_PREFIX + path.removePrefix(LEGACY_REMOTE_PATH_PREFIX)
}

val String.isRemotePath: Boolean
    get() = startsWith(REMOTE_PATH_PREFIX)

val String.remoteServerId: String
    get() {
        val withoutPrefix = removePrefix(REMOTE_PATH_PREFIX)
        return withoutPrefix.substringBefore('/', withoutPrefix)
    }

val String.remoteServerPath: String
    get() {
        val withoutPrefix = removePrefix(REMOTE_PATH_PREFIX)
        val idx = withoutPrefix.indexOf('/')
        // A path with no inner part maps to the root "/".
        return if (idx == -1) "/" else withoutPrefix.substring(idx)
    }

// The same helpers in the plain-function form that other Kotlin callers use.
@JvmName("isRemotePathOf")
fun isRemotePath(path: String): Boolean = path.isRemotePath

@JvmName("remoteServerIdOf")
fun getRemoteServerId(path: String): String = path.remoteServerId

@JvmName("remoteServerPathOf")
fun getRemoteServerPath(path: String): String = path.remoteServerPath
