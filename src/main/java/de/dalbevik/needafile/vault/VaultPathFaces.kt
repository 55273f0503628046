/*
 * The vault path helpers of VaultPaths.kt in the function forms that some Kotlin callers use.
 */
@file:JvmName("VaultPathFaces")

package de.dalbevik.needafile.vault

@JvmName("isVaultPathOf")
fun isVaultPath(path: String): Boolean = path.isVaultPath

fun getVaultLocation(path: String): String = path.vaultLocation
