package unnamed

import androidx.compose.ui.platform.LocalContext

/** AndroidCompositionLocals' LocalContext under an obfuscated build's name (its field `a`). */
object db3 {
    @JvmField
    val a = LocalContext
}
