package unnamed

import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.unit.IntSize

/** AnimatedContent's SizeTransform (clipping, the default) whose size spec the lowered lambda gives for each pair of sizes. */
@Suppress("UNCHECKED_CAST")
class ContentTransformSpec(sizeAnimationSpec: kotlin.jvm.functions.Function2<Any?, Any?, Any?>) {
    @JvmField val real: SizeTransform = SizeTransform { from, to ->
        sizeAnimationSpec.invoke(SpecArg(from), SpecArg(to)) as FiniteAnimationSpec<IntSize>
    }
}
