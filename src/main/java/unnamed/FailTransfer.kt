/*
 * The app's outlined throw helpers for transfers: each throws a LocalizedException that carries
 * the string resource and its format arguments.
 */
@file:JvmName("FailTransfer")

package unnamed

import de.dalbevik.needafile.errors.LocalizedException

fun failTransfer(messageRes: Int, vararg formatArgs: Any): Nothing =
    throw LocalizedException(messageRes, arrayOf(*formatArgs), null)

fun Int.failWith(vararg formatArgs: Any): Nothing = failTransfer(this, *formatArgs)
