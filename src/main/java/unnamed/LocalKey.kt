package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal

/** A composition local under another name of the lowered code; ComposerImpl.consume reads it. */
class LocalKey(real: ProvidableCompositionLocal<*>) : ProvidableLocal(real)
