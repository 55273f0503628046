package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal

/** A real ProvidableCompositionLocal under another name of the lowered code (ProvidableLocal holds it). */
class ProvidedLocal(real: ProvidableCompositionLocal<*>) : ProvidableLocal(real)
