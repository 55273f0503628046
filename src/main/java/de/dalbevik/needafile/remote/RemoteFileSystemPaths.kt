/*
 * Small helpers that split and join slash-separated remote paths without touching any server.
 */
@file:JvmName("RemoteFileSystemKt")

package de.dalbevik.needafile.remote

// POSIX-style parent of a remote display path ("/a/b" -> "/a").
fun getRemoteParentPath(path: String): String {
    val trimmed = path.trimEnd('/')
    val lastSlash = trimmed.lastIndexOf('/')
    // "/a/b/" trims to "/a/b" with the last slash at 2, giving "/a"; "/a" (slash at 0), "a"
    // (-1) and "/" (empty after trimming) all give "/".
    return if (lastSlash <= 0) "/" else trimmed.substring(0, lastSlash)
}

// Appends a child name under an absolute remote path.
fun joinRemotePath(path: String, name: String): String =
    // "/a" with "b" gives "/a/b"; "/" with "b" gives "/b", with no doubled slash.
    if (path.endsWith("/")) path + name else "$path/$name"

// The same helpers as extensions, the form other Kotlin callers use.
val String.remoteParentPath: String
    @JvmName("remoteParentPathOf") get() = getRemoteParentPath(this)

@JvmName("joinRemotePathTo")
fun String.joinRemotePath(name: String): String = joinRemotePath(this, name)
