/*
 * The helpers of VirtualPathsKt (lowered Java) in the forms that the Kotlin files call.
 */
@file:JvmName("VirtualPathFaces")

package de.dalbevik.needafile.files

/**
 * Its getter compiles to a static isVirtualPath(String) on VirtualPathFaces, the same JVM
 * signature as the plain function below.
 */
val String.isVirtualPath: Boolean get() = VirtualPathsKt.isVirtualPath(this)

val String.isWritableVirtualPath: Boolean get() = VirtualPathsKt.isWritableVirtualPath(this)

fun String.getVirtualInnerPath(): String = VirtualPathsKt.getVirtualInnerPath(this)

fun isSameVirtualRoot(first: String, second: String): Boolean = VirtualPathsKt.isSameVirtualRoot(first, second)

/**
 * Renamed on the JVM because the extension property's getter already takes isVirtualPath(String);
 * Kotlin callers still use this name.
 */
@JvmName("isVirtualPathOf")
fun isVirtualPath(path: String): Boolean = VirtualPathsKt.isVirtualPath(path)

@JvmName("isWritableVirtualPathOf")
fun isWritableVirtualPath(path: String): Boolean = VirtualPathsKt.isWritableVirtualPath(path)

/**
 * The extension getVirtualInnerPath and this function would both compile to
 * getVirtualInnerPath(String), so this one takes another JVM name.
 */
@JvmName("getVirtualInnerPathOf")
fun getVirtualInnerPath(path: String): String = VirtualPathsKt.getVirtualInnerPath(path)

fun serverIdOf(path: String): String? = VirtualPathsKt.serverIdOf(path)

@JvmName("serverIdOfPath")
fun String.serverIdOf(): String? = VirtualPathsKt.serverIdOf(this)

val String.virtualInnerPath: String
    /**
     * Renamed because the default getter name, getVirtualInnerPath, would clash with the extension
     * function above.
     */
    @JvmName("virtualInnerPathOf") get() = VirtualPathsKt.getVirtualInnerPath(this)

fun String.buildVirtualPathLike(leaf: String): String = VirtualPathsKt.buildVirtualPathLike(this, leaf)

@JvmName("buildVirtualPathLikeOf")
fun buildVirtualPathLike(base: String, leaf: String): String = VirtualPathsKt.buildVirtualPathLike(base, leaf)
