/*
 * Draws a floating bar of action keys. BarPill drops empty groups and measures every key label
 * once to find the widest. Inside its container's width constraint it works out one shared key
 * width, then lays out an optional caption surface above a pill row. The row always starts with
 * the close key, followed by a divider and the keys of each group, each key built by BarKey. Both
 * functions pack per-parameter change state into bit pairs of changed, skip their body when
 * nothing changed, and register a restart lambda that calls them again with the same arguments.
 */
package de.dalbevik.design.components

import de.dalbevik.design.theme.DesignColors
import de.dalbevik.design.theme.LocalDesignColors
import de.dalbevik.design.theme.emphasizedSpec
import kotlin.properties.Delegates
import unnamed.ah5
import unnamed.ap0
import unnamed.b92
import unnamed.bl0
import unnamed.bn3
import unnamed.ck5
import unnamed.cx4
import unnamed.dc2
import unnamed.dj6
import unnamed.e61
import unnamed.ec1
import unnamed.en1
import unnamed.f86
import unnamed.fj6
import unnamed.fk
import unnamed.g86
import unnamed.gw2
import unnamed.h21
import unnamed.hd4
import unnamed.hn5
import unnamed.ho0
import unnamed.i50
import unnamed.ij2
import unnamed.jh5
import unnamed.jo0
import unnamed.kp1
import unnamed.lh5
import unnamed.lx4
import unnamed.m92
import unnamed.mg2
import unnamed.ml6
import unnamed.n84
import unnamed.q92
import unnamed.qw4
import unnamed.s76
import unnamed.sk1
import unnamed.u50
import unnamed.uw4
import unnamed.v50
import unnamed.v76
import unnamed.vk1
import unnamed.w33
import unnamed.wi0
import unnamed.y21
import unnamed.yj6
import unnamed.ym3
import unnamed.zo1

/**
 * Shape of the pill row surface; it is lateinit, so composing BarPill before it is assigned throws
 * UninitializedPropertyAccessException.
 */
private lateinit var PillShape: ck5

/**
 * Shape applied to every key by BarKey; the same lateinit rule as PillShape holds.
 */
private lateinit var EntryShape: ck5

/**
 * Serves both as the minimum key width and as the width held back for the close key in the per-key
 * budget; reading it before assignment throws IllegalStateException, as do the other notNull
 * fields.
 */
private var ItemHeight: Float by Delegates.notNull()

/**
 * Horizontal inset of the row, taken off both sides of the available width before keys are sized.
 */
private var PillPadding: Float by Delegates.notNull()

/**
 * Counted twice per non-empty group, plus one unit per group, when BarPill budgets the per-key
 * width.
 */
private var EntryGap: Float by Delegates.notNull()

/**
 * Fixed height of the pill surface.
 */
private var BarHeight: Float by Delegates.notNull()

/**
 * Height of every key; its width is chosen by BarPill.
 */
private var BarKeyHeight: Float by Delegates.notNull()

/**
 * Added on each side of the widest label to form the preferred key width.
 */
private var BarKeyPadding: Float by Delegates.notNull()

/**
 * Upper clamp for the preferred key width; if it is below ItemHeight, BarPill throws
 * IllegalArgumentException.
 */
private var BarKeyMaxWidth: Float by Delegates.notNull()

/**
 * Shape of the caption surface drawn above the pill when the bar has a caption.
 */
private lateinit var CaptionShape: cx4

/**
 * Draws one key as a clickable column: the action icon above a single-line label, both tinted from
 * the design colors and dimmed when the action is disabled. The click handler calls the haptics
 * object and then onClick, and the key's semantics carry the action's contentDescription.
 */
private fun BarKey(action: PillAction, width: Float, onClick: b92, composer: jo0, changed: Int) {
    val dc = composer as dc2
    dc.a0(-1992877515)
    var dirty: Int
    // Each parameter owns a two-bit slot (action 0x6, width 0x30, onClick 0x180). When the caller
    // left a slot zero, it is filled with the high value (4, 32, 256) if the argument changed, or
    // the low value (2, 16, 128) if not.
    if ((changed and 6) == 0) {
        dirty = (if (dc.g(action)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (dc.d(width)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (dc.i(onClick)) 256 else 128)
    }
    // dirty and 0x93 equals 146 only when all three slots hold their low value and bit 0 is clear;
    // in that case the body is skipped and dc.T runs instead.
    if (dc.Q(dirty and 1, (dirty and 0x93) != 146)) {
        val haptics = dc.k(ap0.l) as mg2
        val colors = dc.k(LocalDesignColors) as DesignColors
        // Disabled keys are drawn at reduced opacity.
        val alpha = if (action.enabled) 1.0f else 0.38f
        val base = ym3.c
        val shaped = gw2.j(hn5.e(hn5.m(base, width), BarKeyHeight, 0.0f, 2), EntryShape)
        val enabled = action.enabled
        val indication = qw4.a(0.0f, 7)
        val role = uw4(0)
        // The stored click handler is rebuilt when the haptics object or onClick changed, or when
        // the slot still holds the empty marker ho0.a; otherwise the earlier lambda is reused.
        val clickInvalid = dc.i(haptics) or ((dirty and 0x380) == 256)
        var clickHandler = dc.N()
        val empty = ho0.a
        if (clickInvalid || clickHandler === empty) {
            clickHandler = b92 {
                (haptics as hd4).a(6)
                onClick.invoke()
                yj6.a
            }
            dc.i0(clickHandler)
        }
        val clickable = h21.w(shaped, null, indication, enabled, role, clickHandler as b92, 8)
        val actionChanged = dirty and 0xe
        var semantics = dc.N()
        // Semantics depend only on action, so they are rebuilt only when the action slot reads 4
        // or nothing is stored yet.
        if (actionChanged == 4 || semantics === empty) {
            semantics = m92 { receiver ->
                jh5.f(action.contentDescription, receiver as lh5)
                yj6.a
            }
            dc.i0(semantics)
        }
        val modifier = ah5.a(clickable, semantics as m92)
        // Builds the column node from the measure policy, composite hash, locals and modifier,
        // either creating the node on first composition or reusing the existing one.
        val column = bl0.a(i50.e, sk1.s, dc, 54)
        val hash = dc.T.hashCode()
        val locals = dc.m()
        val materialized = i50.D(dc, modifier)
        dc.c0()
        if (dc.S) {
            dc.l(w33.n2)
        } else {
            dc.l0()
        }
        v76.l(dc, sk1.E, column)
        v76.l(dc, sk1.D, locals)
        v76.l(dc, sk1.F, hash)
        v76.j(dc)
        v76.l(dc, sk1.C, materialized)
        // The action's change bits are passed on unchanged so ActionIcon can skip when the action
        // is the same.
        ActionIcon(action, wi0.c(colors.onPill, alpha), dc, actionChanged)
        zo1.f(dc, hn5.c(base, 2.0f))
        // Uses contentDescription as the visible label when no shortLabel is set, capped at one
        // line.
        s76.b(
            action.shortLabel ?: action.contentDescription, null,
            wi0.c(colors.onPillVariant, alpha), null, 0L, null, null, 0L, null, 0L, 0, false, 1, 0,
            null, (dc.k(fj6.a) as dj6).o, dc, 0, 27648, 106490
        )
        dc.q(true)
    } else {
        dc.T()
    }
    // The restart lambda re-invokes BarKey with the same arguments and changed with bit 0 set,
    // passed through en1.d0.
    val scope = dc.u()
    if (scope != null) {
        scope.d = q92 { restarted, _ ->
            BarKey(action, width, onClick, restarted as jo0, en1.d0(changed or 1))
            yj6.a
        }
    }
}

/**
 * Shows the pill while visible is true and passes visible and onClose to n84.c. It computes one
 * key width for all keys from the container width, the widest label and the number of groups and
 * actions. Every key's click is wrapped so that onClose runs before the action's own onClick.
 */
private fun BarPill(
    pill: PillBar,
    visible: Boolean,
    modifier: bn3,
    surfaceStyle: ij2,
    onClose: b92,
    composer: jo0,
    changed: Int
) {
    val dc = composer as dc2
    dc.a0(1532895416)
    var dirty: Int
    if ((changed and 6) == 0) {
        // Bit 8 of changed picks which of dc.i or dc.g compares pill with its previous value.
        val pillChanged = if ((changed and 8) == 0) dc.g(pill) else dc.i(pill)
        dirty = (if (pillChanged) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (dc.h(visible)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (dc.g(modifier)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (dc.g(surfaceStyle)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (dc.i(onClose)) 16384 else 8192)
    }
    // Five slots are checked here; 0x2493 against 9362 means all five unchanged with bit 0 clear,
    // which skips the whole bar.
    if (dc.Q(dirty and 1, (dirty and 0x2493) != 9362)) {
        val shifted = dirty shr 3
        val visibleChanged = shifted and 0xe
        // visible's slot moves from 0x30 to 0x6 and onClose's from 0x6000 to 0x30, matching
        // n84.c's argument order.
        n84.c(visible, onClose, ((dirty shr 9) and 0x70) or visibleChanged, dc, 0)
        // Filtering out empty groups means they add no divider and do not count toward the
        // per-group deduction in the key budget.
        val pillGroups = pill.groups.filter { it.isNotEmpty() }

        val actionCount = pillGroups.sumOf { it.size }
        val measurer = g86.i(dc)
        val labelStyle = (dc.k(fj6.a) as dj6).o
        val density = dc.k(ap0.h) as e61
        val labels = pillGroups.flatten().map { it.shortLabel ?: it.contentDescription }
        // The widest label is measured again only when the label list, text style or density
        // changes.
        val labelsInvalid = dc.g(labels) or dc.g(labelStyle) or dc.g(density)
        var widest = dc.N()
        val empty = ho0.a
        if (labelsInvalid || widest === empty) {
            // Width of the widest key label.
            val iterator = labels.iterator()
            var maxWidth: ec1?
            if (!iterator.hasNext()) {
                maxWidth = null
            } else {
                // The upper 32 bits of the packed measurement are converted through density, and
                // the loop keeps the largest value.
                maxWidth = ec1(density.V((f86.a(measurer, iterator.next(), labelStyle, 1004).c shr 32).toInt()))
                while (iterator.hasNext()) {
                    val candidate =
                        ec1(density.V((f86.a(measurer, iterator.next(), labelStyle, 1004).c shr 32).toInt()))
                    if (maxWidth.compareTo(candidate) < 0) {
                        maxWidth = candidate
                    }
                }
            }
            // With no actions there is nothing to measure, and the width becomes 0.
            widest = ec1(maxWidth?.c ?: 0.0f)
            dc.i0(widest)
        }
        val labelWidth = (widest as ec1).c
        val enterSpec = emphasizedSpec(0, dc, 0, 1)
        var enterOffset = dc.N()
        // The identity offset lambda has no inputs, so it is stored once and reused on every
        // recomposition; the exit lambda below follows the same pattern.
        if (enterOffset === empty) {
            enterOffset = m92 { it }
            dc.i0(enterOffset)
        }
        val enter = kp1.l(enterSpec, enterOffset as m92).a(kp1.e(emphasizedSpec(0, dc, 0, 1), 2))
        val exitSpec = emphasizedSpec(0, dc, 0, 1)
        var exitOffset = dc.N()
        if (exitOffset === empty) {
            exitOffset = m92 { it }
            dc.i0(exitOffset)
        }
        ml6.e(
            visible, modifier, enter, kp1.m(exitSpec, exitOffset as m92).a(kp1.f(emphasizedSpec(0, dc, 0, 1), 2)), null,
            ml6.U(-113052784, { _: fk, visibleComposer: jo0, visibleChanged2: Int ->
                val visibleDc = visibleComposer as dc2
                // Bits 0x11 of the content flags decide whether the visible content can be
                // skipped.
                if (visibleDc.Q(visibleChanged2 and 1, (visibleChanged2 and 0x11) != 16)) {
                    h21.d(
                        y21.U(ml6.c0(ym3.c, ml6.A), 16.0f, 0.0f, 16.0f, 16.0f, 2), null,
                        ml6.U(297535334, { constraints: u50, boxComposer: jo0, boxChanged: Int ->
                            var boxDirty = boxChanged
                            if ((boxChanged and 6) == 0) {
                                boxDirty = boxDirty or (if ((boxComposer as dc2).g(constraints)) 4 else 2)
                            }
                            val boxDc = boxComposer as dc2
                            if (boxDc.Q(boxDirty and 1, (boxDirty and 0x13) != 18)) {
                                // Example: a 360-wide constraint with PillPadding 8 leaves 344 for
                                // the close key, dividers and keys.
                                val available = (constraints as v50).d() - PillPadding * 2.0f
                                val itemHeight = ItemHeight
                                // Space left per key once the close key and group dividers are placed.
                                val perKey = (available - itemHeight - (EntryGap * 2.0f + 1.0f) * pillGroups.size) /
                                    (if (actionCount < 1) 1 else actionCount)
                                var keyWidth = ec1(BarKeyPadding * 2.0f + labelWidth)
                                val minWidth = ec1(itemHeight)
                                val maxWidth = ec1(BarKeyMaxWidth)
                                // This check runs on every layout pass, before any clamping, and
                                // fails only when the constraint fields are set inconsistently.
                                if (minWidth.compareTo(maxWidth) > 0) {
                                    throw IllegalArgumentException(
                                        "Cannot coerce value to an empty range: maximum " + maxWidth +
                                            " is less than minimum " + minWidth + "."
                                    )
                                }
                                // Example: BarKeyPadding 8 and a 30-wide label give 46, which is
                                // raised to ItemHeight 48; a preferred width above BarKeyMaxWidth
                                // is lowered to it.
                                if (keyWidth.compareTo(minWidth) < 0) {
                                    keyWidth = minWidth
                                } else if (keyWidth.compareTo(maxWidth) > 0) {
                                    keyWidth = maxWidth
                                }
                                // The clamped preferred width and the per-key budget are combined
                                // by vk1.p into the single width used by every key.
                                val width = (vk1.p(keyWidth, ec1(perKey)) as ec1).c
                                val column = bl0.a(i50.d, sk1.s, boxDc, 48)
                                val hash = boxDc.T.hashCode()
                                val locals = boxDc.m()
                                val base = ym3.c
                                val materialized = i50.D(boxDc, base)
                                boxDc.c0()
                                if (boxDc.S) {
                                    boxDc.l(w33.n2)
                                } else {
                                    boxDc.l0()
                                }
                                v76.l(boxDc, sk1.E, column)
                                v76.l(boxDc, sk1.D, locals)
                                v76.l(boxDc, sk1.F, hash)
                                v76.j(boxDc)
                                v76.l(boxDc, sk1.C, materialized)
                                val caption = pill.caption
                                // Each branch opens its own group key, so adding or removing a
                                // caption keeps the rest of the column's layout slots stable.
                                if (caption == null) {
                                    boxDc.Z(-1564587745)
                                    boxDc.q(false)
                                } else {
                                    boxDc.Z(-1564587744)
                                    FloatingSurface(
                                        CaptionShape, surfaceStyle, y21.U(base, 0.0f, 0.0f, 0.0f, 8.0f, 7), null, 0L, 0L,
                                        ml6.U(91265864, q92 { captionComposer, captionChanged ->
                                            val captionFlags = captionChanged as Int
                                            val captionDc = captionComposer as dc2
                                            if (captionDc.Q(captionFlags and 1, (captionFlags and 3) != 2)) {
                                                MarqueeText(
                                                    caption, y21.R(ym3.c, 14.0f, 6.0f),
                                                    (captionDc.k(fj6.a) as dj6).n,
                                                    (captionDc.k(LocalDesignColors) as DesignColors).onPillVariant,
                                                    null, false, captionDc, 48, 48
                                                )
                                            } else {
                                                captionDc.T()
                                            }
                                            yj6.a
                                        }, boxDc), boxDc, 1573254, 56
                                    )
                                    boxDc.q(false)
                                }
                                // Drawn after the caption, so in the column the caption sits above
                                // the pill with 8 of bottom spacing between them.
                                FloatingSurface(
                                    PillShape, surfaceStyle, hn5.c(base, BarHeight), null, 0L, 0L,
                                    ml6.U(-1558555726, q92 { rowComposer, rowChanged ->
                                        val rowFlags = rowChanged as Int
                                        val rowDc = rowComposer as dc2
                                        if (rowDc.Q(rowFlags and 1, (rowFlags and 3) != 2)) {
                                            val padded = y21.S(ym3.c, PillPadding, 0.0f, 2)
                                            val row = lx4.a(i50.b, sk1.p, rowDc, 48)
                                            val rowHash = rowDc.T.hashCode()
                                            val rowLocals = rowDc.m()
                                            val rowModifier = i50.D(rowDc, padded)
                                            rowDc.c0()
                                            if (rowDc.S) {
                                                rowDc.l(w33.n2)
                                            } else {
                                                rowDc.l0()
                                            }
                                            v76.l(rowDc, sk1.E, row)
                                            v76.l(rowDc, sk1.D, rowLocals)
                                            v76.l(rowDc, sk1.F, rowHash)
                                            v76.j(rowDc)
                                            v76.l(rowDc, sk1.C, rowModifier)
                                            // The close key always comes first, even when there
                                            // are no groups.
                                            BarClose(onClose, rowDc, 0)
                                            rowDc.Z(-821117928)
                                            val groupIterator = pillGroups.iterator()
                                            while (groupIterator.hasNext()) {
                                                val group = groupIterator.next()
                                                // A divider precedes every non-empty group, so it
                                                // also separates the close key from the first group.
                                                PillDivider(rowDc, 0)
                                                rowDc.Z(-821115009)
                                                for (action in group) {
                                                    // Each key's wrapped click is rebuilt only when
                                                    // onClose or that action changes.
                                                    val keyInvalid = rowDc.g(onClose) or rowDc.g(action)
                                                    var keyClick = rowDc.N()
                                                    if (keyInvalid || keyClick === ho0.a) {
                                                        // A key closes the bar before running its action.
                                                        keyClick = b92 {
                                                            onClose.invoke()
                                                            action.onClick.invoke()
                                                            yj6.a
                                                        }
                                                        rowDc.i0(keyClick)
                                                    }
                                                    // BarKey receives changed 0, so it compares its own
                                                    // arguments and adds its haptics call in front of
                                                    // this wrapped click.
                                                    BarKey(action, width, keyClick as b92, rowDc, 0)
                                                }
                                                rowDc.q(false)
                                            }
                                            rowDc.q(false)
                                            rowDc.q(true)
                                        } else {
                                            rowDc.T()
                                        }
                                        yj6.a
                                    }, boxDc), boxDc, 1573254, 56
                                )
                                boxDc.q(true)
                            } else {
                                boxDc.T()
                            }
                            yj6.a
                        }, visibleDc), visibleDc, 3072, 6
                    )
                } else {
                    visibleDc.T()
                }
                yj6.a
            }, dc), dc, 0x30000 or visibleChanged or (shifted and 0x70), 16
        )
    } else {
        dc.T()
    }
    // The restart lambda re-invokes BarPill with the same arguments and changed with bit 0 set,
    // passed through en1.d0.
    val scope = dc.u()
    if (scope != null) {
        scope.d = q92 { restarted, _ ->
            BarPill(pill, visible, modifier, surfaceStyle, onClose, restarted as jo0, en1.d0(changed or 1))
            yj6.a
        }
    }
}
