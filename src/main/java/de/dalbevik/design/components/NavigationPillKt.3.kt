/*
 * Draws the pieces of a floating navigation pill on top of a composer runtime: a shaped surface
 * that can blur what lies behind it or fill with the pill colour, an item icon that can carry a
 * count badge, and a single action button that animates in and out. Each public-facing function
 * opens a restart group and builds a dirty bit mask from its parameters. Only when an input
 * changed, or a rerun is forced, does it emit its layout node and children, and otherwise it skips
 * to the group end. After every run it registers a callback that calls the same function again
 * with bit 0 of the changed flags set, so that rerun cannot skip. FloatingSurface hands off
 * entirely to the Myzel variant when that design is active.
 */
@file:JvmName("NavigationPillKt")

package de.dalbevik.design.components

import de.dalbevik.design.theme.DesignColors
import de.dalbevik.design.theme.DesignEffects
import de.dalbevik.design.theme.LocalDesignColors
import de.dalbevik.design.theme.LocalDesignEffects
import de.dalbevik.design.theme.emphasizedSpec
import de.dalbevik.design.theme.isMyzelDesign
import java.util.Objects
import java.util.WeakHashMap

import unnamed.BackgroundKit
import unnamed.BlurKit
import unnamed.BlurSource
import unnamed.BlurState
import unnamed.BlurStyleKit
import unnamed.BlurStyleScope
import unnamed.BlurTint
import unnamed.BoxKit
import unnamed.BoxScopeHandle
import unnamed.Callback0
import unnamed.Callback1
import unnamed.Callback2
import unnamed.ChangedFlags
import unnamed.ClickableKit
import unnamed.ClipKit
import unnamed.ColorPalette
import unnamed.ColorValue
import unnamed.ComponentKit
import unnamed.ComposeKit
import unnamed.ComposerSentinels
import unnamed.ContentLocals
import unnamed.EmptyModifier
import unnamed.HapticFeedbackHandle
import unnamed.HapticFeedbackImpl
import unnamed.IconImage
import unnamed.IconKit
import unnamed.InsetsHolder
import unnamed.InsetsHolderAccess
import unnamed.LayoutDirectionValue
import unnamed.ListKit
import unnamed.LocalProvider
import unnamed.ModifierMaterializer
import unnamed.NodeFactories
import unnamed.NodeUpdater
import unnamed.PaletteLocals
import unnamed.Preconditions
import unnamed.RippleKit
import unnamed.RowScopeHandle
import unnamed.SemanticRole
import unnamed.ShadowKit
import unnamed.SizeKit
import unnamed.SurfaceShape
import unnamed.TextKit
import unnamed.TransitionKit
import unnamed.UiComposer
import unnamed.UiComposerImpl
import unnamed.UiConstants
import unnamed.UiLocals
import unnamed.UiModifier
import unnamed.UnitValue
import unnamed.VisibilityScope

/**
 * The floating pill surface: clipped to [shape], optionally shadowed, either blurred over [haze]
 * or filled with the pill colour, and optionally overlaid with a progress fill.
 */
fun FloatingSurface(
    shape: SurfaceShape,
    haze: BlurState?,
    modifier: UiModifier?,
    progress: SurfaceProgress?,
    signalColor: Long,
    onSignalColor: Long,
    content: Callback2,
    composer: UiComposer,
    changed: Int,
    defaults: Int,
) {
    val rectangle = ComponentKit.rectangleShape
    val composerImpl = composer as UiComposerImpl
    composerImpl.startRestartGroup(1006386161)
    // Records which arguments changed so that the body can be skipped.
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.changed(shape)) 4 else 2) or changed
    } else {
        changed
    }
    // Each parameter owns a three-bit slot. Shape uses bits 1–3, haze bits 4–6, modifier 7–9,
    // progress 10–12, signalColor 13–15, onSignalColor 16–18 and content 19–21. In each slot, 4
    // means the value changed and 2 means it is the same.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(haze)) 32 else 16)
    }
    // A set bit in defaults means the caller left that parameter at its default. Its slot is
    // marked with both state bits so no comparison runs, and the real default is filled in only
    // once the body executes.
    val modifierDefault = defaults and 4
    var resolvedModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
    }
    val progressDefault = defaults and 8
    if (progressDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changed(progress)) 2048 else 1024)
    }
    val signalDefault = defaults and 0x10
    if (signalDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.changedLong(signalColor)) 16384 else 8192)
    }
    val onSignalDefault = defaults and 0x20
    if (onSignalDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.changedLong(onSignalColor)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(content)) 1048576 else 524288)
    }
    // These are vars because the defaults replace them inside the body, and the restart callback
    // captures the resolved values.
    var signal = signalColor
    var onSignal = onSignalColor
    val resolvedProgress: SurfaceProgress?
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x92493) != 599186)) {
        val empty = EmptyModifier.INSTANCE
        if (modifierDefault != 0) {
            resolvedModifier = empty
        }
        // A defaulted progress becomes null, which later selects the branch with no progress
        // overlay.
        resolvedProgress = if (progressDefault != 0) null else progress
        if (signalDefault != 0) {
            signal = ColorValue.UNSPECIFIED
        }
        if (onSignalDefault != 0) {
            onSignal = ColorValue.UNSPECIFIED
        }
        // The Myzel design draws its own surface.
        if (isMyzelDesign(composerImpl, 0)) {
            composerImpl.startReplaceGroup(-1916271687)
            // The Myzel variant takes only shape, haze, modifier and content. Bits 1–9 (shape,
            // haze, modifier) pass through unchanged, and the content slot is shifted down by 9
            // into bits 10–12, its position there. The progress and colour slots are dropped.
            // Example: 0x180000 shr 9 = 0xC00.
            de.dalbevik.design.myzel.NavigationPillKt.FloatingSurface(
                shape, haze, resolvedModifier, content, composerImpl,
                (dirty and 0x3fe) or ((dirty shr 9) and 0x1c00), 0,
            )
            composerImpl.endGroup(false)
            // The early return skips the shared restart registration at the end, so this branch
            // registers its own callback, which re-enters FloatingSurface and takes the Myzel
            // branch again.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = Callback2 { next, flags ->
                    restartMyzelFloatingSurface(
                        shape, haze, resolvedModifier, resolvedProgress, signal, onSignal, content,
                        changed, defaults, next as UiComposer, flags as Int,
                    )
                }
                return
            }
            return
        }
        composerImpl.startReplaceGroup(-1916156367)
        composerImpl.endGroup(false)
        val effects = composerImpl.consume(LocalDesignEffects) as DesignEffects
        val colors = composerImpl.consume(LocalDesignColors) as DesignColors
        val pill = colors.pill
        // The pill never drops below the design's minimum opacity. For example, effects opacity
        // 0.4 with minimum 0.6 gives 0.6.
        val alpha = Math.max(effects.pillOpacity, colors.pillMinOpacity)
        val background = (composerImpl.consume(PaletteLocals.localPalette) as ColorPalette).background
        // Blur needs both the design effect switched on and a haze state to sample, otherwise the
        // surface falls back to a solid fill.
        val useBlur = effects.blur && haze != null
        val shadowModifier = if (effects.shadows) {
            ShadowKit.shadow(empty, 6.0f, shape, 0L, 0L, 28)
        } else {
            empty
        }
        // The shadow goes on before the clip, so it follows the same shape as the surface it
        // belongs to.
        val clipped = ClipKit.clip(resolvedModifier!!.then(shadowModifier), shape)
        val emptyMarker = ComposerSentinels.EMPTY
        val surfaceModifier: UiModifier
        if (useBlur) {
            composerImpl.startReplaceGroup(-1915670721)
            val source = BlurSource(Objects.requireNonNull(haze))
            // Plain or, not ||, keeps every changed call running so each comparison consumes its
            // slot and later remembered values stay aligned. The style lambda is rebuilt only when
            // background, pill colour or alpha changed.
            val invalid = composerImpl.changedLong(background) or composerImpl.changedLong(pill) or
                composerImpl.changedFloat(alpha)
            var style = composerImpl.rememberedValue()
            if (invalid || style === emptyMarker) {
                style = Callback1 { scope -> applyBlurStyle(background, pill, alpha, scope as BlurStyleScope) }
                composerImpl.updateRememberedValue(style)
            }
            // The remembered style is handed to the blur modifier as its styling block, and
            // applyBlurStyle does the work.
            surfaceModifier = BlurKit.blurEffect(empty, source, BlurStyleKit.styleOf(style as Callback1))
            composerImpl.endGroup(false)
        } else {
            composerImpl.startReplaceGroup(-1915184269)
            composerImpl.endGroup(false)
            // A plain rectangle is enough here because the earlier clip already gives the fill the
            // pill shape.
            surfaceModifier = BackgroundKit.background(empty, pill, rectangle)
        }
        // Layer order is clip and shadow first, then blur or fill, then the optional progress
        // overlay.
        val layered = clipped.then(surfaceModifier)
        val progressModifier: UiModifier
        if (resolvedProgress != null) {
            composerImpl.startReplaceGroup(-1915051558)
            // 16L encodes an unspecified colour.
            val signalTone = if (signal != 16L) signal else colors.signal
            val onSignalTone = if (onSignal != 16L) onSignal else colors.onSignal
            val onPill = colors.onPill
            val onPillVariant = colors.onPillVariant
            val pillChanged = composerImpl.changedLong(pill)
            // Each changed call is OR-combined without short-circuit, for the same slot alignment
            // reason as the blur style. The five colours are rebuilt into ProgressColors only when
            // one of them changed.
            val onPillChanged = composerImpl.changedLong(onPill) or pillChanged
            val invalid = composerImpl.changedLong(onPillVariant) or onPillChanged or
                composerImpl.changedLong(signalTone) or composerImpl.changedLong(onSignalTone)
            var remembered = composerImpl.rememberedValue()
            if (invalid || remembered === emptyMarker) {
                remembered = ProgressColors(pill, colors.onPill, colors.onPillVariant, signalTone, onSignalTone)
                composerImpl.updateRememberedValue(remembered)
            }
            val progressColors = remembered as ProgressColors
            val rtl = composerImpl.consume(UiLocals.localLayoutDirection) == LayoutDirectionValue.Rtl
            // The progress slot (bits 10–12) is shifted down by 9 into bits 1–3, the first
            // parameter slot of rememberProgressBand.
            val band = rememberProgressBand(resolvedProgress, composerImpl, (dirty shr 9) and 0xe)
            val fill = if (band != null) progressFill(empty, band, progressColors, rtl) else null
            // When no band is produced, the whole surface is tinted with the progress tint colour
            // instead of a partial fill.
            progressModifier = fill ?: BackgroundKit.background(empty, progressColors.tint, rectangle)
            composerImpl.endGroup(false)
        } else {
            composerImpl.startReplaceGroup(-1914530727)
            composerImpl.endGroup(false)
            progressModifier = empty
        }
        val surface = layered.then(progressModifier)
        // Emits the box layout node that hosts the content.
        val measurePolicy = BoxKit.measurePolicy(UiConstants.topStart, false)
        val keyHash = composerImpl.compoundKeyHash.hashCode()
        val localMap = composerImpl.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(composerImpl, surface)
        // When first inserting, a new layout node is created, and on recomposition the existing
        // node is reused. The setters then push the measure policy, locals, key hash and
        // materialised modifier into it. endGroup(true) closes this node.
        composerImpl.startNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(NodeFactories.uiNodeConstructor)
        } else {
            composerImpl.useNode()
        }
        NodeUpdater.set(composerImpl, UiConstants.setMeasurePolicy, measurePolicy)
        NodeUpdater.set(composerImpl, UiConstants.setLocalMap, localMap)
        NodeUpdater.set(composerImpl, UiConstants.setKeyHash, keyHash)
        NodeUpdater.commitKeyHash(composerImpl)
        NodeUpdater.set(composerImpl, UiConstants.setModifier, materialized)
        val contentColor = ContentLocals.localContentColor
        val onPill = colors.onPill
        // Content inside the surface sees onPill as its content colour, so text and icons contrast
        // with the pill.
        LocalProvider.provide(
            contentColor.provides(ColorValue(onPill)),
            ComposeKit.composableLambda(
                -587606985,
                { innerComposer: UiComposer, flags: Int -> surfaceContent(content, innerComposer, flags) },
                composerImpl,
            ),
            composerImpl,
            56,
        )
        composerImpl.endGroup(true)
    } else {
        // On the skip path progress keeps the caller's value, because nothing was resolved and the
        // restart callback still needs a progress argument.
        composerImpl.skipToGroupEnd()
        resolvedProgress = progress
    }
    // A null scope means the runtime will not restart this group, so no callback is stored.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = Callback2 { next, flags ->
            restartFloatingSurface(
                shape, haze, resolvedModifier, resolvedProgress, signal, onSignal, content,
                changed, defaults, next as UiComposer, flags as Int,
            )
        }
    }
}

private fun restartMyzelFloatingSurface(
    shape: SurfaceShape,
    haze: BlurState?,
    modifier: UiModifier?,
    progress: SurfaceProgress?,
    signalColor: Long,
    onSignalColor: Long,
    content: Callback2,
    changed: Int,
    defaults: Int,
    composer: UiComposer,
    flags: Int,
): UnitValue {
    // Setting bit 0 forces the next pass through the body rather than a skip. The flags argument
    // from the runtime is ignored.
    FloatingSurface(
        shape, haze, modifier, progress, signalColor, onSignalColor, content, composer,
        ChangedFlags.update(changed or 1), defaults,
    )
    return UnitValue.INSTANCE
}

/**
 * Configures the blur as a 24 radius over the palette background, with one tint of the pill colour
 * at the chosen alpha. The tint goes through ColorValue.withAlpha before the unspecified check.
 */
private fun applyBlurStyle(background: Long, tint: Long, alpha: Float, scope: BlurStyleScope): UnitValue? {
    scope.setBlurRadius(24.0f)
    scope.setBackgroundColor(background)
    val tintColor = ColorValue.withAlpha(tint, alpha)
    // 16L encodes an unspecified colour.
    if (tintColor != 16L) {
        scope.setTints(ListKit.listOfSingle(BlurTint(3, tintColor)))
        return UnitValue.INSTANCE
    }
    // An unspecified tint colour is not given to setTints. The argument precondition is reported
    // instead.
    Preconditions.throwIllegalArgument("color must be specified")
    return null
}

private fun surfaceContent(content: Callback2, composer: UiComposer, changed: Int): UnitValue {
    // Content runs unless the low two bits are exactly 2, meaning "unchanged and not forced". It
    // is invoked with zero flags, so it does its own change checks.
    val execute = (changed and 3) != 2
    val skipFlag = changed and 1
    val composerImpl = composer as UiComposerImpl
    if (composerImpl.shouldExecute(skipFlag, execute)) {
        content.invoke(composerImpl, 0)
    } else {
        composerImpl.skipToGroupEnd()
    }
    return UnitValue.INSTANCE
}

private fun restartFloatingSurface(
    shape: SurfaceShape,
    haze: BlurState?,
    modifier: UiModifier?,
    progress: SurfaceProgress?,
    signalColor: Long,
    onSignalColor: Long,
    content: Callback2,
    changed: Int,
    defaults: Int,
    composer: UiComposer,
    flags: Int,
): UnitValue {
    FloatingSurface(
        shape, haze, modifier, progress, signalColor, onSignalColor, content, composer,
        ChangedFlags.update(changed or 1), defaults,
    )
    return UnitValue.INSTANCE
}

/** The item's icon, wrapped in a count badge while its badge count is positive. */
private fun ItemIcon(item: PillItem, tint: Long, composer: UiComposer, changed: Int) {
    val composerImpl = composer as UiComposerImpl
    composerImpl.startRestartGroup(979620203)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.changed(item)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedLong(tint)) 32 else 16)
    }
    // Runs when bit 0 is set or either slot's low bit is clear, which means item or tint changed.
    // 18 is the "both unchanged" pattern.
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val badgeCount = item.badgeCount
        // A null or zero count shows the plain icon. A count of 1 or more wraps the icon in a
        // badge, so 0 shows no badge and 3 shows "3".
        if (badgeCount != null && badgeCount > 0) {
            composerImpl.startReplaceGroup(-437191937)
            ComponentKit.badgedBox(
                ComposeKit.composableLambda(
                    -1954964376,
                    { scope: BoxScopeHandle, innerComposer: UiComposer, flags: Int ->
                        itemBadge(badgeCount, scope, innerComposer, flags)
                    },
                    composerImpl,
                ),
                null,
                ComposeKit.composableLambda(
                    618000234,
                    { scope: BoxScopeHandle, innerComposer: UiComposer, flags: Int ->
                        itemBadgedIcon(item, tint, scope, innerComposer, flags)
                    },
                    composerImpl,
                ),
                composerImpl,
                390,
            )
            composerImpl.endGroup(false)
        } else {
            composerImpl.startReplaceGroup(-436996513)
            // The tint slot (bits 4–6) is shifted left by 6 into bits 10–12, the icon call's slot
            // for the tint argument. 0x1b0 marks the other slots as fixed.
            IconKit.icon(
                null, item.icon, tint, SizeKit.size(EmptyModifier.INSTANCE, 24.0f),
                ((dirty shl 6) and 0x1c00) or 0x1b0, composerImpl, 0,
            )
            composerImpl.endGroup(false)
        }
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restart callback re-enters ItemIcon with bit 0 set, so the icon and badge are
        // recomposed with the same item and tint.
        scope.updateBlock = Callback2 { next, flags ->
            restartItemIcon(item, tint, changed, next as UiComposer, flags as Int)
        }
    }
}

private fun itemBadge(count: Int, scope: BoxScopeHandle, composer: UiComposer, changed: Int): UnitValue {
    // Skips only when bit 0 is clear and bit 4 is set. Otherwise it emits a badge with default
    // colours whose content is the count text.
    val execute = (changed and 0x11) != 16
    val skipFlag = changed and 1
    val composerImpl = composer as UiComposerImpl
    if (composerImpl.shouldExecute(skipFlag, execute)) {
        ComponentKit.badge(
            null, 0L, 0L,
            ComposeKit.composableLambda(
                810296347,
                { rowScope: RowScopeHandle, innerComposer: UiComposer, flags: Int ->
                    itemBadgeCount(count, rowScope, innerComposer, flags)
                },
                composerImpl,
            ),
            composerImpl, 3072,
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    return UnitValue.INSTANCE
}

/**
 * Renders the full decimal count with no cap or abbreviation. For example, 120 renders as "120".
 */
private fun itemBadgeCount(count: Int, scope: RowScopeHandle, composer: UiComposer, changed: Int): UnitValue {
    val execute = (changed and 0x11) != 16
    val skipFlag = changed and 1
    val composerImpl = composer as UiComposerImpl
    if (composerImpl.shouldExecute(skipFlag, execute)) {
        TextKit.text(
            count.toString(), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
            null, null, composerImpl, 0, 0, 262142,
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    return UnitValue.INSTANCE
}

private fun itemBadgedIcon(
    item: PillItem,
    tint: Long,
    scope: BoxScopeHandle,
    composer: UiComposer,
    changed: Int,
): UnitValue {
    val execute = (changed and 0x11) != 16
    val skipFlag = changed and 1
    val composerImpl = composer as UiComposerImpl
    if (composerImpl.shouldExecute(skipFlag, execute)) {
        // This is the same 24-sized icon as the unbadged branch, but with fixed flags, because it
        // runs inside the badged box's own lambda.
        IconKit.icon(null, item.icon, tint, SizeKit.size(EmptyModifier.INSTANCE, 24.0f), 432, composerImpl, 0)
    } else {
        composerImpl.skipToGroupEnd()
    }
    return UnitValue.INSTANCE
}

private fun restartItemIcon(item: PillItem, tint: Long, changed: Int, composer: UiComposer, flags: Int): UnitValue {
    ItemIcon(item, tint, composer, ChangedFlags.update(changed or 1))
    return UnitValue.INSTANCE
}

/**
 * A single labelled action pill that slides and fades in while [show] is set and the keyboard
 * is hidden.
 */
private fun LoneActionButton(
    label: String,
    icon: IconImage,
    onClick: Callback0,
    modifier: UiModifier,
    show: Boolean,
    composer: UiComposer,
    changed: Int,
) {
    val composerImpl = composer as UiComposerImpl
    composerImpl.startRestartGroup(764986852)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.changed(label)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(icon)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.changedBoolean(show)) 16384 else 8192)
    }
    // The mask covers bit 0 and the low bit of the five parameter slots. 9362 (0x2492) is the
    // all-unchanged pattern, so any change or forced rerun runs the body.
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        val palette = composerImpl.consume(PaletteLocals.localPalette) as ColorPalette
        val haptics = composerImpl.consume(UiLocals.localHaptics) as HapticFeedbackHandle
        val shadows = (composerImpl.consume(LocalDesignEffects) as DesignEffects).shadows
        val visible: Boolean
        // When show is false, the keyboard state is never read, and visible is false, so the
        // button animates out.
        if (show) {
            composerImpl.startReplaceGroup(712967166)
            val viewMap: WeakHashMap<*, *> = InsetsHolder.viewMap
            // Hidden while the keyboard is visible.
            visible = !(InsetsHolderAccess.current(composerImpl).ime.isVisible.getValue() as Boolean)
            composerImpl.endGroup(false)
        } else {
            composerImpl.startReplaceGroup(627146903)
            composerImpl.endGroup(false)
            visible = false
        }
        // Enter and exit each combine a vertical slide with a fade. Each uses its own emphasised
        // spec.
        val enterSpec = emphasizedSpec(0, composerImpl, 0, 1)
        // The offset lambdas capture nothing, so each is stored once on first composition and
        // reused. The second rememberedValue call reads the next slot.
        var slideIn = composerImpl.rememberedValue()
        val emptyMarker = ComposerSentinels.EMPTY
        if (slideIn === emptyMarker) {
            slideIn = Callback1 { offset -> slideInOffset(offset as Int) }
            composerImpl.updateRememberedValue(slideIn)
        }
        val enter = TransitionKit.slideInVertically(enterSpec, slideIn as Callback1)
            .plus(TransitionKit.fadeIn(emphasizedSpec(0, composerImpl, 0, 1), 2))
        val exitSpec = emphasizedSpec(0, composerImpl, 0, 1)
        var slideOut = composerImpl.rememberedValue()
        if (slideOut === emptyMarker) {
            slideOut = Callback1 { offset -> slideOutOffset(offset as Int) }
            composerImpl.updateRememberedValue(slideOut)
        }
        // The modifier slot (bits 10–12) is shifted right by 6 into bits 4–6, animatedVisibility's
        // slot for its second argument, modifier.
        ComposeKit.animatedVisibility(
            visible,
            modifier,
            enter,
            TransitionKit.slideOutVertically(exitSpec, slideOut as Callback1)
                .plus(TransitionKit.fadeOut(emphasizedSpec(0, composerImpl, 0, 1), 2)),
            null,
            ComposeKit.composableLambda(
                -99226948,
                { scope: VisibilityScope, innerComposer: UiComposer, flags: Int ->
                    loneActionContent(shadows, palette, haptics, onClick, label, icon, scope, innerComposer, flags)
                },
                composerImpl,
            ),
            composerImpl,
            ((dirty shr 6) and 0x70) or 0x30000,
            16,
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // Like the other restart callbacks, this reruns LoneActionButton with bit 0 forced.
        scope.updateBlock = Callback2 { next, _ ->
            LoneActionButton(label, icon, onClick, modifier, show, next as UiComposer, ChangedFlags.update(changed or 1))
            UnitValue.INSTANCE
        }
    }
}

// Slides by the full height of the button.
private fun slideInOffset(height: Int): Int {
    // The offset equals the measured height. For example, a 56-pixel-tall button slides by 56.
    return height
}

// Slides by the full height of the button.
private fun slideOutOffset(height: Int): Int {
    return height
}

/**
 * Builds the button visible inside the animation. Window insets padding and outer padding are
 * applied first, then a minimum height of PillHeight, the optional shadow, a PillShape clip, and
 * the container-coloured fill.
 */
private fun loneActionContent(
    shadows: Boolean,
    palette: ColorPalette,
    haptics: HapticFeedbackHandle,
    onClick: Callback0,
    label: String,
    icon: IconImage,
    scope: VisibilityScope,
    composer: UiComposer,
    changed: Int,
): UnitValue {
    val execute = (changed and 0x11) != 16
    val skipFlag = changed and 1
    val composerImpl = composer as UiComposerImpl
    if (composerImpl.shouldExecute(skipFlag, execute)) {
        val insets = ComposeKit.systemInsets
        val empty = EmptyModifier.INSTANCE
        // The background comes after the clip, so the container colour fills only the pill shape.
        val buttonModifier = BackgroundKit.background(
            ClipKit.clip(
                SizeKit.heightIn(
                    ComponentKit.padding(ComposeKit.windowInsetsPadding(empty, insets), 16.0f, 0.0f, 16.0f, 16.0f, 2),
                    PillHeight,
                    0.0f,
                    2,
                ).then(if (shadows) ShadowKit.shadow(empty, 6.0f, PillShape, 0L, 0L, 28) else empty),
                PillShape,
            ),
            palette.container,
            ComponentKit.rectangleShape,
        )
        val indication = RippleKit.ripple(0.0f, 7)
        val role = SemanticRole(0)
        // The click lambda is rebuilt only when the haptics handle or onClick changed. Plain or
        // keeps both comparisons running.
        val invalid = composerImpl.changedInstance(haptics) or composerImpl.changed(onClick)
        var click = composerImpl.rememberedValue()
        if (invalid || click === ComposerSentinels.EMPTY) {
            click = Callback0 { onLoneActionClick(haptics, onClick) }
            composerImpl.updateRememberedValue(click)
        }
        // The ripple indication and role come from the values created just above, and the click
        // runs onLoneActionClick.
        val clickable = ClickableKit.clickable(buttonModifier, null, indication, false, role, click as Callback0, 12)
        // Emits the box layout node that hosts the label.
        val measurePolicy = BoxKit.measurePolicy(UiConstants.topStart, false)
        val keyHash = composerImpl.compoundKeyHash.hashCode()
        val localMap = composerImpl.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(composerImpl, clickable)
        composerImpl.startNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(NodeFactories.uiNodeConstructor)
        } else {
            composerImpl.useNode()
        }
        NodeUpdater.set(composerImpl, UiConstants.setMeasurePolicy, measurePolicy)
        NodeUpdater.set(composerImpl, UiConstants.setLocalMap, localMap)
        NodeUpdater.set(composerImpl, UiConstants.setKeyHash, keyHash)
        NodeUpdater.commitKeyHash(composerImpl)
        NodeUpdater.set(composerImpl, UiConstants.setModifier, materialized)
        // The label sits 20 units in from each side and is drawn in onContainer so it contrasts
        // with the container fill.
        ActionLabel(label, icon, palette.onContainer, ComponentKit.paddingSymmetric(empty, 20.0f, 0.0f, 2), composerImpl, 3072)
        composerImpl.endGroup(true)
    } else {
        composerImpl.skipToGroupEnd()
    }
    return UnitValue.INSTANCE
}

/**
 * The haptic feedback is performed before the caller's onClick, so feedback fires even if the
 * callback throws.
 */
private fun onLoneActionClick(haptics: HapticFeedbackHandle, onClick: Callback0): UnitValue {
    (haptics as HapticFeedbackImpl).perform(16)
    onClick.invoke()
    return UnitValue.INSTANCE
}
