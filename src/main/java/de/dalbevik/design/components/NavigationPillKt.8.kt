/*
 * Builds a floating pill-shaped bar, a menu that unfolds from it, and a selection-count variant,
 * all from low-level composition calls. The menu path is nested: pillRowWithMenu wraps everything
 * in slide-and-fade visibility, pillRowWithMenuContent holds a remembered width and opens a
 * constrained box, pillRowWithMenuLayout places the pill row and the unfolding menu, and
 * pillRowWithMenuRow fills the row with actions, caller content and a menu button. One remembered
 * Boolean state is passed down through every level; it says whether the menu is expanded, and
 * toggleMenu and collapseMenu change it. SelectionPill resolves its defaults and changed bits,
 * keeps the last visible selection and passes it to PillRow, while SelectionCount draws the count
 * chip. Each body first checks its changed bits and then either emits nodes or skips to the end of
 * its group.
 */
package de.dalbevik.design.components

import de.dalbevik.design.R
import de.dalbevik.design.theme.MotionKt
import unnamed.ActionClickLambda
import unnamed.AlignmentLambda
import unnamed.BackgroundModifiers
import unnamed.BoxPolicies
import unnamed.ChangedBitsHelper
import unnamed.ClipModifiers
import unnamed.Colors
import unnamed.ComposableLambdas
import unnamed.ComposeHelpers
import unnamed.ComposeNodes
import unnamed.ComposeScope
import unnamed.CompositionLocals
import unnamed.CompositionWriter
import unnamed.ConstrainedBox
import unnamed.ConstraintsMath
import unnamed.ConstraintsScope
import unnamed.ConstraintsScopeImpl
import unnamed.ContainerScope
import unnamed.ContentLambda
import unnamed.EmptyMarker
import unnamed.IconCache
import unnamed.IconComposable
import unnamed.IntMappingLambda
import unnamed.IntValueState
import unnamed.LayoutHelpers
import unnamed.LayoutNodes
import unnamed.LayoutWeight
import unnamed.LocalTheme
import unnamed.MenuContentLambda
import unnamed.MenuLayoutLambda
import unnamed.MenuRowLambda
import unnamed.MenuToggleLambda
import unnamed.ModifierCompanion
import unnamed.NodeUpdater
import unnamed.PackedSize
import unnamed.PaddingModifiers
import unnamed.RowPolicies
import unnamed.ScopedContentLambda
import unnamed.ScreenDensity
import unnamed.SelectionContentLambda
import unnamed.SelectionCountRecomposeLambda
import unnamed.SemanticsLambda
import unnamed.SemanticsModifiers
import unnamed.SemanticsReceiver
import unnamed.SemanticsSetters
import unnamed.SingleArgFunction
import unnamed.SizeAnimation
import unnamed.SizeModifiers
import unnamed.SnapshotIntValue
import unnamed.SolidFill
import unnamed.SpacedArrangement
import unnamed.SpacerComposable
import unnamed.Spacers
import unnamed.StringList
import unnamed.StringResources
import unnamed.SurfaceStyle
import unnamed.TextComposable
import unnamed.ThemeColors
import unnamed.TileAlignment
import unnamed.TileModifierScope
import unnamed.Transitions
import unnamed.TypographyLocals
import unnamed.TypographySet
import unnamed.UnitCallback
import unnamed.UnitValue
import unnamed.ValueState
import unnamed.VectorDefaults
import unnamed.VectorImageBuilder
import unnamed.VisibilityScope
import unnamed.WidthMeasureLambda
import java.util.ArrayList

object NavigationPillKt
{
  // Shape shared by the pill surfaces; pillRowWithMenuLayout passes it to FloatingSurface.
  private val PillShape: TileAlignment
  // Clip shape for the selection count chip drawn in SelectionCount.
  private val EntryShape: TileAlignment
  // Fixed height of the pill surface, and also the bottom padding that moves the unfolding menu
  // clear of the pill.
  private val PillHeight: Float
  // Minimum height of the selection count chip.
  private val ItemHeight: Float
  // Horizontal padding on both sides of the row inside the pill.
  private val PillPadding: Float
  // Spacing between children of the outer layout row in pillRowWithMenuLayout.
  private val PillGap: Float

  // The menu starts collapsed; callers keep this state and pass the same instance to every level
  // below.
  private fun createExpandedState(): ValueState<Boolean> = ChangedBitsHelper.createState(false)

  private fun isMenuExpanded(jq: ValueState<Boolean>): Boolean = jq.value
  private fun setMenuExpanded(jq: ValueState<Boolean>, z: Boolean) { jq.value = z }

  // Closes the menu whatever its current state and returns the unit value, so it can serve as a
  // callback body.
  private fun collapseMenu(jq: ValueState<Boolean>): UnitValue
  {
    setMenuExpanded(jq, false)
    return UnitValue.INSTANCE

  }
  // Decides whether to draw based on bits 0x1 and 0x10 of i. For example, i = 16 gives z1 false,
  // so shouldExecute may skip, while i = 17 forces drawing. When drawing, z controls visibility:
  // enter is a slide plus fade-in and exit is a slide plus fade-out, all using the emphasized
  // motion spec.
  private fun pillRowWithMenu(
    z: Boolean,
    menu: PillMenu,
    ij: SurfaceStyle?,
    b: UnitCallback,
    action: PillAction?,
    action1: PillAction?,
    jq: ValueState<Boolean>,
    r: ScopedContentLambda,
    r1: ContainerScope,
    jo: ComposeScope,
    i: Int
  ): UnitValue
  {
    val z1 = (i and 0x11) != 16
    val i1 = i and 1
    val dc = jo as CompositionWriter

    if (dc.shouldExecute(i1, z1))
    {
        val g = MotionKt.emphasizedSpec(0, dc, 0, 1)

        var o = dc.rememberedValue()
        val empty = EmptyMarker.EMPTY

        // The slide mapping lambda is created only on the first composition and then reused, so
        // the enter transition does not get a new function object on every recomposition.
        if (o === empty)
        {
            o = IntMappingLambda(7.toByte())
            dc.updateRememberedValue(o)

        }
        val pp = Transitions.slideIn(g, o as SingleArgFunction).plus(Transitions.fadeIn(MotionKt.emphasizedSpec(0, dc, 0, 1), 2))

        val g1 = MotionKt.emphasizedSpec(0, dc, 0, 1)

        var o1 = dc.rememberedValue()

        // The exit slide mapping is cached in its own slot, separate from the enter one. The order
        // of these remembered reads must not change, because each slot is found by position.
        if (o1 === empty)
        {
            o1 = IntMappingLambda(8.toByte())
            dc.updateRememberedValue(o1)

        }
        ComposableLambdas.animatedVisibility(z, null, pp,
            Transitions.slideOut(g1, o1 as SingleArgFunction).plus(Transitions.fadeOut(MotionKt.emphasizedSpec(0, dc, 0, 1), 2)), null,
            ComposableLambdas.rememberLambda(565067837, MenuContentLambda(menu, ij, b, action, action1, jq, r), dc), dc, 196608, 18)

    }

    else
    {
        dc.skipToGroupEnd()
    }
    return UnitValue.INSTANCE
  }
  private fun identityInt(i: Int): Int = i
  private fun indexIdentity(i: Int): Int = i


  // Remembers a snapshot int that holds the pill's measured width across recompositions, then lays
  // out a full-width box with 16 of padding at start, end and bottom. The box's content lambda
  // receives that int so the layout step can both write and read it.
  private fun pillRowWithMenuContent(
    menu: PillMenu,
    ij: SurfaceStyle?,
    b: UnitCallback,
    action: PillAction?,
    action1: PillAction?,
    jq: ValueState<Boolean>,
    r: ScopedContentLambda,
    fk1: VisibilityScope,
    jo: ComposeScope,
    i: Int
  ): UnitValue
  {

    val z: Boolean = (i and 0x11) != 16
    val i1 = i and 1
    val dc = jo as CompositionWriter

    if (dc.shouldExecute(i1, z))
    {
        var o = dc.rememberedValue()

        if (o === EmptyMarker.EMPTY)
        {
            // Starts at 0, so until the pill has been measured the menu offset below uses the full
            // half of the available width.
            o = SnapshotIntValue(0)
            dc.updateRememberedValue(o)

        }
        val fp = o as IntValueState
        ConstrainedBox.boxWithConstraints(
            PaddingModifiers.padding(
                ComposableLambdas.alignContent(SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), ComposableLambdas.CONTENT_ALIGNMENT),
                16.0F, 0.0F, 16.0F, 16.0F, 2),
            null,
            ComposableLambdas.rememberLambda(-1367008089, MenuLayoutLambda(menu, ij, b, fp, action, action1, jq, r), dc),
            dc, 3072, 6)

    }

    else
    {
        dc.skipToGroupEnd()
    }
    return UnitValue.INSTANCE
  }
  // Both helpers cast to SnapshotIntValue, so they rely on fp being the instance remembered in
  // pillRowWithMenuContent.
  private fun widthOf(fp: IntValueState): Int = (fp as SnapshotIntValue).getIntValue()
  private fun setWidth(fp: IntValueState, i: Int) { (fp as SnapshotIntValue).setIntValue(i) }

  // If the caller has not already reported whether the constraints scope changed, this asks the
  // writer and stores 4 for changed or 2 for unchanged in bits 0x6. Drawing can then be skipped
  // only when (flags and 0x13) equals 18, meaning the scope is unchanged and bit 0x1 is clear.
  private fun pillRowWithMenuLayout(
    menu: PillMenu,
    ij: SurfaceStyle?,
    b: UnitCallback,
    fp: IntValueState,
    action: PillAction?,
    action1: PillAction?,
    jq: ValueState<Boolean>,
    r: ScopedContentLambda,
    u: ConstraintsScope,
    jo: ComposeScope,
    i: Int
  ): UnitValue
  {
    var flags = i
    if ((flags and 6) == 0)
    {
      flags = flags or (if ((jo as CompositionWriter).changed(u)) 4 else 2)
    }
    val i1 = 0
    val z: Boolean = (flags and 0x13) != 18
    val i2 = flags and 1
    val dc = jo as CompositionWriter


    if (dc.shouldExecute(i2, z))
    {
      val l = ComposeNodes.SURFACE_ALIGNMENT
      val v = u as ConstraintsScopeImpl
      val c1 = ModifierCompanion.INSTANCE
      val bn = v.align(c1, l)

      var o = dc.rememberedValue()

      if (o === EmptyMarker.EMPTY)
      {
        // The size callback is built once around fp, so the measured width of the aligned row ends
        // up in that shared int.
        o = WidthMeasureLambda(fp, 3.toByte())
        dc.updateRememberedValue(o)

      }
      val bn1 = LayoutHelpers.onSizeChanged(bn, o as SingleArgFunction)

      val f = PillGap

      // Lays out the surface in a row spaced by PillGap. The node is created on first insertion
      // and reused afterwards, and its policy, locals, key hash and modifier are set on every
      // pass.
      val nx = RowPolicies.rowMeasurePolicy(SpacedArrangement(f, true, AlignmentLambda(5.toByte())), ComposeNodes.ROW_ALIGNMENT, dc, 54)
      val hashCode = dc.compoundKeyHash.hashCode()
      val ab = dc.currentLocals()
      val bn2 = LayoutHelpers.materialize(dc, bn1)
      dc.startReusableNode()
      if (dc.inserting)
      {
        dc.createNode(LayoutNodes.CONSTRUCTOR)
      }
      else
      {
        dc.useNode()
      }
      NodeUpdater.set(dc, ComposeNodes.SET_MEASURE_POLICY, nx)
      NodeUpdater.set(dc, ComposeNodes.SET_LOCALS, ab)
      NodeUpdater.set(dc, ComposeNodes.SET_KEY_HASH, hashCode)
      NodeUpdater.updateKeyHash(dc)
      NodeUpdater.set(dc, ComposeNodes.SET_MODIFIER, bn2)

      val ck = PillShape

      val f1 = PillHeight

      // Draws the pill at PillHeight, with the row of actions and content as its body; the menu
      // state and callback are captured in the lambda.
      FloatingSurface(
        ck,
        ij,
        SizeModifiers.height(c1, f1),
        null,
        0L,
        0L,
        ComposableLambdas.rememberLambda(1218063661, MenuRowLambda(action, action1, menu, jq, b, r), dc),
        dc,
        1573254,
        56
      )

      // Closes the row node opened above before the menu is added, so the menu is a sibling of the
      // row and not its child.
      dc.end(true)

      val e = dc.consume(CompositionLocals.DENSITY) as ScreenDensity

      // The free space on one side of the centred pill. For example, maxWidth 1080 and a measured
      // width of 600 give 240 px, which is then converted to dp. A negative result, when the pill
      // is wider than the constraints, is clamped to 0.
      val i3 = (ConstraintsMath.maxWidth(v.constraints) - widthOf(fp)) / 2

      val f2 = e.toDp(if (i3 >= 0) i3 else i1)


      // Draws the unfolding menu from the current expanded flag and the menu's actions. It is
      // offset by the half-gap on one side and by PillHeight on the other, so it lines up with the
      // pill instead of the screen edge.
      UnfoldingMenu(
        isMenuExpanded(jq),
        menu.actions,
        ij,
        PaddingModifiers.padding(v.align(c1, ComposeNodes.MENU_ALIGNMENT), 0.0F, 0.0F, f2, f1, 3),
        b,
        dc,
        0,
        0
      )
    }
    else
    {
      dc.skipToGroupEnd()
    }
    return UnitValue.INSTANCE
  }
  // The packed size keeps the width in the upper 32 bits. For example, width 600 and height 56
  // pack to (600 shl 32) or 56, and shifting right by 32 recovers 600.
  private fun updateWidthFromSize(fp: IntValueState, gv: PackedSize): UnitValue
  {
    setWidth(fp, (gv.value shr 32).toInt())
    return UnitValue.INSTANCE

  }
  // Lays out the contents of the pill, in order: an optional leading action followed by a divider,
  // a box weighted 1 that holds the caller's content r, a divider, and then either the trailing
  // action or, if there is none, a menu button. Drawing is skipped only when (i and 3) equals 2.
  private fun pillRowWithMenuRow(
    action: PillAction?,
    action1: PillAction?,
    menu: PillMenu,
    jq: ValueState<Boolean>,
    b: UnitCallback,
    r: ScopedContentLambda,
    jo: ComposeScope,
    i: Int
  ): UnitValue
  {
    val z: Boolean = (i and 3) != 2
    val i1 =   i and 1
    val dc = jo as CompositionWriter


    if (dc.shouldExecute(i1, z))
    {
      val f = PillPadding

      val bn = PaddingModifiers.paddingSymmetric(ModifierCompanion.INSTANCE, f, 0.0F, 2)
      val p = ComposeNodes.ROW_ALIGNMENT
      val nx = RowPolicies.rowMeasurePolicy(LayoutHelpers.START, p, dc, 48)
      val hashCode = dc.compoundKeyHash.hashCode()
      val ab = dc.currentLocals()
      val bn1 = LayoutHelpers.materialize(dc, bn)
      dc.startReusableNode()
      val z1 = dc.inserting
      val n2 = LayoutNodes.CONSTRUCTOR
      if (z1)
      {
        dc.createNode(n2)
      }
      else
      {
        dc.useNode()
      }
      val kn = ComposeNodes.SET_MEASURE_POLICY
      NodeUpdater.set(dc, kn, nx)
      val kn1 = ComposeNodes.SET_LOCALS
      NodeUpdater.set(dc, kn1, ab)
      val kn2 = ComposeNodes.SET_KEY_HASH
      NodeUpdater.set(dc, kn2, hashCode)
      NodeUpdater.updateKeyHash(dc)
      val kn3 = ComposeNodes.SET_MODIFIER
      NodeUpdater.set(dc, kn3, bn1)

      val empty = EmptyMarker.EMPTY

      // Each branch opens a replace group with its own key, so switching between having a leading
      // action and having none replaces that slot instead of reusing mismatched state.
      if (action == null)
      {
          dc.startReplaceGroup(968488591)

        dc.end(false)

      }
      else
      {
          dc.startReplaceGroup(968488592)

            // The click wrapper is rebuilt whenever the callback or the action changes. Otherwise
            // a stale action's handler could still fire.
            val z3 = dc.changed(b) or dc.changed(action)
            var o = dc.rememberedValue()

            if (z3 || o === empty)
            {
              o = ActionClickLambda(b, action, 0.toByte())
              dc.updateRememberedValue(o)

            }
          // Draws a copy of the action whose onClick is the combined wrapper; the caller's action
          // object itself is not changed.
          PillActionButton(action.copy(onClick = o as UnitCallback), dc, 0)

          PillDivider(dc, 0)
          dc.end(false)
      }

        // The weighted box takes all width left over after the fixed buttons and dividers, and the
        // caller's content is drawn inside it with b as its argument.
        val n = LayoutWeight(1.0F, false)
        val zj = BoxPolicies.boxMeasurePolicy(ComposeNodes.BOX_ALIGNMENT, false)
        val hashCode1 = dc.compoundKeyHash.hashCode()
        val ab1 = dc.currentLocals()
        val bn2 = LayoutHelpers.materialize(dc, n)
        dc.startReusableNode()
        if (dc.inserting)
        {
          dc.createNode(n2)
        }
        else
        {
          dc.useNode()
        }
        NodeUpdater.set(dc, kn, zj)
        NodeUpdater.set(dc, kn1, ab1)
        ComposeHelpers.setKeyHash(hashCode1, dc, kn2, dc)
        NodeUpdater.set(dc, kn3, bn2)
        r.invoke(b, dc, 0)
        dc.end(true)

        PillDivider(dc, 0)

        if (action1 != null)
        {
            dc.startReplaceGroup(968856593)
        PillActionButton(action1, dc, 0)
        dc.end(false)

        }
        else
        {
            dc.startReplaceGroup(968959327)

            val icon = menu.icon
            val label = menu.label
            val actions = menu.actions
            // The expanded flag is read during composition, so the button redraws when the state
            // flips.
            val z3 = isMenuExpanded(jq)
            val g = dc.changed(jq)

        var o1 = dc.rememberedValue()

        // The toggle callback is recreated only when a different state instance is passed in.
        if (g || o1 === empty)
        {
          o1 = MenuToggleLambda(jq, 18.toByte())
          dc.updateRememberedValue(o1)

        }
        MenuButton(
          icon,
          label,
          actions,
          z3,
          o1 as UnitCallback,
          dc,
          0
         )
            dc.end(false)
        }
      // Closes the outer row node opened at the start of this body.
      dc.end(true)
    }
    else
    {
      dc.skipToGroupEnd()
    }

    return UnitValue.INSTANCE

  }

  // Runs the shared callback b first, then the action's own click handler.
  private fun PillActionClick(b: UnitCallback, action: PillAction): UnitValue
  {
    b.invoke()
    action.onClick.invoke()
    return UnitValue.INSTANCE
  }
  // Flips the expanded flag: an open menu closes and a closed one opens.
  private fun toggleMenu(jq: ValueState<Boolean>): UnitValue
  {
    setMenuExpanded(jq, !isMenuExpanded(jq))
    return UnitValue.INSTANCE

  }

  // Restart entry: the low bit is ORed into the original flags, and every body passes that bit to
  // shouldExecute, so the restarted call draws instead of skipping.
  private fun pillRowWithMenuRecompose(
    bn: TileModifierScope?,
    ij: SurfaceStyle?,
    action: PillAction?,
    action1: PillAction?,
    menu: PillMenu,
    z: Boolean,
    i: Int,
    r: ScopedContentLambda,
    i1: Int,
    jo: ComposeScope,
    i2: Int
  ): UnitValue
  {
    PillRowWithMenu(bn, ij, action, action1, menu, z, i, r, jo, ChangedBitsHelper.updateChangedFlags(i1 or 1))
    return UnitValue.INSTANCE

  }
  // These public functions forward unchanged to the private bodies, so code outside the object can
  // call them.
  fun callBarPillContent(
    list: ArrayList<PillAction>,
    i: Int,
    f: Float,
    bar: PillBar,
    ij: SurfaceStyle?,
    b: UnitCallback,
    fk1: VisibilityScope,
    jo: ComposeScope,
    i1: Int
  ): UnitValue
  {
    return barPillContent(list, i, f, bar, ij, b, fk1, jo, i1)
  }
  fun callPillRowWithMenuContent(
    menu: PillMenu,
    ij: SurfaceStyle?,
    b: UnitCallback,
    action: PillAction?,
    action1: PillAction?,
    jq: ValueState<Boolean>,
    r: ScopedContentLambda,
    fk1: VisibilityScope,
    jo: ComposeScope,
    i: Int
  ): UnitValue
  {
      return pillRowWithMenuContent(menu, ij, b, action, action1, jq, r, fk1, jo, i)
  }
    fun callNavigationPillWithToolbarContent(
      list: List<PillAction>,
      i: Int,
      m: SingleArgFunction,
      list1: List<PillAction>,
      bn: TileModifierScope?,
      ij: SurfaceStyle?,
      z: Boolean,
      i1: Int,
      i2: Int,
      jo: ComposeScope,
      i3: Int
    ): UnitValue
    {
      return navigationPillWithToolbarContent(list, i, m, list1, bn, ij, z, i1, i2, jo, i3)
    }
    fun callPillActionClick(b: UnitCallback, action: PillAction): UnitValue
    {
        return PillActionClick(b, action)
    }
    fun callBarKeyRecompose(
      action: PillAction,
      f: Float,
      b: UnitCallback,
      i: Int,
      jo: ComposeScope,
      i1: Int
    ): UnitValue
    {
      return barKeyRecompose(action, f, b, i, jo, i1)
    }
    fun callBarKeyLabel(action: PillAction, lh: SemanticsReceiver): UnitValue
    {
        return BarKeyLabel(action, lh)
    }
    // Draws the count chip: a check icon, a 6-wide spacer and the number, with s used as the
    // semantics label. Bits 0x6 record whether i changed and bits 0x30 whether s changed. Drawing
    // is skipped only when (i2 and 0x13) equals 18.
    private fun SelectionCount(i: Int, s: String, jo: ComposeScope, i1: Int)
    {
      val dc = jo as CompositionWriter
      dc.startRestartGroup(-1840241801)

      var i2: Int

      if ((i1 and 6) == 0)
      {
        i2 = (if (dc.changedInt(i)) 4 else 2) or i1
      }

      else
      {
        i2 = i1
      }

      if ((i1 and 0x30) == 0)
      {
        i2 = i2 or (if (dc.changed(s)) 32 else 16)
      }

      if (dc.shouldExecute(i2 and 1, (i2 and 0x13) != 18))
      {
        val qj = dc.consume(LocalTheme.COLORS) as ThemeColors

        val f = ItemHeight
        val c = ModifierCompanion.INSTANCE

        // The chip is at least ItemHeight tall, clipped to EntryShape and filled with the theme
        // container color before the semantics and padding are applied.
        val bn = BackgroundModifiers.background(ClipModifiers.clip(SizeModifiers.minHeight(c, f, 0.0F, 2), EntryShape), qj.containerColor, PaddingModifiers.DEFAULT_SHAPE)
        // Equals 1 only when s is reported changed (32 in bits 0x70). Then the semantics lambda is
        // rebuilt so the label stays current.
        val i3 = if ((i2 and 0x70) == 32) 1 else 0

        var o = dc.rememberedValue()

        if (i3 != 0 || o === EmptyMarker.EMPTY)
        {
          o = SemanticsLambda(s, 19.toByte())
          dc.updateRememberedValue(o)
        }

        // The size change is animated with the emphasized spec, so the chip grows or shrinks
        // smoothly when the digit count changes, for example from 9 to 10.
        val bn1 = PaddingModifiers.padding(
          SizeAnimation.animateContentSize(SemanticsModifiers.semantics(bn, o as SingleArgFunction), MotionKt.emphasizedSpec(0, dc, 0, 1), 2),
          12.0F, 0.0F, 16.0F, 0.0F, 10
        )
        val p = ComposeNodes.ROW_ALIGNMENT
        val nx = RowPolicies.rowMeasurePolicy(LayoutHelpers.START, p, dc, 48)
        val hashCode = dc.compoundKeyHash.hashCode()
        val ab = dc.currentLocals()
        val bn2 = LayoutHelpers.materialize(dc, bn1)
        dc.startReusableNode()
        if (dc.inserting)
        {
          dc.createNode(LayoutNodes.CONSTRUCTOR)
        }
        else
        {
          dc.useNode()
        }
        NodeUpdater.set(dc, ComposeNodes.SET_MEASURE_POLICY, nx)
        NodeUpdater.set(dc, ComposeNodes.SET_LOCALS, ab)
        NodeUpdater.set(dc, ComposeNodes.SET_KEY_HASH, hashCode)
        NodeUpdater.updateKeyHash(dc)
        NodeUpdater.set(dc, ComposeNodes.SET_MODIFIER, bn2)

        // Builds the check icon once and caches it
        var sq: StringList? = IconCache.checkIcon
        // IconCache.checkIcon is shared across all calls. The path is built only while the cache
        // is null, on a 24 by 24 viewport.
        if (sq == null)
        {
          val rq = VectorImageBuilder("Rounded.Check", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96)
          val fillType = VectorDefaults.FILL_TYPE
          val br = SolidFill(Colors.DEFAULT)
          val da = ComposeHelpers.startPath(9.0F, 16.17F, 5.53F, 12.7F)
          da.relativeCurve(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F)
          da.relativeCurve(-0.39F, 0.39F, -0.39F, 1.02F, 0.0F, 1.41F)
          da.relativeLine(4.18F, 4.18F)
          da.relativeCurve(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F)
          da.lineTo(20.29F, 7.71F)
          da.relativeCurve(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F)
          da.relativeCurve(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F)
          da.lineTo(9.0F, 16.17F)
          da.close()
          VectorImageBuilder.addPath(rq, da.nodes, br)
          sq = rq.build()
          IconCache.checkIcon = sq
        }
        // The icon is tinted with the theme content color, the same color used for the count text.
        IconComposable.icon(null, sq, qj.contentColor, SizeModifiers.size(c, 20.0F), 432, dc, 0)
        Spacers.spacer(dc, SizeModifiers.width(c, 6.0F))
        TextComposable.text(i.toString(), null, qj.contentColor, null, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null,
          (dc.consume(TypographyLocals.TYPOGRAPHY) as TypographySet).labelStyle, dc, 0, 24576, 114682)
        dc.end(true)
      }

      else {
        dc.skipToGroupEnd()
      }
      val op = dc.endRestartGroup()

      if (op != null)
      {
          // The restart block captures the original label, count and flags so the chip can
          // recompose alone.
          op.block = SelectionCountRecomposeLambda(s, i, i1)

      }
    }

    // Sets s as the semantics label on the receiver.
    private fun selectionCountLabel(s: String, lh: SemanticsReceiver): UnitValue
    {
      SemanticsSetters.setLabel(s, lh)
      return UnitValue.INSTANCE
    }
    private fun selectionCountRecompose(i: Int, s: String, i1: Int, jo: ComposeScope, i2: Int): UnitValue
    {
      SelectionCount(i, s, jo, ChangedBitsHelper.updateChangedFlags(i1 or 1))
      return UnitValue.INSTANCE

    }
// The bit masks in cc mark defaulted parameters: 4 for modifier, 8 for label, 0x10 for surface
// style and 0x20 for visible. Each parameter's changed state sits in its own slot of chges.
@SpacerComposable

fun SelectionPill(
      selectedCount: Int,
      selectedActions: List<PillAction>,
      modifier: TileModifierScope?,
      selectedLabel: String?,
      surfaceStyle: SurfaceStyle?,
      visible: Boolean,
      jo: ComposeScope,
      chges: Int,
      cc: Int
    )
    {
      var i3 = chges
      val dc = jo as CompositionWriter
      dc.startRestartGroup(716353113)

      if ((chges and 6) == 0)
      {
        i3 = (if (dc.changedInt(selectedCount)) 4 else 2) or chges
      }
      if ((chges and 0x30) == 0)
      {
        // When bit 0x40 is set, the list is compared by instance instead of by equality.
        i3 = i3 or (if (if ((chges and 0x40) == 0) dc.changed(selectedActions) else dc.changedInstance(selectedActions)) 32 else 16)
      }
      val i4 = cc and 4
      var bn1: TileModifierScope?
      if (i4 != 0)
      {
        i3 = i3 or 0x180
        bn1 = modifier
      }
      else if ((chges and 0x180) == 0)
      {
        bn1 = modifier
        i3 = i3 or (if (dc.changed(modifier)) 256 else 128)
      }
      else
      {
        bn1 = modifier
      }
      var s1: String?
      if ((chges and 0xc00) == 0)
      {
        val i5: Int
        if ((cc and 8) == 0)
        {
          s1 = selectedLabel
          if (dc.changed(selectedLabel))
          {
            i5 = 2048
          }
          else
          {
            i5 = 1024
          }
        }
        else
        {
          s1 = selectedLabel
          i5 = 1024
        }
        i3 = i3 or i5
      }
      else
      {
        s1 = selectedLabel
      }
      val i5 = cc and 0x10
      var ij1: SurfaceStyle?
      if (i5 != 0)
      {
        i3 = i3 or 0x6000
        ij1 = surfaceStyle
      }
      else if ((chges and 0x6000) == 0)
      {
        ij1 = surfaceStyle
        i3 = i3 or (if (dc.changed(surfaceStyle)) 16384 else 8192)
      }
      else
      {
        ij1 = surfaceStyle
      }
      var z = visible
      val i6 = cc and 0x20
      if (i6 != 0)
      {
        i3 = i3 or 0x30000
      }
      else if ((0x30000 and chges) == 0)
      {
        i3 = i3 or (if (dc.changedBoolean(z)) 131072 else 65536)
      }
      // 0x12493 covers the low bit plus the middle bit of all six parameter slots. The sum 2 + 16
      // + 128 + 1024 + 8192 + 65536 = 74898 means every parameter reported unchanged, which is the
      // only case where drawing can be skipped.
      if (dc.shouldExecute(i3 and 1, (0x12493 and i3) != 74898))
      {
        dc.startDefaults()
        // If this is a restart with valid defaults, the defaults computed last time are kept and
        // no new ones are evaluated.
        if ((chges and 1) != 0 && !dc.defaultsInvalid())
        {
          dc.skipToGroupEnd()
          if ((cc and 8) != 0)
          {
            // A defaulted label is recomputed, so its three changed bits are cleared and it counts
            // as neither same nor different.
            i3 = i3 and 0x1c00.inv()
          }
        }
        else
        {
          bn1 = if (i4 != 0) ModifierCompanion.INSTANCE else bn1
          if ((cc and 8) != 0)
          {
            // The default label is a plural resource chosen by the count, with the count also
            // passed as its format argument.
            s1 = StringResources.pluralString(R.plurals.nd_selected_count, selectedCount, arrayOf<Any>(selectedCount), dc)
            i3 = i3 and 0x1c00.inv()
          }
          if (i5 != 0)
          {
            ij1 = null
          }
          if (i6 != 0)
          {
            z = true
          }
        }
        dc.endDefaults()
        // Remembered once. Its first values come from the first call, even if that call is hidden.
        var o = dc.rememberedValue()
        if (o === EmptyMarker.EMPTY)
        {
          o = LastSelection(selectedCount, selectedActions, s1)
          dc.updateRememberedValue(o)
        }
        val selection = o as LastSelection
        // While hidden, the last shown selection is kept
        if (z)
        {
          selection.count = selectedCount
          selection.actions = selectedActions
          selection.description = s1
        }
        val count = selection.count
        val actions = selection.actions
        val description = selection.description
        // The flags are repacked into PillRow's layout. Modifier bits 0x180 shifted right by 6
        // land in 0x6, style bits 0x6000 shifted right by 9 land in 0x30, and visible bits 0x30000
        // shifted right by 3 land in 0x6000. 0x30d80 marks the two null arguments and the content
        // lambda as static.
        PillRow(bn1, ij1, null, null, z,
          ComposableLambdas.rememberLambda(-1803287126, SelectionContentLambda(actions, count, description, 20.toByte()), dc), dc,
          (i3 shr 6 and 0xe) or 0x30d80 or (i3 shr 9 and 0x70) or (i3 shr 3 and 0xe000))
      }
      else
      {
        dc.skipToGroupEnd()
      }

      val op = dc.endRestartGroup()

      if (op != null)
      {
          // The resolved defaults are copied into local values so the restart block reuses what
          // this pass computed.
          val bn2 = bn1
          val s2 = s1
          val ij3 = ij1
          val z1 = z
          op.block = ContentLambda { given0, given1 ->
            selectionPillContent(selectedCount, selectedActions, bn2, s2, ij3, z1, chges, cc, given0 as ComposeScope, given1 as Int)
          }
      }


}


}
