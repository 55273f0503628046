package de.dalbevik.needafile.vault

import androidx.annotation.StringRes
import de.dalbevik.needafile.errors.LocalizedException

// Kotlin, as its callers pass the arguments as varargs and name the cause.
class VaultException(@StringRes message: Int, vararg args: Any?, cause: Throwable? = null) :
    // The arguments are copied so later changes by the caller do not alter the message.
    LocalizedException(message, arrayOf(*args), cause)
