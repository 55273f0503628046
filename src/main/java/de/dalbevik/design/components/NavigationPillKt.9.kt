/*
 * Decides whether a labelled navigation pill and an icon-only pill fit side by side by adding
 * fixed dp sizes to the widest measured label. It also keeps one scroll behavior in the composer
 * across recompositions.
 */
package de.dalbevik.design.components

import unnamed.Composer
import unnamed.ComposerCompanion
import unnamed.CompositionLocals
import unnamed.Dp
import unnamed.TextMeasurer
import unnamed.TextMeasurerFactory
import unnamed.TypographyLocals

private val ItemHeight = Dp(52f)

private val PillPadding = Dp(14f)

private val EntryGap = Dp(8f)

private val PillGap = Dp(8f)

// True when a pill with `count` icon entries, placed next to the widest labelled navigation pill, fits into `maxWidth`.
private fun labelsFit(items: List<PillItem>, count: Int, maxWidth: Dp, composer: Composer, changed: Int): Boolean {
  val padding = PillPadding.value * 2f
  val gaps = EntryGap.value * (count - 1) + padding
  // With count 3 this gives 52*3 + 8*2 + 28 = 200 dp, which is then added to the labelled width
  // plus the 8 dp pill gap.
  val entries = ItemHeight.value * count + gaps
  return Dp(navigationWidthWithLabel(items, composer, changed and 0xe).value + PillGap.value + entries) <= maxWidth
}

// Width of the navigation pill when one entry shows its label: the other entries are icon only,
// the labelled one takes icon, gap, the widest label and its paddings.
private fun navigationWidthWithLabel(items: List<PillItem>, composer: Composer, changed: Int): Dp {
  val textMeasurer = TextMeasurerFactory.rememberTextMeasurer(composer)
  val style = composer.consume(TypographyLocals.LocalTypography).labelStyle
  val density = composer.consume(CompositionLocals.LocalDensity)
  val widest = items.maxOfOrNull {
    // the measured size packs the width into the upper 32 bits
    density.toDp((TextMeasurer.measure(textMeasurer, it.label, style, 1004).size shr 32).toInt())
  }
  // An empty item list has no widest label, so the label adds 0.
  val labelWidth = widest?.value ?: 0f
  val padding = PillPadding.value * 2f
  val gaps = EntryGap.value * (items.size - 1) + padding
  // With 3 items and a 40 dp label: 104 + 44 + 14 + 24 + 8 + 40 + 14 = 248 dp.
  return Dp(ItemHeight.value * (items.size - 1) + gaps + 14f + 24f + 8f + labelWidth + 14f)
}

fun rememberPillScrollBehavior(composer: Composer, changed: Int): PillScrollBehavior {
  var behavior = composer.rememberedValue()
  // The Empty marker appears only until a value is stored, so later recompositions return the same
  // instance.
  if (behavior === ComposerCompanion.Empty) {
    behavior = PillScrollBehavior()
    composer.updateRememberedValue(behavior)
  }
  return behavior as PillScrollBehavior
}
