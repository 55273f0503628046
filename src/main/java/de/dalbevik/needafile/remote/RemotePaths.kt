/*
 * Kotlin faces of the remote path helpers in RemotePathsKt and RemoteFileSystemKt, in the two forms
 * their Kotlin callers use: extensions on the path and plain functions.
 */
@file:JvmName("RemotePathFaces")

package de.dalbevik.needafile.remote

val String.isRemotePath: Boolean
    @JvmName("isRemotePathOf") get() = RemotePathsKt.isRemotePath(this)

val String.remoteServerId: String
    @JvmName("remoteServerIdOf") get() = RemotePathsKt.getRemoteServerId(this)

val String.remoteServerPath: String
    @JvmName("remoteServerPathOf") get() = RemotePathsKt.getRemoteServerPath(this)

val String.remoteParentPath: String
    @JvmName("remoteParentPathOf") get() = RemoteFileSystemKt.getRemoteParentPath(this)

@JvmName("joinRemotePathTo")
fun String.joinRemotePath(name: String): String = RemoteFileSystemKt.joinRemotePath(this, name)

fun joinRemotePath(path: String, name: String): String = RemoteFileSystemKt.joinRemotePath(path, name)

fun isRemotePath(path: String): Boolean = RemotePathsKt.isRemotePath(path)

fun getRemoteServerId(path: String): String = RemotePathsKt.getRemoteServerId(path)

fun getRemoteServerPath(path: String): String = RemotePathsKt.getRemoteServerPath(path)

fun getRemoteParentPath(path: String): String = RemoteFileSystemKt.getRemoteParentPath(path)

fun buildRemotePath(serverId: String, path: String): String = RemotePathsKt.buildRemotePath(serverId, path)
