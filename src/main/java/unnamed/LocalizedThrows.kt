/* Outlined throws of the app's Kotlin code: each raises its error and never returns. */
@file:JvmName("LocalizedThrows")

package unnamed

import androidx.annotation.StringRes
import de.dalbevik.needafile.errors.LocalizedException
import java.io.IOException

fun throwIOException(message: String): Nothing = throw IOException(message)

/** A server operation's error, shown with its localized text. */
fun throwRemoteError(@StringRes message: Int, vararg args: Any?): Nothing =
    throw LocalizedException(message, arrayOf(*args), null)

fun @receiver:StringRes Int.throwLocalized(vararg args: Any?): Nothing =
    throw LocalizedException(this, arrayOf(*args), null)
