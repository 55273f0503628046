/*
 * Builds a floating navigation pill: one surface holding selectable items, a second surface
 * holding actions, shown and hidden with enter and exit animations, plus a slot with a menu
 * button. NavigationPillWithToolbar hands off to the Myzel version when isMyzelDesign is true.
 * Otherwise it animates toolbarPillContent, which lays out toolbarPillRow with two FloatingSurface
 * blocks filled by toolbarItemsContent and toolbarActionsContent. Every body takes a composer and
 * an int of change flags, does its work only when Q allows it, and caches click lambdas with N and
 * i0 so they are rebuilt only when a captured input changes.
 */
package de.dalbevik.design.components

import de.dalbevik.design.myzel.NavigationPillWithToolbar as MyzelNavigationPillWithToolbar
import de.dalbevik.design.theme.DesignColors
import de.dalbevik.design.theme.LocalDesignColors
import de.dalbevik.design.theme.emphasizedSpec
import de.dalbevik.design.theme.isMyzelDesign
import unnamed.ah5
import unnamed.b92
import unnamed.bn3
import unnamed.cp2
import unnamed.cr5
import unnamed.dc2
import unnamed.en1
import unnamed.fk
import unnamed.gw2
import unnamed.h21
import unnamed.hn5
import unnamed.ho0
import unnamed.i50
import unnamed.ij2
import unnamed.jh5
import unnamed.jo0
import unnamed.jq3
import unnamed.k61
import unnamed.kp1
import unnamed.lc
import unnamed.lh5
import unnamed.lx4
import unnamed.m92
import unnamed.ml6
import unnamed.o50
import unnamed.o86
import unnamed.q92
import unnamed.qw4
import unnamed.r92
import unnamed.sk1
import unnamed.sq2
import unnamed.u50
import unnamed.uw4
import unnamed.v50
import unnamed.v76
import unnamed.vk1
import unnamed.vr
import unnamed.w33
import unnamed.wi0
import unnamed.wq1
import unnamed.y21
import unnamed.yj6
import unnamed.ym3

// Menu button slot of NavigationPillWithMenu; toggles the menu state on click.
private fun menuButtonSlot(menuIcon: sq2, menuLabel: String, actions: List<PillAction>, menuOpenState: jq3,
        composer: jo0, changed: Int): yj6 {
    // Bits 0 and 1 of changed decide whether the body runs: any pattern other than exactly 2 leads
    // to composition, and Q also receives bit 0.
    val shouldCompose = (changed and 3) != 2
    val skipBit = changed and 1
    val composerImpl = composer as dc2
    if (composerImpl.Q(skipBit, shouldCompose)) {
        val boxModifier = hn5.i(ym3.c, PillHeight)
        val measurePolicy = o50.c(sk1.h, false)
        val hashCode = composerImpl.T.hashCode()
        val locals = composerImpl.m()
        val materialized = i50.D(composerImpl, boxModifier)
        // The sequence here recurs in every layout below: c0, the S branch, v76.l for sk1.E, sk1.D
        // and sk1.F, v76.j, then sk1.C with the materialized modifier. Keep that order when
        // editing any of these layouts.
        composerImpl.c0()
        if (composerImpl.S) {
            composerImpl.l(w33.n2)
        } else {
            composerImpl.l0()
        }
        v76.l(composerImpl, sk1.E, measurePolicy)
        v76.l(composerImpl, sk1.D, locals)
        v76.l(composerImpl, sk1.F, hashCode)
        v76.j(composerImpl)
        v76.l(composerImpl, sk1.C, materialized)
        val open = isMenuOpen(menuOpenState)
        // The toggle is rebuilt when menuOpenState is reported as changed or when the slot still
        // holds ho0.a, so a new state object never keeps a lambda that points at the old one.
        val stateChanged = composerImpl.g(menuOpenState)
        var toggle = composerImpl.N()
        if (stateChanged || toggle == ho0.a) {
            // The lambda reads isMenuOpen again at click time instead of capturing open, so
            // repeated clicks alternate correctly even before the next pass. For example, open,
            // then closed, then open.
            toggle = {
                setMenuOpen(menuOpenState, !isMenuOpen(menuOpenState))
                yj6.a
            }
            composerImpl.i0(toggle)
        }
        MenuButton(menuIcon, menuLabel, actions, open, toggle as b92, composerImpl, 0)
        composerImpl.q(true)
    } else {
        composerImpl.T()
    }
    return yj6.a
}

// Restarts NavigationPillWithMenu with the captured arguments.
private fun navigationPillWithMenuRestart(items: List<PillItem>, selectedIndex: Int, onItemSelected: m92,
        actions: List<PillAction>, menuIcon: sq2, menuLabel: String, modifier: bn3, backdrop: ij2?,
        visible: Boolean, extraContent: q92, menuContent: r92, enabled: Boolean, changed: Int, changed1: Int,
        defaults: Int, composer: jo0, ignored: Int): yj6 {
    // Sets bit 0 of the first flag word (the bit each body passes to Q) and forwards changed1 and
    // defaults unchanged.
    NavigationPillWithMenu(items, selectedIndex, onItemSelected, actions, menuIcon, menuLabel, modifier, backdrop,
            visible, extraContent, menuContent, enabled, composer, en1.d0(changed or 1), en1.d0(changed1), defaults)
    return yj6.a
}

/**
 * Entry point. When isMyzelDesign is false it shows the pill only while visible is true and the
 * inset state is false, and rebuilds the row from the current items, selection and actions.
 */
@k61
fun NavigationPillWithToolbar(items: List<PillItem>, selectedIndex: Int, onItemSelected: m92,
        actions: List<PillAction>, modifier: bn3, backdrop: ij2?, visible: Boolean, composer: jo0, changed: Int,
        defaults: Int) {
    val composerImpl = composer as dc2
    composerImpl.a0(127481930)
    var dirty: Int
    // Two bits per parameter. If the caller left a parameter's pair at 0, the code tests it here
    // and stores 4 for changed or 2 for same. Bit 8 of changed chooses between g and i for items,
    // and bit 12 does the same for actions.
    if ((changed and 6) == 0) {
        dirty = (if (if ((changed and 8) == 0) composerImpl.g(items) else composerImpl.i(items)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.e(selectedIndex)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.i(onItemSelected)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or
                (if (if ((changed and 0x1000) == 0) composerImpl.g(actions) else composerImpl.i(actions)) 2048 else 1024)
    }
    // A defaulted parameter gets both of its bits set, for example 0x6000 for modifier. Its real
    // value is filled in only inside the composing branch.
    val modifierDefault = defaults and 0x10
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.g(modifier)) 16384 else 8192)
    }
    val backdropDefault = defaults and 0x20
    var currentBackdrop = backdrop
    if (backdropDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.g(backdrop)) 131072 else 65536)
    }
    val visibleDefault = defaults and 0x40
    var currentVisible = visible
    if (visibleDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.h(visible)) 1048576 else 524288)
    }
    // 0x92493 keeps bit 0 and the low bit of every pair, and 599186 is that mask without bit 0.
    // The body is skipped only when every pair reads 2 (unchanged) and bit 0 is clear. A single
    // changed item list, which adds 4, forces composition.
    if (composerImpl.Q(dirty and 1, (0x92493 and dirty) != 599186)) {
        // Defaults are modifier ym3.c, no backdrop, and visible true. This happens before either
        // branch, so both the Myzel path and the local path see the same values.
        if (modifierDefault != 0) {
            currentModifier = ym3.c
        }
        if (backdropDefault != 0) {
            currentBackdrop = null
        }
        if (visibleDefault != 0) {
            currentVisible = true
        }
        if (isMyzelDesign(composerImpl, 0)) {
            composerImpl.Z(1063358311)
            // Passing dirty and 0x3ffffe keeps the bits of all seven parameters but drops bit 0.
            MyzelNavigationPillWithToolbar(items, selectedIndex, onItemSelected, actions, currentModifier,
                    currentBackdrop, currentVisible, composerImpl, dirty and 0x3ffffe, 0)
            composerImpl.q(false)
            // This branch installs its own restart lambda and returns in both cases, so the scope
            // code at the end of the function runs only for the local path.
            val scope = composerImpl.u()
            if (scope != null) {
                scope.d = { nextComposer: jo0, _: Int ->
                    NavigationPillWithToolbar(items, selectedIndex, onItemSelected, actions, currentModifier,
                            currentBackdrop, currentVisible, nextComposer, en1.d0(changed or 1), defaults)
                    yj6.a
                }
                return
            }
            return
        }
        composerImpl.Z(1063559160)
        composerImpl.q(false)
        // The cast to Boolean fails if the value read through o86.f holds anything else.
        val insetVisible = o86.f(composerImpl).c.d.value as Boolean
        // The pill is hidden while the inset is visible.
        val showPill = currentVisible && !insetVisible
        val enterSpec = emphasizedSpec(0, composerImpl, 0, 1)
        var enterOffset = composerImpl.N()
        val empty = ho0.a
        if (enterOffset == empty) {
            // The offset lambda returns the height it is given, so enter starts one full height
            // away. It captures nothing, so it is stored once and reused.
            enterOffset = { fullHeight: Int -> fullHeight }
            composerImpl.i0(enterOffset)
        }
        // Enter combines kp1.l with the offset lambda and kp1.e, both using emphasizedSpec. Exit
        // below mirrors it with kp1.m and kp1.f.
        val enter = kp1.l(enterSpec, enterOffset as m92).a(kp1.e(emphasizedSpec(0, composerImpl, 0, 1), 2))
        val exitSpec = emphasizedSpec(0, composerImpl, 0, 1)
        var exitOffset = composerImpl.N()
        if (exitOffset == empty) {
            exitOffset = { fullHeight: Int -> fullHeight }
            composerImpl.i0(exitOffset)
        }
        val exit = kp1.m(exitSpec, exitOffset as m92).a(kp1.f(emphasizedSpec(0, composerImpl, 0, 1), 2))
        // The backdrop is copied into a local val so the content lambda captures the value
        // resolved after defaults.
        val contentBackdrop = currentBackdrop
        val content = { animatedScope: fk, contentComposer: jo0, contentChanged: Int ->
            toolbarPillContent(items, actions, contentBackdrop, selectedIndex, onItemSelected, animatedScope,
                    contentComposer, contentChanged)
        }
        ml6.e(showPill, currentModifier, enter, exit, null, ml6.U(1634272034, content, composerImpl), composerImpl,
                ((dirty shr 9) and 0x70) or 0x30000, 16)
    } else {
        composerImpl.T()
    }
    val scope = composerImpl.u()
    if (scope == null) {
        return
    }
    // The restart lambda passes the resolved values but the original defaults mask, so the
    // defaults are simply applied again on the next pass.
    scope.d = { nextComposer: jo0, _: Int ->
        NavigationPillWithToolbar(items, selectedIndex, onItemSelected, actions, currentModifier, currentBackdrop,
                currentVisible, nextComposer, en1.d0(changed or 1), defaults)
        yj6.a
    }
}

private fun toolbarPillContent(items: List<PillItem>, actions: List<PillAction>, backdrop: ij2?, selectedIndex: Int,
        onItemSelected: m92, animatedScope: fk, composer: jo0, changed: Int): yj6 {
    // Mask 0x11 takes bit 0 and bit 4. The content is skipped only when the pattern equals 16.
    val shouldCompose = (changed and 0x11) != 16
    val skipBit = changed and 1
    val composerImpl = composer as dc2
    if (composerImpl.Q(skipBit, shouldCompose)) {
        val row = { constraints: u50, rowComposer: jo0, rowChanged: Int ->
            toolbarPillRow(items, actions, backdrop, selectedIndex, onItemSelected, constraints, rowComposer,
                    rowChanged)
        }
        // The row is padded with 16, 0, 16, 16 as passed to y21.U, and the row body receives
        // constraints through ml6.U.
        h21.d(y21.U(ml6.c0(ym3.c, ml6.A), 16.0f, 0.0f, 16.0f, 16.0f, 2), null,
                ml6.U(-184978184, row, composerImpl), composerImpl, 3072, 6)
    } else {
        composerImpl.T()
    }
    return yj6.a
}

private fun toolbarPillRow(items: List<PillItem>, actions: List<PillAction>, backdrop: ij2?, selectedIndex: Int,
        onItemSelected: m92, constraints: u50, composer: jo0, changed: Int): yj6 {
    var dirty = changed
    // Only the constraints are tested here. All other inputs come in through the closure built in
    // toolbarPillContent.
    if ((dirty and 6) == 0) {
        dirty = dirty or (if ((composer as dc2).g(constraints)) 4 else 2)
    }
    val shouldCompose = (dirty and 0x13) != 18
    val skipBit = dirty and 1
    val composerImpl = composer as dc2
    if (composerImpl.Q(skipBit, shouldCompose)) {
        // labelsFit decides from the items, the action count and a value read from the constraints
        // whether entries show their labels. The result is passed to every PillEntry.
        val showLabels = labelsFit(items, actions.size, (constraints as v50).d(), composerImpl, 0)
        val gap = PillGap
        // PillGap separates the items surface from the actions surface within this row.
        val rowPolicy = lx4.a(vr(gap, true, wq1(5.toByte())), sk1.p, composerImpl, 54)
        val hashCode = composerImpl.T.hashCode()
        val locals = composerImpl.m()
        val base = ym3.c
        val materialized = i50.D(composerImpl, base)
        composerImpl.c0()
        if (composerImpl.S) {
            composerImpl.l(w33.n2)
        } else {
            composerImpl.l0()
        }
        v76.l(composerImpl, sk1.E, rowPolicy)
        v76.l(composerImpl, sk1.D, locals)
        v76.l(composerImpl, sk1.F, hashCode)
        v76.j(composerImpl)
        v76.l(composerImpl, sk1.C, materialized)
        val shape = PillShape
        val height = PillHeight
        val itemsContent = { itemsComposer: jo0, itemsChanged: Int ->
            toolbarItemsContent(items, selectedIndex, showLabels, onItemSelected, itemsComposer, itemsChanged)
        }
        // Both surfaces share PillShape, the same backdrop and PillHeight, so the two blocks line
        // up. Items come first, then actions.
        FloatingSurface(shape, backdrop, hn5.c(base, height), null, 0L, 0L,
                ml6.U(-880784334, itemsContent, composerImpl), composerImpl, 1573254, 56)
        val actionsContent = { actionsComposer: jo0, actionsChanged: Int ->
            toolbarActionsContent(actions, actionsComposer, actionsChanged)
        }
        FloatingSurface(shape, backdrop, hn5.c(base, height), null, 0L, 0L,
                ml6.U(-1141452055, actionsContent, composerImpl), composerImpl, 1573254, 56)
        composerImpl.q(true)
    } else {
        composerImpl.T()
    }
    return yj6.a
}

private fun toolbarItemsContent(items: List<PillItem>, selectedIndex: Int, showLabels: Boolean, onItemSelected: m92,
        composer: jo0, changed: Int): yj6 {
    val shouldCompose = (changed and 3) != 2
    val skipBit = changed and 1
    val composerImpl = composer as dc2
    if (composerImpl.Q(skipBit, shouldCompose)) {
        // vk1.f0 wraps only the items row, not the actions row below.
        val rowModifier = vk1.f0(y21.Q(ym3.c, PillPadding))
        val gap = EntryGap
        val rowPolicy = lx4.a(vr(gap, true, wq1(5.toByte())), sk1.p, composerImpl, 54)
        val hashCode = composerImpl.T.hashCode()
        val locals = composerImpl.m()
        val materialized = i50.D(composerImpl, rowModifier)
        composerImpl.c0()
        if (composerImpl.S) {
            composerImpl.l(w33.n2)
        } else {
            composerImpl.l0()
        }
        v76.l(composerImpl, sk1.E, rowPolicy)
        v76.l(composerImpl, sk1.D, locals)
        v76.l(composerImpl, sk1.F, hashCode)
        v76.j(composerImpl)
        val iterator = cr5.u(composerImpl, materialized, sk1.C, 1604239236, items)
        // index is kept next to the iterator so selection and click callbacks use list positions.
        var index = 0
        while (iterator.hasNext()) {
            val next = iterator.next()
            val nextIndex = index + 1
            if (index < 0) {
                lc.k0()
                throw NullPointerException()
            }
            val item = next as PillItem
            // A selectedIndex outside the list, such as -1, matches no entry, so nothing is drawn
            // as selected.
            val selected = index == selectedIndex
            // The cached click lambda is rebuilt when either the callback or this position
            // changes. Otherwise the lambda from the previous pass is reused.
            val callbackChanged = composerImpl.g(onItemSelected) or composerImpl.e(index)
            var onClick = composerImpl.N()
            if (callbackChanged || onClick == ho0.a) {
                // index is a var that keeps changing in the loop, so it is copied into a val. Each
                // lambda then reports its own position; without the copy every entry would report
                // the index reached at the end of the loop.
                val clickedIndex = index
                onClick = {
                    onItemSelected.invoke(clickedIndex)
                    yj6.a
                }
                composerImpl.i0(onClick)
            }
            PillEntry(item, selected, showLabels, onClick as b92, composerImpl, 0, 0)
            index = nextIndex
        }
        // The loop's group is closed with q(false) before the row itself is closed with q(true),
        // the reverse of the order in which they were opened.
        composerImpl.q(false)
        composerImpl.q(true)
    } else {
        composerImpl.T()
    }
    return yj6.a
}

private fun toolbarActionsContent(actions: List<PillAction>, composer: jo0, changed: Int): yj6 {
    val shouldCompose = (changed and 3) != 2
    val skipBit = changed and 1
    val composerImpl = composer as dc2
    if (composerImpl.Q(skipBit, shouldCompose)) {
        val rowModifier = y21.Q(ym3.c, PillPadding)
        val gap = EntryGap
        val rowPolicy = lx4.a(vr(gap, true, wq1(5.toByte())), sk1.p, composerImpl, 54)
        val hashCode = composerImpl.T.hashCode()
        val locals = composerImpl.m()
        val materialized = i50.D(composerImpl, rowModifier)
        composerImpl.c0()
        if (composerImpl.S) {
            composerImpl.l(w33.n2)
        } else {
            composerImpl.l0()
        }
        v76.l(composerImpl, sk1.E, rowPolicy)
        v76.l(composerImpl, sk1.D, locals)
        v76.l(composerImpl, sk1.F, hashCode)
        v76.j(composerImpl)
        val iterator = cr5.u(composerImpl, materialized, sk1.C, 1328422177, actions)
        // Actions are drawn in list order with no selection state or index. An empty list leaves
        // an empty padded row.
        while (iterator.hasNext()) {
            ToolbarEntry(iterator.next() as PillAction, composerImpl, 0)
        }
        composerImpl.q(false)
        composerImpl.q(true)
    } else {
        composerImpl.T()
    }
    return yj6.a
}

/**
 * Draws a single action as a clickable box of ItemHeight clipped to EntryShape. The box carries a
 * content description and an icon tinted from the pill colors.
 */
private fun PillActionButton(action: PillAction, composer: jo0, changed: Int) {
    val composerImpl = composer as dc2
    composerImpl.a0(-723569644)
    val dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.g(action)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if (composerImpl.Q(dirty and 1, (dirty and 3) != 2)) {
        val shaped = gw2.j(hn5.i(ym3.c, ItemHeight), EntryShape)
        val enabled = action.enabled
        val indication = qw4.a(0.0f, 7)
        val onClick = action.onClick
        // When action.enabled is false, the box still takes part in layout but clicks do not reach
        // onClick.
        val clickable = h21.w(shaped, null, indication, enabled, uw4(0), onClick, 8)
        val actionDirty = dirty and 0xe
        // A value of 4 in the action's pair means the action was reported as changed. That forces
        // a new semantics lambda, so the description never refers to an old action.
        val actionChanged = actionDirty == 4
        var semantics = composerImpl.N()
        if (actionChanged || semantics == ho0.a) {
            semantics = { receiver: lh5 -> PillActionButtonLabel(action, receiver) }
            composerImpl.i0(semantics)
        }
        val withSemantics = ah5.b(clickable, false, semantics as m92)
        val measurePolicy = o50.c(sk1.h, false)
        val hashCode = composerImpl.T.hashCode()
        val locals = composerImpl.m()
        val materialized = i50.D(composerImpl, withSemantics)
        composerImpl.c0()
        if (composerImpl.S) {
            composerImpl.l(w33.n2)
        } else {
            composerImpl.l0()
        }
        v76.l(composerImpl, sk1.E, measurePolicy)
        v76.l(composerImpl, sk1.D, locals)
        v76.l(composerImpl, sk1.F, hashCode)
        v76.j(composerImpl)
        v76.l(composerImpl, sk1.C, materialized)
        val onPill = (composerImpl.k(LocalDesignColors) as DesignColors).onPill
        // Disabled actions are drawn with reduced alpha.
        ActionIcon(action, if (!action.enabled) wi0.c(onPill, 0.38f) else onPill, composerImpl, actionDirty)
        composerImpl.q(true)
    } else {
        composerImpl.T()
    }
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = { nextComposer: jo0, _: Int ->
            PillActionButton(action, nextComposer, en1.d0(changed or 1))
            yj6.a
        }
    }
}

private fun PillActionButtonLabel(action: PillAction, lh: lh5): yj6 {
    // Writes the action's contentDescription into the semantics receiver.
    jh5.f(action.contentDescription, lh)
    return yj6.a
}

private fun PillDivider(composer: jo0, changed: Int) {
    val composerImpl = composer as dc2
    composerImpl.a0(1686040646)
    // Skipped only when changed is 0, because this function has no parameters of its own to track.
    if (composerImpl.Q(changed and 1, changed != 0)) {
        val gap = EntryGap
        // A line one unit wide and DividerHeight tall, padded horizontally by EntryGap and colored
        // with onPillVariant at 0.3 alpha.
        o50.a(cp2.m(hn5.c(hn5.m(y21.S(ym3.c, gap, 0.0f, 2), 1.0f), DividerHeight),
                wi0.c((composerImpl.k(LocalDesignColors) as DesignColors).onPillVariant, 0.3f),
                y21.o), composerImpl, 0)
    } else {
        composerImpl.T()
    }
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = { nextComposer: jo0, _: Int ->
            PillDivider(nextComposer, en1.d0(changed or 1))
            yj6.a
        }
    }
}

/**
 * Shape of both toolbar surfaces. EntryShape below clips single action buttons.
 */
private val PillShape = lc.a
private val EntryShape = lc.b
/**
 * Shared by the menu button box and both toolbar surfaces, so changing it resizes all of them
 * together.
 */
private val PillHeight = 64.0f
private val ItemHeight = 48.0f
private val PillPadding = 8.0f
/**
 * Spacing between entries inside each surface, and also the horizontal padding of the divider.
 */
private val EntryGap = 2.0f
private val PillGap = 8.0f
private val DividerHeight = 24.0f
