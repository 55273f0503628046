/*
 * Kotlin faces of the lowered myzel CardsKt: the calls the source Kotlin makes (components'
 * Cards.kt, for the Myzel design), handed on to the lowered Java with the current composer wrapped.
 */
@file:JvmName("CardsFaces")

package de.dalbevik.design.myzel

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import de.dalbevik.design.components.CardStatus
import de.dalbevik.design.components.KeyStyle
import de.dalbevik.design.components.StatusTone
import unnamed.ClickAction
import unnamed.ComposableLambdaHolder
import unnamed.Composer
import unnamed.ModifierCompanion
import unnamed.RoundedShape
import unnamed.RowContentScope

/** ActionBar(modifier) { slots }: the Myzel bottom bar. */
@Composable
fun ActionBar(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) {
    CardsKt.ActionBar(ModifierCompanion.wrap(modifier), lowered(content), Composer.wrap(currentComposer), 0, 0)
}

/** One equal slice of the Myzel bar. */
@Composable
fun RowScope.ActionBarSlot(content: @Composable BoxScope.() -> Unit) {
    CardsKt.ActionBarSlot(rowScope(this), lowered(content), Composer.wrap(currentComposer), 0)
}

/** A Myzel bar slot holding an icon button; [text] is the icon's description. */
@Composable
fun RowScope.ActionBarButton(icon: ImageVector, text: String, onClick: () -> Unit) {
    CardsKt.ActionBarButton(rowScope(this), icon, text, ClickAction<Unit> { onClick() }, Composer.wrap(currentComposer), 0)
}

/** The Myzel status band: the card status on a device display. */
@Composable
fun StatusBand(status: CardStatus, modifier: Modifier = Modifier) {
    CardsKt.StatusBand(status, ModifierCompanion.wrap(modifier), Composer.wrap(currentComposer), 0, 0)
}

/** The Myzel section card: title, optional label and status band, then the content. */
@Composable
fun SectionCard(
    title: String,
    modifier: Modifier = Modifier,
    label: String? = null,
    status: CardStatus? = null,
    flush: Boolean = false,
    controls: Boolean = false,
    content: @Composable ColumnScope.() -> Unit,
) {
    CardsKt.SectionCard(
        title, ModifierCompanion.wrap(modifier), label, status, flush, controls, lowered(content), Composer.wrap(currentComposer), 0, 0,
    )
}

/** The Myzel labelled row: a mono label of [labelWidth], a gap of [gap], then the content. */
@Composable
fun LabeledRow(text: String, modifier: Modifier, labelWidth: Dp, gap: Dp, content: @Composable RowScope.() -> Unit) {
    CardsKt.LabeledRow_vz2T9sI(
        text, ModifierCompanion.wrap(modifier), labelWidth.value, gap.value, lowered(content), Composer.wrap(currentComposer), 0, 0,
    )
}

/** The Myzel pill button: a device key across the width. */
@Composable
fun PillButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, style: KeyStyle = KeyStyle.SIGNAL) {
    CardsKt.PillButton(text, ClickAction<Unit> { onClick() }, ModifierCompanion.wrap(modifier), enabled, style, Composer.wrap(currentComposer), 0, 0)
}

/** The Myzel tag pill; an unspecified [container] draws it outlined, an unspecified [dot] leaves the dot out. */
@Composable
fun TagPill(text: String, modifier: Modifier, container: Color, content: Color, compact: Boolean, dot: Color) {
    CardsKt.TagPill_X34t5lA(
        text, ModifierCompanion.wrap(modifier), container.packed(), content.packed(), compact, dot.packed(), Composer.wrap(currentComposer), 0, 0,
    )
}

/** The container and content colours of a status tone in the Myzel design. */
@Composable
fun colors(tone: StatusTone): Pair<Color, Color> {
    val pair = CardsKt.colors(tone, Composer.wrap(currentComposer), 0)
    return Color(pair.first.value.toULong()) to Color(pair.second.value.toULong())
}

/** The Myzel card surface: clip, card fill and card border along [shape]. */
@Composable
fun Modifier.designCard(shape: Shape, shadowed: Boolean): Modifier =
    CardsKt.designCard(ModifierCompanion.wrap(this), RoundedShape(shape), shadowed, Composer.wrap(currentComposer), 0, 0)

private fun Color.packed(): Long = value.toLong()

private fun rowScope(scope: RowScope): RowContentScope = scope as? RowContentScope ?: RowContentScope(scope)

/** A composable lambda (a ComposableLambda, as the Compose compiler makes it) under the lowered content names. */
private fun lowered(content: Any): ComposableLambdaHolder = ComposableLambdaHolder(content as ComposableLambda)
