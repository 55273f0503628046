package unnamed

import androidx.compose.runtime.mutableStateSetOf

/** runtime's SnapshotStateSet (mutableStateSetOf()) under the second obfuscated build's name. */
class on5<T> : MutableSet<T> by mutableStateSetOf()
