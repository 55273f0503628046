/*
 * The transfer helpers of lowered Java (ResumableCopyKt) as the functions that the Kotlin files call.
 */
@file:JvmName("TransferFaces")

package de.dalbevik.needafile.transfer

fun isConnectionProblem(e: Throwable): Boolean = ResumableCopyKt.isConnectionProblem(e)
