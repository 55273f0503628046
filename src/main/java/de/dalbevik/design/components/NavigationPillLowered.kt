/*
 * Draws pill-shaped UI pieces: a toolbar of action icons, a selection pill that can show a count
 * cell, and a menu that unfolds above a surface. It also exposes public invoke* functions that
 * forward to private lambdas. Each drawing function works out a dirty mask of change bits and asks
 * dc.Q whether to run its body; if not, it calls dc.T. A body that emits a layout node writes the
 * measure policy, the composition locals, the key hash and the modifier into dc before drawing its
 * children. When the function ends, it gives the op4 from dc.u() a lambda that calls the same
 * function again with bit 0 of its changed mask set.
 */
package de.dalbevik.design.components

import de.dalbevik.design.theme.DesignColors
import de.dalbevik.design.theme.LocalDesignColors
import de.dalbevik.design.theme.emphasizedSpec
import de.dalbevik.design.theme.isMyzelDesign
import unnamed.ab4
import unnamed.ah5
import unnamed.ap0
import unnamed.b92
import unnamed.bl0
import unnamed.bn0
import unnamed.bn3
import unnamed.bw2
import unnamed.ck5
import unnamed.cl0
import unnamed.cr5
import unnamed.dc2
import unnamed.ec1
import unnamed.en1
import unnamed.fk
import unnamed.fp3
import unnamed.g02
import unnamed.gi2
import unnamed.gt3
import unnamed.gv2
import unnamed.gw2
import unnamed.h21
import unnamed.hd4
import unnamed.hn5
import unnamed.ho0
import unnamed.i50
import unnamed.ij2
import unnamed.jh5
import unnamed.jo0
import unnamed.jq3
import unnamed.js3
import unnamed.jt3
import unnamed.k61
import unnamed.k66
import unnamed.kp1
import unnamed.kt3
import unnamed.l33
import unnamed.lh5
import unnamed.lx4
import unnamed.m92
import unnamed.mg2
import unnamed.ml6
import unnamed.mt3
import unnamed.nx4
import unnamed.o50
import unnamed.op4
import unnamed.pp1
import unnamed.q92
import unnamed.qw4
import unnamed.r50
import unnamed.rb0
import unnamed.sk1
import unnamed.sq2
import unnamed.tw4
import unnamed.u50
import unnamed.uw4
import unnamed.v50
import unnamed.v76
import unnamed.vr
import unnamed.w33
import unnamed.wi0
import unnamed.wq1
import unnamed.xd3
import unnamed.xs3
import unnamed.y21
import unnamed.yj6
import unnamed.yk0
import unnamed.ym3
import unnamed.zj3

/**
 * Content lambda for the selection pill's surface. It wraps a yk0 holding actions, count and label
 * in ml6.U under a fixed key, and passes the result to h21.d.
 */
private fun selectionPillSurfaceLambda(actions: List<PillAction>, count: Int, label: String, composer: jo0, changed: Int): yj6 {
    // The value 2 in the low two bits means nothing was reported as changed. Any other value lets
    // dc.Q decide to run the body.
    val shouldCompose = (changed and 3) != 2
    val skipFlag = changed and 1
    val dc = composer as dc2
    if (dc.Q(skipFlag, shouldCompose)) {
        h21.d(null, null, ml6.U(1437832340, yk0(actions, count, label, 2.toByte()), dc), dc, 3072, 7)
    } else {
        // On the skip path dc.T is called and nothing is drawn again.
        dc.T()
    }
    return yj6.a
}

private fun selectionPillRowLambda(
    actions: List<PillAction>,
    count: Int,
    label: String,
    scope: u50,
    composer: jo0,
    changed: Int,
): yj6 {
    // The scope slot starts from the caller's bits. dc.g is asked only when bits 1–2 are both
    // clear, which means the caller passed no information about scope.
    var dirty = changed
    if ((dirty and 6) == 0) {
        dirty = dirty or (if ((composer as dc2).g(scope)) 4 else 2)
    }
    // Mask 0x13 covers bit 0, the scope slot's low bit 2 and the caller-supplied bit 16. The
    // result 18 means 2 plus 16, so only that combination lets dc.Q skip.
    val shouldCompose = (dirty and 0x13) != 18
    val skipFlag = dirty and 1
    val dc = composer as dc2
    if (dc.Q(skipFlag, shouldCompose)) {
        val padding = PillPadding
        // Traced with three actions: needed width = 3·ItemHeight + 2·PillPadding + 2·EntryGap
        // (between entries) + EntryGap (before the count) + CountMinWidth. It is then compared
        // with the scope's v50.d() width.
        val entriesWidth = ItemHeight * actions.size + 2.0f * padding
        val gap = EntryGap
        // The count cell is shown only when it fits beside all entries.
        val countFits = ec1.a((actions.size - 1) * gap + entriesWidth + gap + CountMinWidth, (scope as v50).d()) <= 0
        // The row is padded by PillPadding and its measure policy spaces children by EntryGap, the
        // same values used in the width estimate above.
        val rowModifier: bn3 = y21.Q(ym3.c, padding)
        val measurePolicy: nx4 = lx4.a(vr(gap, true, wq1(5.toByte())), sk1.p, dc, 54)
        // The key hash is read before dc.c0 starts the node, so it reflects the position of the
        // enclosing node.
        val compositeKeyHash = dc.T.hashCode()
        val compositionLocals: ab4 = dc.m()
        val materializedModifier: bn3 = i50.D(dc, rowModifier)
        dc.c0()
        // When dc.S is true, a new node is created through w33.n2; otherwise the existing one is
        // reused by dc.l0.
        if (dc.S) {
            dc.l(w33.n2)
        } else {
            dc.l0()
        }
        // These writes must follow node creation, and the modifier write comes after v76.j.
        v76.l(dc, sk1.E, measurePolicy)
        v76.l(dc, sk1.D, compositionLocals)
        val keyHash: Int = compositeKeyHash
        v76.l(dc, sk1.F, keyHash)
        v76.j(dc)
        v76.l(dc, sk1.C, materializedModifier)
        // Each branch opens dc.Z with its own key before the shared dc.q(false). This keeps the
        // case with the count cell apart from the case without it.
        if (countFits) {
            dc.Z(375813116)
            SelectionCount(count, label, dc, 0)
        } else {
            dc.Z(-1234653006)
        }
        dc.q(false)
        // The entries are drawn in list order inside a group with a fixed key. Every ToolbarEntry
        // receives changed 0.
        dc.Z(375815468)
        val iterator = actions.iterator()
        while (iterator.hasNext()) {
            ToolbarEntry(iterator.next(), dc, 0)
        }
        dc.q(false)
        dc.q(true)
    } else {
        dc.T()
    }
    return yj6.a
}

/**
 * Restart target stored for SelectionPill. It runs the call again with the captured arguments and
 * bit 0 of changed forced on through en1.d0.
 */
private fun selectionPillRestartLambda(
    count: Int,
    actions: List<PillAction>,
    modifier: bn3,
    label: String,
    surfaceState: ij2,
    enabled: Boolean,
    changed: Int,
    defaults: Int,
    composer: jo0,
    updateChanged: Int,
): yj6 {
    SelectionPill(count, actions, modifier, label, surfaceState, enabled, composer, en1.d0(changed or 1), defaults)
    return yj6.a
}

/**
 * Public forwarders: each one returns the result of its private lambda unchanged.
 */
fun invokePillRowWithMenuLambda(): jq3 {
    return pillRowWithMenuLambda()
}

fun invokeBarPillActionLambda(callback: b92, action: PillAction): yj6 {
    return barPillActionLambda(callback, action)
}

/**
 * Draws one tappable icon for an action inside a group opened by dc.a0. This covers haptics on
 * click, dimming when disabled, and a content description.
 */
private fun ToolbarEntry(action: PillAction, composer: jo0, changed: Int) {
    val dc = composer as dc2
    dc.a0(763420778)
    val dirty: Int
    // Bits 1–2 carry the action's change state. When the caller gave none, dc.g(action) decides: 4
    // if true, 2 if false.
    if ((changed and 6) == 0) {
        dirty = (if (dc.g(action)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if (dc.Q(dirty and 1, (dirty and 3) != 2)) {
        val haptics = dc.k(ap0.l) as mg2
        var iconColor = (dc.k(LocalDesignColors) as DesignColors).onPillVariant
        // A disabled action keeps its icon but with a dimmed color from wi0.c(…, 0.38f). The click
        // modifier also receives enabled = false.
        if (!action.enabled) {
            iconColor = wi0.c(iconColor, 0.38f)
        }
        val entryModifier: bn3 = gw2.j(hn5.i(ym3.c, ItemHeight), EntryShape)
        val enabled = action.enabled
        val indication: tw4 = qw4.a(0.0f, 7)
        val role = uw4(0)
        val hapticsChanged = dc.i(haptics)
        // actionBits keeps only the action slot (0xe). It is reused both to invalidate the cached
        // lambdas and as the changed mask passed to ActionIcon_RPmYEkk.
        val actionBits = dirty and 0xe
        val invalid = hapticsChanged or (actionBits == 4)
        // Cached click handler. It is rebuilt when dc.i(haptics) reports a change, when the action
        // slot equals 4, or when dc.N returns the empty marker ho0.a.
        var onClick = dc.N()
        val empty: rb0 = ho0.a
        if (invalid || onClick === empty) {
            onClick = jt3(haptics, action, 1.toByte())
            dc.i0(onClick)
        }
        val clickableModifier: bn3 = h21.w(entryModifier, null, indication, enabled, role, onClick as b92, 8)
        // The semantics lambda depends only on the action, so a change in haptics does not rebuild
        // it.
        val actionChanged = actionBits == 4
        var semantics = dc.N()
        if (actionChanged || semantics === empty) {
            semantics = xs3(action, 4.toByte())
            dc.i0(semantics)
        }
        val semanticsModifier: bn3 = ah5.b(clickableModifier, false, semantics as m92)
        val measurePolicy: zj3 = o50.c(sk1.h, false)
        val compositeKeyHash = dc.T.hashCode()
        val compositionLocals: ab4 = dc.m()
        val materializedModifier: bn3 = i50.D(dc, semanticsModifier)
        dc.c0()
        if (dc.S) {
            dc.l(w33.n2)
        } else {
            dc.l0()
        }
        v76.l(dc, sk1.E, measurePolicy)
        v76.l(dc, sk1.D, compositionLocals)
        val keyHash: Int = compositeKeyHash
        v76.l(dc, sk1.F, keyHash)
        v76.j(dc)
        v76.l(dc, sk1.C, materializedModifier)
        // Because actionBits is forwarded, the icon sees the same change state as this entry.
        ActionIcon_RPmYEkk(action, iconColor, dc, actionBits)
        dc.q(true)
    } else {
        dc.T()
    }
    // The restart lambda captures the caller's original changed value, not dirty.
    val scope: op4? = dc.u()
    if (scope != null) {
        scope.d = mt3(action, changed, 1.toByte())
    }
}

/**
 * The haptic call with argument 6 runs before the action's onClick, so the feedback fires even if
 * onClick throws.
 */
private fun toolbarEntryClickLambda(haptics: mg2, action: PillAction): yj6 {
    (haptics as hd4).a(6)
    action.onClick.invoke()
    return yj6.a
}

/**
 * Sets the entry's content description for accessibility from action.contentDescription.
 */
private fun toolbarEntrySemanticsLambda(action: PillAction, semantics: lh5): yj6 {
    jh5.f(action.contentDescription, semantics)
    return yj6.a
}

/**
 * Restart target for ToolbarEntry. Bit 0 is forced on through en1.d0.
 */
private fun toolbarEntryRestartLambda(action: PillAction, changed: Int, composer: jo0, updateChanged: Int): yj6 {
    ToolbarEntry(action, composer, en1.d0(changed or 1))
    return yj6.a
}

/**
 * Toolbar pill entry point. With the Myzel design it delegates to the design-specific ToolbarPill;
 * otherwise it draws PillRow around a row of ToolbarEntry items. Bits in defaults mark omitted
 * arguments: 2 modifier, 4 surfaceState, 8 primaryAction, 16 secondaryAction, 32 enabled.
 */
@k61
fun ToolbarPill(
    actions: List<PillAction>,
    modifier: bn3?,
    surfaceState: ij2?,
    primaryAction: PillAction?,
    secondaryAction: PillAction?,
    enabled: Boolean,
    composer: jo0,
    changed: Int,
    defaults: Int,
) {
    var pillEnabled = enabled
    val dc = composer as dc2
    dc.a0(-1063195684)
    var dirty: Int
    if ((changed and 6) == 0) {
        // Bit 8 of changed chooses how actions is compared: dc.i when set, dc.g otherwise.
        dirty = (if (if ((changed and 8) == 0) dc.g(actions) else dc.i(actions)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val modifierDefault = defaults and 2
    var pillModifier: bn3?
    if (modifierDefault != 0) {
        // An omitted argument marks its slot with both bits, here 0x30, so it never appears as
        // changed.
        dirty = dirty or 0x30
        pillModifier = modifier
    } else if ((changed and 0x30) == 0) {
        pillModifier = modifier
        dirty = dirty or (if (dc.g(modifier)) 32 else 16)
    } else {
        pillModifier = modifier
    }
    val surfaceDefault = defaults and 4
    var pillSurfaceState: ij2?
    if (surfaceDefault != 0) {
        dirty = dirty or 0x180
        pillSurfaceState = surfaceState
    } else if ((changed and 0x180) == 0) {
        pillSurfaceState = surfaceState
        dirty = dirty or (if (dc.g(surfaceState)) 256 else 128)
    } else {
        pillSurfaceState = surfaceState
    }
    val primaryDefault = defaults and 8
    var primary: PillAction?
    if (primaryDefault != 0) {
        dirty = dirty or 0xc00
        primary = primaryAction
    } else if ((changed and 0xc00) == 0) {
        primary = primaryAction
        dirty = dirty or (if (dc.g(primaryAction)) 2048 else 1024)
    } else {
        primary = primaryAction
    }
    val secondaryDefault = defaults and 0x10
    val secondaryArgument: PillAction?
    if (secondaryDefault != 0) {
        dirty = dirty or 0x6000
        secondaryArgument = secondaryAction
    } else if ((changed and 0x6000) == 0) {
        secondaryArgument = secondaryAction
        dirty = dirty or (if (dc.g(secondaryAction)) 16384 else 8192)
    } else {
        secondaryArgument = secondaryAction
    }
    val enabledDefault = defaults and 0x20
    if (enabledDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (dc.h(pillEnabled)) 131072 else 65536)
    }
    var scope: op4?
    var restart: js3
    // The dc.Q test that follows masks dirty with 0x12493, which is bit 0 plus the low bit of six
    // slots. It skips only on 74898 = 2+16+128+1024+8192+65536: every slot unchanged and no forced
    // recompose.
    var secondary: PillAction?
    if (dc.Q(dirty and 1, (dirty and 0x12493) != 74898)) {
        // Defaults are applied only inside the running branch: modifier becomes ym3.c,
        // surfaceState null, primary null, secondary null, enabled true.
        pillModifier = if (modifierDefault != 0) ym3.c else pillModifier
        secondary = null
        if (surfaceDefault != 0) {
            pillSurfaceState = null
        }
        if (primaryDefault != 0) {
            primary = null
        }
        if (secondaryDefault == 0) {
            secondary = secondaryArgument
        }
        if (enabledDefault != 0) {
            pillEnabled = true
        }
        if (isMyzelDesign(dc, 0)) {
            dc.Z(1721441894)
            // The mask 0x7fffe drops bit 0 and keeps every parameter slot up to bit 18. Defaults
            // is passed as 0 because the defaults were already applied above.
            de.dalbevik.design.myzel.ToolbarPill(
                actions, pillModifier, pillSurfaceState, primary, secondary, pillEnabled, dc,
                0x7fffe and dirty, 0,
            )
            dc.q(false)
            // The Myzel branch returns early. It stores its own restart lambda tagged 1, while the
            // normal path below uses tag 2.
            scope = dc.u()
            if (scope != null) {
                restart = js3(actions, pillModifier, pillSurfaceState, primary, secondary, pillEnabled, changed, defaults, 1.toByte())
                scope.d = restart
                return
            }
            return
        }
        dc.Z(1721626406)
        dc.q(false)
        // Row content for PillRow, built from the actions under key 312360875 and drawn by
        // toolbarPillRowLambda.
        val content: bn0 = ml6.U(312360875, l33(actions, 2.toByte()), dc)
        // Shifting dirty right by 3 moves each slot down to PillRow's parameter order. For
        // example, the modifier slot 0x30 becomes 0x6, which falls inside 0xe. The fixed 0x30000
        // fills the content slot.
        val shifted = dirty shr 3
        PillRow(
            pillModifier, pillSurfaceState, primary, secondary, pillEnabled, content, dc,
            (shifted and 0xe000) or ((shifted and 0xe) or 0x30000 or (shifted and 0x70) or (shifted and 0x380) or (shifted and 0x1c00)),
        )
    } else {
        dc.T()
        // On skip, secondary is restored from the argument so the restart lambda still captures
        // the caller's value.
        secondary = secondaryArgument
    }
    scope = dc.u()
    if (scope == null) {
        return
    }
    restart = js3(actions, pillModifier, pillSurfaceState, primary, secondary, pillEnabled, changed, defaults, 2.toByte())
    scope.d = restart
}

/**
 * Restart target used by the Myzel branch. Its body matches toolbarPillRestartLambda.
 */
private fun toolbarPillMyzelRestartLambda(
    actions: List<PillAction>,
    modifier: bn3?,
    surfaceState: ij2?,
    primaryAction: PillAction?,
    secondaryAction: PillAction?,
    enabled: Boolean,
    changed: Int,
    defaults: Int,
    composer: jo0,
    updateChanged: Int,
): yj6 {
    ToolbarPill(actions, modifier, surfaceState, primaryAction, secondaryAction, enabled, composer, en1.d0(changed or 1), defaults)
    return yj6.a
}

/**
 * Draws the toolbar entries in a padded row spaced by EntryGap. Unlike the selection row, it has
 * no count cell.
 */
private fun toolbarPillRowLambda(actions: List<PillAction>, composer: jo0, changed: Int): yj6 {
    val shouldCompose = (changed and 3) != 2
    val skipFlag = changed and 1
    val dc = composer as dc2
    if (dc.Q(skipFlag, shouldCompose)) {
        val rowModifier: bn3 = y21.Q(ym3.c, PillPadding)
        val gap = EntryGap
        val measurePolicy: nx4 = lx4.a(vr(gap, true, wq1(5.toByte())), sk1.p, dc, 54)
        val compositeKeyHash = dc.T.hashCode()
        val compositionLocals: ab4 = dc.m()
        val materializedModifier: bn3 = i50.D(dc, rowModifier)
        dc.c0()
        if (dc.S) {
            dc.l(w33.n2)
        } else {
            dc.l0()
        }
        v76.l(dc, sk1.E, measurePolicy)
        v76.l(dc, sk1.D, compositionLocals)
        val keyHash: Int = compositeKeyHash
        v76.l(dc, sk1.F, keyHash)
        v76.j(dc)
        // cr5.u stands in for the modifier write seen in the selection row, and returns an
        // iterator over actions.
        val iterator = cr5.u(dc, materializedModifier, sk1.C, -1724659413, actions)
        while (iterator.hasNext()) {
            ToolbarEntry(iterator.next() as PillAction, dc, 0)
        }
        dc.q(false)
        dc.q(true)
    } else {
        dc.T()
    }
    return yj6.a
}

private fun toolbarPillRestartLambda(
    actions: List<PillAction>,
    modifier: bn3?,
    surfaceState: ij2?,
    primaryAction: PillAction?,
    secondaryAction: PillAction?,
    enabled: Boolean,
    changed: Int,
    defaults: Int,
    composer: jo0,
    updateChanged: Int,
): yj6 {
    ToolbarPill(actions, modifier, surfaceState, primaryAction, secondaryAction, enabled, composer, en1.d0(changed or 1), defaults)
    return yj6.a
}

/**
 * Forwarders to lambdas for bars and lone buttons. Their arguments pass through unchanged.
 */
fun invokeBarPillLambda(callback: b92, actions: List<PillAction>, width: Float, composer: jo0, changed: Int): yj6 {
    return barPillLambda(callback, actions, width, composer, changed)
}

fun invokeLoneActionButtonLambda(value: Int): Int {
    return loneActionButtonLambda(value)
}

/**
 * Shows or hides the action menu with a visibility animation. The surface and column are built by
 * unfoldingMenuSurfaceLambda and unfoldingMenuColumnLambda. Only modifier can be defaulted,
 * through bit 8 of defaults.
 */
private fun UnfoldingMenu(
    visible: Boolean,
    actions: List<PillAction>,
    surfaceState: ij2,
    modifier: bn3?,
    onDismiss: b92,
    composer: jo0,
    changed: Int,
    defaults: Int,
) {
    val dc = composer as dc2
    dc.a0(-361672833)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (dc.h(visible)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        // As in ToolbarPill, bit 0x40 of changed chooses dc.i over dc.g when comparing actions.
        dirty = dirty or (if (if ((changed and 0x40) == 0) dc.g(actions) else dc.i(actions)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (dc.g(surfaceState)) 256 else 128)
    }
    val modifierDefault = defaults and 8
    var menuModifier: bn3?
    if (modifierDefault != 0) {
        dirty = dirty or 0xc00
        menuModifier = modifier
    } else if ((changed and 0xc00) == 0) {
        menuModifier = modifier
        dirty = dirty or (if (dc.g(modifier)) 2048 else 1024)
    } else {
        menuModifier = modifier
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (dc.i(onDismiss)) 16384 else 8192)
    }
    // There are five slots. The body is skipped only when dirty masked by 0x2493 equals 9362 =
    // 2+16+128+1024+8192.
    if (dc.Q(dirty and 1, (dirty and 0x2493) != 9362)) {
        if (modifierDefault != 0) {
            menuModifier = ym3.c
        }
        // Unfolds upward from the bottom edge: slide, scale and fade in; the reverse on exit.
        val slideIn: pp1 = kp1.d(emphasizedSpec(0, dc, 0, 1), 8)
        val scaleSpec: g02 = emphasizedSpec(0, dc, 0, 1)
        // The mask keeps visible's slot and shifts the modifier slot from 0xc00 down by 6 to 0x30,
        // which is the second argument of ml6.e. 0x30000 fills the content slot.
        ml6.e(
            visible, menuModifier,
            slideIn.a(kp1.g(0.6f, k66.a(1.0f, 1.0f), scaleSpec)).a(kp1.e(emphasizedSpec(0, dc, 0, 1), 2)),
            kp1.k(emphasizedSpec(0, dc, 0, 1), 8)
                .a(kp1.h(emphasizedSpec(0, dc, 0, 1), k66.a(1.0f, 1.0f)))
                .a(kp1.f(emphasizedSpec(0, dc, 0, 1), 2)), null,
            ml6.U(837119399, gi2(surfaceState, actions, onDismiss, 7.toByte()), dc), dc,
            (dirty and 0xe) or 0x30000 or ((dirty shr 6) and 0x70), 16,
        )
    } else {
        dc.T()
    }
    // The restart lambda captures menuModifier after any defaulting, together with the original
    // changed and defaults values.
    val scope: op4? = dc.u()
    if (scope != null) {
        scope.d = xd3(visible, actions, surfaceState, menuModifier, onDismiss, changed, defaults)
    }
}

/**
 * Draws the menu's FloatingSurface with MenuShape. PillGap is the fourth value of the y21.U
 * modifier and the other three are zero. Its content is the column from unfoldingMenuColumnLambda.
 */
private fun unfoldingMenuSurfaceLambda(
    surfaceState: ij2,
    actions: List<PillAction>,
    onDismiss: b92,
    visibilityScope: fk,
    composer: jo0,
    changed: Int,
): yj6 {
    // The mask 0x11 covers bit 0 and bit 4. The body is skipped only when bit 4 is set and bit 0
    // is clear.
    val shouldCompose = (changed and 0x11) != 16
    val skipFlag = changed and 1
    val dc = composer as dc2
    if (dc.Q(skipFlag, shouldCompose)) {
        val shape: ck5 = MenuShape
        val gap = PillGap
        FloatingSurface_nBX6wN0(
            shape, surfaceState, y21.U(ym3.c, 0.0f, 0.0f, 0.0f, gap, 7), null, 0L, 0L,
            ml6.U(1666330257, kt3(actions, onDismiss, 0.toByte()), dc), dc, 1573254, 56,
        )
    } else {
        dc.T()
    }
    return yj6.a
}

private fun unfoldingMenuColumnLambda(actions: List<PillAction>, onDismiss: b92, composer: jo0, changed: Int): yj6 {
    val shouldCompose = (changed and 3) != 2
    val skipFlag = changed and 1
    val dc = composer as dc2
    if (dc.Q(skipFlag, shouldCompose)) {
        // The column is padded by PillPadding and sized with bw2.Max, so every entry shares one
        // width.
        val columnModifier: bn3 = y21.i0(y21.Q(ym3.c, PillPadding), bw2.Max)
        val measurePolicy: cl0 = bl0.a(i50.d, sk1.r, dc, 0)
        val compositeKeyHash = dc.T.hashCode()
        val compositionLocals: ab4 = dc.m()
        val materializedModifier: bn3 = i50.D(dc, columnModifier)
        dc.c0()
        if (dc.S) {
            dc.l(w33.n2)
        } else {
            dc.l0()
        }
        v76.l(dc, sk1.E, measurePolicy)
        v76.l(dc, sk1.D, compositionLocals)
        val keyHash: Int = compositeKeyHash
        v76.l(dc, sk1.F, keyHash)
        v76.j(dc)
        val iterator = cr5.u(dc, materializedModifier, sk1.C, -2056412234, actions)
        while (iterator.hasNext()) {
            val action = iterator.next() as PillAction
            // This uses a non-short-circuit or, so both dc.g comparisons run for every entry on
            // every pass.
            val invalid = dc.g(onDismiss) or dc.g(action)
            var onClick = dc.N()
            if (invalid || onClick === ho0.a) {
                // The click handler is cached per entry. It rebuilds only when onDismiss or this
                // action changed, or when no value is stored yet.
                onClick = gt3(onDismiss, action, 2.toByte())
                dc.i0(onClick)
            }
            // MenuEntry receives changed 0 and the cached handler. That handler first closes the
            // menu and then runs the action.
            MenuEntry(action, onClick as b92, dc, 0)
        }
        dc.q(false)
        dc.q(true)
    } else {
        dc.T()
    }
    return yj6.a
}

// Closes the menu before running the chosen action.
private fun unfoldingMenuEntryClickLambda(onDismiss: b92, action: PillAction): yj6 {
    onDismiss.invoke()
    action.onClick.invoke()
    return yj6.a
}

/**
 * Restart target for UnfoldingMenu. It runs the call again with the captured arguments and bit 0
 * forced on.
 */
private fun unfoldingMenuRestartLambda(
    visible: Boolean,
    actions: List<PillAction>,
    surfaceState: ij2,
    modifier: bn3?,
    onDismiss: b92,
    changed: Int,
    defaults: Int,
    composer: jo0,
    updateChanged: Int,
): yj6 {
    UnfoldingMenu(visible, actions, surfaceState, modifier, onDismiss, composer, en1.d0(changed or 1), defaults)
    return yj6.a
}

/**
 * Forwards the arguments to navigationPillWithMenuLambda in the same order.
 */
fun invokeNavigationPillWithMenuLambda(
    expanded: Boolean,
    items: List<PillItem>,
    surfaceState: ij2,
    selectedIndex: Int,
    menuState: jq3,
    onItemSelected: m92,
    actions: List<PillAction>,
    icon: sq2,
    label: String,
    scope: r50,
    composer: jo0,
    changed: Int,
): yj6 {
    return navigationPillWithMenuLambda(expanded, items, surfaceState, selectedIndex, menuState, onItemSelected, actions, icon, label, scope, composer, changed)
}

fun invokePillRowWithMenuEntryLambda(placement: fp3, coordinates: gv2): yj6 {
    return pillRowWithMenuEntryLambda(placement, coordinates)
}

fun invokeNavigationPillWithToolbarLambda(
    items: List<PillItem>,
    actions: List<PillAction>,
    surfaceState: ij2,
    selectedIndex: Int,
    onItemSelected: m92,
    visibilityScope: fk,
    composer: jo0,
    changed: Int,
): yj6 {
    return navigationPillWithToolbarLambda(items, actions, surfaceState, selectedIndex, onItemSelected, visibilityScope, composer, changed)
}

fun invokeItemIconLambda(item: PillItem, color: Long, changed: Int, composer: jo0, updateChanged: Int): yj6 {
    return itemIconLambda(item, color, changed, composer, updateChanged)
}

/**
 * The argument order is swapped here: the callee takes haptics first and callback second.
 */
fun invokeBarKeyLambda(callback: b92, haptics: mg2): yj6 {
    return barKeyLambda(haptics, callback)
}

fun invokePillRowWithMenuSizeLambda(value: Int): Int {
    return pillRowWithMenuSizeLambda(value)
}

fun invokeLoneActionButtonContentLambda(
    label: String,
    icon: sq2,
    onClick: b92,
    modifier: bn3,
    enabled: Boolean,
    changed: Int,
    composer: jo0,
    updateChanged: Int,
): yj6 {
    return loneActionButtonContentLambda(label, icon, onClick, modifier, enabled, changed, composer, updateChanged)
}

/**
 * Public access to unfoldingMenuRestartLambda. It forwards the arguments unchanged.
 */
fun invokeUnfoldingMenuRestartLambda(
    visible: Boolean,
    actions: List<PillAction>,
    surfaceState: ij2,
    modifier: bn3?,
    onDismiss: b92,
    changed: Int,
    defaults: Int,
    composer: jo0,
    updateChanged: Int,
): yj6 {
    return unfoldingMenuRestartLambda(visible, actions, surfaceState, modifier, onDismiss, changed, defaults, composer, updateChanged)
}

fun invokeNavigationPillLambda(
    items: List<PillItem>,
    selectedIndex: Int,
    onItemSelected: m92,
    onLongPress: b92,
    composer: jo0,
    changed: Int,
): yj6 {
    return navigationPillLambda(items, selectedIndex, onItemSelected, onLongPress, composer, changed)
}

/**
 * Forwards to pillRowLambda, which receives the caller's changed and updateChanged values.
 */
fun invokePillRowLambda(
    modifier: bn3,
    surfaceState: ij2,
    primaryAction: PillAction,
    secondaryAction: PillAction,
    enabled: Boolean,
    content: q92,
    changed: Int,
    composer: jo0,
    updateChanged: Int,
): yj6 {
    return pillRowLambda(modifier, surfaceState, primaryAction, secondaryAction, enabled, content, changed, composer, updateChanged)
}
