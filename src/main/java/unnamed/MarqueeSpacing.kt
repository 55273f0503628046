package unnamed

import androidx.compose.foundation.basicMarquee
import androidx.compose.ui.Modifier

/** foundation's MarqueeSpacing.fractionOfContainer(fraction) under the lowered code's name. */
class MarqueeSpacing(fraction: Float) : androidx.compose.foundation.MarqueeSpacing by androidx.compose.foundation.MarqueeSpacing.fractionOfContainer(fraction) {
    companion object {
        /** Modifier.basicMarquee(spacing) with its other settings at their defaults. */
        @JvmStatic
        fun marquee(spacing: MarqueeSpacing): ModifierCompanion = ModifierCompanion.wrap(Modifier.basicMarquee(spacing = spacing))
    }
}
