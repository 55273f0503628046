/*
 * Shows a floating card that slides and fades in while it is visible and the soft keyboard is
 * hidden. The card has a header with a title, an optional subtitle and an action row, followed by
 * either action groups or caller-supplied details. FloatingItemCard works out per-argument change
 * flags, decides whether its body must run, and keeps a LastDetails and a VisibleState across
 * compositions. It then hands cardContent to an animated visibility host, and cardContent passes
 * groupsContent and detailsContent to two inner hosts. LastDetails is the state they share: the
 * outer function stores each non-null content, and detailsContent reads it back so details can
 * still draw while collapsing.
 */
package de.dalbevik.design.components;

import android.content.res.Configuration;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.jvm.functions.Function0;

import de.dalbevik.design.theme.DesignColors;
import de.dalbevik.design.theme.DesignColorsKt;
import de.dalbevik.design.theme.DesignEffects;
import de.dalbevik.design.theme.DesignShapes;
import de.dalbevik.design.theme.MotionKt;
import de.dalbevik.design.theme.DalbevikThemeKt;

import unnamed.Action;
import unnamed.AndroidLocals;
import unnamed.AnimatedVisibilityHost;
import unnamed.Arrangements;
import unnamed.Backgrounds;
import unnamed.BinaryFunction;
import unnamed.BoxLayout;
import unnamed.ChangedFlags;
import unnamed.ColorPalette;
import unnamed.ColorPaletteLocal;
import unnamed.ColumnLayout;
import unnamed.ColumnPolicy;
import unnamed.ComposableLambdas;
import unnamed.ComposeHost;
import unnamed.ComposeHostImpl;
import unnamed.ComposedModifiers;
import unnamed.DismissEffect;
import unnamed.EnterMotion;
import unnamed.ExitMotion;
import unnamed.FloatingItemCardRestarter;
import unnamed.HorizontalAlignment;
import unnamed.IndexedLambda;
import unnamed.InsetModifiers;
import unnamed.InsetsState;
import unnamed.KeyHashUpdates;
import unnamed.LayoutNodes;
import unnamed.LayoutPolicy;
import unnamed.LocalsMap;
import unnamed.ModifierRoot;
import unnamed.NodeDefaults;
import unnamed.NodeSetter;
import unnamed.NodeUpdates;
import unnamed.Paddings;
import unnamed.RestartScope;
import unnamed.RoundedShape;
import unnamed.RoundedShapes;
import unnamed.ShadowModifiers;
import unnamed.SizeModifiers;
import unnamed.SlotDefaults;
import unnamed.TernaryFunction;
import unnamed.TextStyling;
import unnamed.TextRenderer;
import unnamed.TypeScale;
import unnamed.TypeScaleLocal;
import unnamed.UiModifier;
import unnamed.UnaryFunction;
import unnamed.UnitValue;
import unnamed.VerticalArrangement;
import unnamed.VisibilityScope;
import unnamed.VisibleState;

public final class FloatingItemCardKt {
   private static final float MAX_HEIGHT_SHARE = 0.7F;
   /**
    * Upper bound in dp for the card width. cardContent applies fillWidth after widthRange, so the
    * card fills the available width but stops at 560.
    */
   private static final float MAX_WIDTH = 560.0F;

   /**
    * changed holds a slot for each argument: bit 0 forces a rerun, and slots sit in argument order
    * at bits 1-2, 4-5, 7-8, 10-11, 13-14, 16-17, 19-20 and 22-23. In defaults, bit 0x40 marks
    * modifier as omitted and bit 0x80 marks content as omitted.
    */
   public static final void FloatingItemCard(String title, String subtitle, CardMenu menu, boolean expanded, Action onDismiss, boolean visible, UiModifier modifier, BinaryFunction content, ComposeHost host, int changed, int defaults) {
      ComposeHostImpl composer = (ComposeHostImpl) host;
      composer.beginRestartGroup(-326527070);
      int dirty;
      // A zero slot means the caller does not know whether title changed, so the composer is
      // asked. The slot then gets 4 if title changed and 2 if not. A nonzero slot is copied from
      // changed unchanged.
      if ((changed & 6) == 0) {
         dirty = (composer.hasChanged(title) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.hasChanged(subtitle) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         // For menu, bit 0x200 of changed selects an identity comparison instead of an equality
         // comparison.
         dirty |= ((changed & 0x200) == 0 ? composer.hasChanged(menu) : composer.hasInstanceChanged(menu)) ? 256 : 128;
      }
      if ((changed & 0xc00) == 0) {
         dirty |= composer.hasBooleanChanged(expanded) ? 2048 : 1024;
      }
      if ((changed & 0x6000) == 0) {
         dirty |= composer.hasInstanceChanged(onDismiss) ? 16384 : 8192;
      }
      if ((changed & 0x30000) == 0) {
         dirty |= composer.hasBooleanChanged(visible) ? 131072 : 65536;
      }
      // An omitted modifier gets both bits of its slot (0x180000), so it counts as unchanged and
      // is never compared.
      int modifierDefault = defaults & 0x40;
      UiModifier currentModifier;
      if (modifierDefault != 0) {
         dirty |= 0x180000;
         currentModifier = modifier;
      } else if ((0x180000 & changed) == 0) {
         currentModifier = modifier;
         dirty |= composer.hasChanged(modifier) ? 1048576 : 524288;
      } else {
         currentModifier = modifier;
      }
      int contentDefault = defaults & 0x80;
      BinaryFunction currentContent;
      // An omitted content gets 0xc00000 and is reported as unchanged. Its value is replaced with
      // null once the body runs.
      if (contentDefault != 0) {
         dirty |= 0xc00000;
         currentContent = content;
      } else if ((0xc00000 & changed) == 0) {
         currentContent = content;
         dirty |= composer.hasInstanceChanged(content) ? 8388608 : 4194304;
      } else {
         currentContent = content;
      }
      // Mask 0x492493 keeps bit 0 and the low bit of every slot. The low bit is the value 2, 16,
      // 128 and so on that marks an argument as unchanged. The masked value equals 0x492492
      // (4793490) only when every slot carries that bit and bit 0 is clear. Example: if only title
      // changed, its slot holds 4, bit 1 is clear, the comparison differs, and the body runs.
      if (composer.shouldRun(dirty & 1, (dirty & 0x492493) != 4793490)) {
         // Default substitution happens only when the body runs. The skip path keeps the values as
         // passed, which is what the restarter captures then.
         currentModifier = modifierDefault != 0 ? ModifierRoot.empty : currentModifier;
         if (contentDefault != 0) {
            currentContent = null;
         }
         boolean shown;
         if (visible) {
            composer.beginReplaceGroup(-259893124);
            // The card counts as shown only while the soft keyboard is hidden. Opening the IME
            // clears shown, which hides the card and drops the dismiss handler.
            shown = !(Boolean) InsetsState.current(composer).imeInsets.visibleState.getValue();
            composer.endGroup(false);
         } else {
            composer.beginReplaceGroup(533248985);
            composer.endGroup(false);
            shown = false;
         }
         // The dismiss handler is only attached while the card is shown and is showing either the
         // expanded groups or details content. A collapsed card without content never receives the
         // dismiss callback.
         if (shown && (expanded || currentContent != null)) {
            composer.beginReplaceGroup(-259890722);
            // Shifting dirty right by 9 moves the onDismiss slot from bits 13-14 to bits 4-5, the
            // slot of the callee's second argument. The mask 0x70 keeps that region.
            DismissEffect.attach(false, onDismiss, dirty >> 9 & 0x70, composer, 1);
         } else {
            composer.beginReplaceGroup(533349120);
         }
         composer.endGroup(false);
         // Each readRemembered call returns the next stored slot. On the first composition it
         // returns SlotDefaults.empty, and the new object is written back so later passes get the
         // same instance. The four remembered reads in this method must keep their order, or each
         // site would receive another site's object.
         Object remembered = composer.readRemembered();
         Object empty = SlotDefaults.empty;
         if (remembered == empty) {
            remembered = new LastDetails();
            composer.writeRemembered(remembered);
         }
         // Keeps the last non-null content so it can still be shown while animating out.
         LastDetails details = (LastDetails) remembered;
         // A null content leaves the previous value in place rather than clearing it.
         if (currentContent != null) {
            details.setContent((unnamed.g82) currentContent);
         }
         ColorPalette palette = (ColorPalette) composer.readLocal(ColorPaletteLocal.local);
         long cardColor = ((DesignColors) composer.readLocal(DesignColorsKt.getLocalDesignColors())).getCard_0d7_KjU();
         RoundedShape shape = RoundedShapes.of(((DesignShapes) composer.readLocal(DalbevikThemeKt.getLocalDesignShapes())).getGroup_D9Ej5fM());
         // Caps the card at 70% of the screen height in dp, so a screen 800dp tall gives a 560dp
         // limit before the card scrolls.
         float maxHeight = ((Configuration) composer.readLocal(AndroidLocals.configuration)).screenHeightDp * MAX_HEIGHT_SHARE;
         Object rememberedState = composer.readRemembered();
         if (rememberedState == empty) {
            // The state starts at FALSE and only its target is updated afterwards. The host
            // therefore moves from hidden toward the current target instead of starting fully
            // shown.
            rememberedState = new VisibleState(Boolean.FALSE);
            composer.writeRemembered(rememberedState);
         }
         VisibleState visibleState = (VisibleState) rememberedState;
         // Visibility comes from shown and not from expanded. With visible false the target
         // stays false and the card is never shown.
         Boolean target = shown;
         RoundedShape cardShape = shape;
         // The target is reassigned on every run of the body, so the host follows keyboard and
         // visible changes as they happen.
         visibleState.targetState.setValue(target);
         FiniteAnimationSpec enterSpec = MotionKt.emphasizedSpec(0, composer, 0, 1);
         Object rememberedEnterOffset = composer.readRemembered();
         if (rememberedEnterOffset == empty) {
            // Each offset function is created once and then reused from the remembered slot, so
            // the enter and exit motions get a stable function object.
            rememberedEnterOffset = new IndexedLambda((byte) 28);
            composer.writeRemembered(rememberedEnterOffset);
         }
         EnterMotion enter = AnimatedEnter(enterSpec, (UnaryFunction) rememberedEnterOffset, composer);
         FiniteAnimationSpec exitSpec = MotionKt.emphasizedSpec(0, composer, 0, 1);
         Object rememberedExitOffset = composer.readRemembered();
         if (rememberedExitOffset == empty) {
            rememberedExitOffset = new IndexedLambda((byte) 29);
            composer.writeRemembered(rememberedExitOffset);
         }
         ExitMotion exit = AnimatedExit(exitSpec, (UnaryFunction) rememberedExitOffset, composer);
         float cardMaxHeight = maxHeight;
         BinaryFunction shownContent = currentContent;
         // Shifting dirty right by 15 moves the modifier slot from bits 19-20 to bits 4-5,
         // matching currentModifier as the host's second argument.
         AnimatedVisibilityHost.showState(visibleState, currentModifier, enter, exit, null,
               ComposableLambdas.wrap(-1684044166,
               (TernaryFunction) (scopeArg, hostArg, changedArg) -> cardContent(cardShape, cardColor, cardMaxHeight, menu, palette, expanded, shownContent, title, subtitle,
               details, (VisibilityScope) scopeArg, (ComposeHost) hostArg, (Integer) changedArg), composer), composer, 0x30000 | dirty >> 15 & 0x70);
      } else {
         composer.skipGroup();
      }
      // When a restart scope is returned, the restarter keeps the original changed and defaults.
      // The next rerun therefore applies the same default substitution again.
      RestartScope restartScope = composer.finishRestartGroup();
      if (restartScope != null) {
         restartScope.updater = new FloatingItemCardRestarter(title, subtitle, menu, expanded, onDismiss, visible, currentModifier, currentContent, changed, defaults);
      }
   }

   /**
    * Builds a vertical slide with the given offset function and combines it with a fade-in that
    * has its own emphasized spec. The spec is read through the composer, so this must run during
    * composition.
    */
   private static EnterMotion AnimatedEnter(FiniteAnimationSpec slideSpec, UnaryFunction offset, ComposeHostImpl composer) {
      return unnamed.Transitions.slideInVertical(slideSpec, offset).combine(unnamed.Transitions.fadeInMotion(MotionKt.emphasizedSpec(0, composer, 0, 1), 2));
   }

   /**
    * The exit counterpart of AnimatedEnter: a vertical slide out combined with a fade-out.
    */
   private static ExitMotion AnimatedExit(FiniteAnimationSpec slideSpec, UnaryFunction offset, ComposeHostImpl composer) {
      return unnamed.Transitions.slideOutVertical(slideSpec, offset).combine(unnamed.Transitions.fadeOutMotion(MotionKt.emphasizedSpec(0, composer, 0, 1), 2));
   }

   /**
    * Returns its argument unchanged, so the slide offset equals the value the transition passes
    * in.
    */
   private static final int FloatingItemCard$lambda$2$0(int offset) {
      return offset;
   }

   private static final int FloatingItemCard$lambda$3$0(int offset) {
      return offset;
   }

   /**
    * Builds the card tree as a full-width box padded by system insets, a card column inside it,
    * and a header column first within that. It then adds the action row and the two animated
    * sections. Each node closes with endGroup(true) in reverse order of opening.
    */
   private static final UnitValue FloatingItemCard$lambda$4(RoundedShape shape, long cardColor, float maxHeight, CardMenu menu, ColorPalette palette, boolean expanded, BinaryFunction content,
         String title, String subtitle, LastDetails details, VisibilityScope scope, ComposeHost host, int changed) {
      // The body is skipped only when bit 4 is set and bit 0 is clear, meaning the scope is
      // unchanged and no rerun is forced.
      boolean shouldCompose = (changed & 0x11) != 16;
      int forceFlag = changed & 1;
      ComposeHostImpl composer = (ComposeHostImpl) host;
      if (composer.shouldRun(forceFlag, shouldCompose)) {
         UiModifier shadowModifier = ModifierRoot.empty;
         UiModifier boxModifier = Paddings.paddingDefaults(InsetModifiers.insetPadding(SizeModifiers.fillWidth(shadowModifier, 1.0F), InsetModifiers.systemInsets), 12.0F, 0.0F, 12.0F, 16.0F, 2);
         LayoutPolicy boxPolicy = BoxLayout.policyFor(NodeDefaults.boxAlignment, false);
         int boxKeyHash = Long.hashCode(composer.keyHash);
         LocalsMap boxLocals = composer.localsMap();
         UiModifier boxMaterialized = ComposedModifiers.materialize(composer, boxModifier);
         composer.beginNode();
         boolean inserting = composer.inserting;
         Function0 factory = LayoutNodes.factory;
         // On the first composition a new layout node is created from the factory; on later passes
         // the existing node is reused. Policy, locals, key hash and modifier are then pushed to
         // that node in this fixed order.
         if (inserting) {
            composer.insertNode(factory);
         } else {
            composer.reuseNode();
         }
         NodeSetter setPolicy = NodeDefaults.setPolicy;
         NodeUpdates.apply(composer, setPolicy, boxPolicy);
         NodeSetter setLocals = NodeDefaults.setLocals;
         NodeUpdates.apply(composer, setLocals, boxLocals);
         Integer keyHash = boxKeyHash;
         NodeSetter setKeyHash = NodeDefaults.setKeyHash;
         NodeUpdates.apply(composer, setKeyHash, keyHash);
         NodeUpdates.markKeyHash(composer);
         NodeSetter setModifier = NodeDefaults.setModifier;
         NodeUpdates.apply(composer, setModifier, boxMaterialized);
         UiModifier widthModifier = SizeModifiers.fillWidth(SizeModifiers.widthRange(shadowModifier, 0.0F, MAX_WIDTH, 1), 1.0F);
         UiModifier baseModifier;
         // With shadows enabled, shadowModifier becomes a 6dp drop shadow in the card shape, while
         // baseModifier stays empty. The shadow therefore reaches only the card chain below, not
         // the header, which builds on baseModifier.
         if (((DesignEffects) composer.readLocal(DalbevikThemeKt.getLocalDesignEffects())).getShadows()) {
            UiModifier shadowed = ShadowModifiers.dropShadow(shadowModifier, 6.0F, shape, 0L, 0L, 28);
            baseModifier = shadowModifier;
            shadowModifier = shadowed;
         } else {
            baseModifier = shadowModifier;
         }
         // The chain runs in this order: width bounds, optional shadow, card styling, background
         // in cardColor, height capped at maxHeight, then vertical scrolling with a bar. Content
         // taller than the cap scrolls inside the card rather than growing it.
         androidx.compose.ui.Modifier cardModifier = ScrollbarsKt.verticalScrollWithBar(SizeModifiers.heightRange(Backgrounds.fill(CardsKt.designCard(widthModifier.chain(shadowModifier), shape, false, composer, 0, 2),
               cardColor, Paddings.rectangle), 0.0F, maxHeight, 1), null, composer, 0, 1);
         VerticalArrangement top = Arrangements.top;
         HorizontalAlignment start = NodeDefaults.startAlignment;
         ColumnPolicy cardPolicy = ColumnLayout.policyFor(top, start, composer, 0);
         int cardKeyHash = Long.hashCode(composer.keyHash);
         LocalsMap cardLocals = composer.localsMap();
         UiModifier cardMaterialized = ComposedModifiers.materialize(composer, cardModifier);
         composer.beginNode();
         if (composer.inserting) {
            composer.insertNode(factory);
         } else {
            composer.reuseNode();
         }
         NodeUpdates.apply(composer, setPolicy, cardPolicy);
         NodeUpdates.apply(composer, setLocals, cardLocals);
         KeyHashUpdates.applyKeyHash(cardKeyHash, composer, setKeyHash, composer);
         NodeUpdates.apply(composer, setModifier, cardMaterialized);
         // The header fills the card width and adds 16dp at the sides, 12dp above and 8dp below.
         UiModifier headerModifier = Paddings.padding(SizeModifiers.fillWidth(baseModifier, 1.0F), 16.0F, 12.0F, 16.0F, 8.0F);
         ColumnPolicy headerPolicy = ColumnLayout.policyFor(top, start, composer, 0);
         int headerKeyHash = Long.hashCode(composer.keyHash);
         LocalsMap headerLocals = composer.localsMap();
         UiModifier headerMaterialized = ComposedModifiers.materialize(composer, headerModifier);
         composer.beginNode();
         if (composer.inserting) {
            composer.insertNode(factory);
         } else {
            composer.reuseNode();
         }
         NodeUpdates.apply(composer, setPolicy, headerPolicy);
         NodeUpdates.apply(composer, setLocals, headerLocals);
         KeyHashUpdates.applyKeyHash(headerKeyHash, composer, setKeyHash, composer);
         NodeUpdates.apply(composer, setModifier, headerMaterialized);
         ProvidableCompositionLocal typeScaleLocal = TypeScaleLocal.local;
         MarqueeTextKt.MarqueeText_XEu76tw(title, null, ((TypeScale) composer.readLocal(typeScaleLocal)).titleStyle.real, palette.primaryText, null, false, (unnamed.Composer) composer, 0, 50);
         // A null or empty subtitle draws nothing. The two replace groups use distinct keys, so
         // switching between the branches replaces the subtitle slot instead of confusing it with
         // the empty one.
         if (subtitle != null && subtitle.length() != 0) {
            composer.beginReplaceGroup(386745549);
            TextStyling subtitleStyle = ((TypeScale) composer.readLocal(typeScaleLocal)).bodyStyle;
            TextRenderer.render(subtitle, null, palette.secondaryText, null, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, subtitleStyle, composer, 0, 24576, 114682);
            composer.endGroup(false);
         } else {
            composer.beginReplaceGroup(386868278);
            composer.endGroup(false);
         }
         // Closes the header column, so the action row and both sections below are placed directly
         // in the card column.
         composer.endGroup(true);
         // The action row is drawn whenever the card body runs, whether the card is expanded or
         // not.
         ActionCardKt.CardActionRow_3IgeMak(menu.getActions(), palette.primaryText, null, (unnamed.Composer) composer, 0, 4);
         // Action groups only show while expanded and no details content is given.
         boolean showGroups = expanded && content == null;
         // The expand and fade-in share one emphasized spec for entry, and the shrink and fade-out
         // share another for exit. Both sections use this same motion pair.
         AnimatedVisibilityHost.show(showGroups, null,
               unnamed.Transitions.expandInMotion(MotionKt.emphasizedSpec(0, composer, 0, 1), 14).combine(unnamed.Transitions.fadeInMotion(MotionKt.emphasizedSpec(0, composer, 0, 1), 2)),
               unnamed.Transitions.shrinkOutMotion(MotionKt.emphasizedSpec(150, composer, 6, 0), 14)
               .combine(unnamed.Transitions.fadeOutMotion(MotionKt.emphasizedSpec(150, composer, 6, 0), 2)), null,
               ComposableLambdas.wrap(-621707698,
               (TernaryFunction) (scopeArg, hostArg, changedArg) -> groupsContent(menu, palette, cardColor, (VisibilityScope) scopeArg, (ComposeHost) hostArg,
               (Integer) changedArg), composer), composer, 1572870);
         // Visibility here uses the live content, but the drawn content comes from LastDetails.
         // When content becomes null, the section keeps showing the last details while it shrinks
         // and fades out.
         AnimatedVisibilityHost.show(content != null, null,
               unnamed.Transitions.expandInMotion(MotionKt.emphasizedSpec(0, composer, 0, 1), 14).combine(unnamed.Transitions.fadeInMotion(MotionKt.emphasizedSpec(0, composer, 0, 1), 2)),
               unnamed.Transitions.shrinkOutMotion(MotionKt.emphasizedSpec(150, composer, 6, 0), 14)
               .combine(unnamed.Transitions.fadeOutMotion(MotionKt.emphasizedSpec(150, composer, 6, 0), 2)), null,
               ComposableLambdas.wrap(1578303493,
               (TernaryFunction) (scopeArg, hostArg, changedArg) -> detailsContent(details, (VisibilityScope) scopeArg, (ComposeHost) hostArg,
               (Integer) changedArg), composer), composer, 1572870);
         // The first endGroup(true) closes the card column and the second closes the outer box.
         composer.endGroup(true);
         composer.endGroup(true);
      } else {
         composer.skipGroup();
      }
      return UnitValue.instance;
   }

   /**
    * Draws the menu's action groups in the primary text color, using the card color as the
    * background value passed to them.
    */
   private static final UnitValue FloatingItemCard$lambda$4$0$0$1(CardMenu menu, ColorPalette palette, long cardColor, VisibilityScope scope, ComposeHost host, int changed) {
      boolean shouldCompose = (changed & 0x11) != 16;
      int forceFlag = changed & 1;
      ComposeHostImpl composer = (ComposeHostImpl) host;
      if (composer.shouldRun(forceFlag, shouldCompose)) {
         ActionCardKt.CardActionGroups_eopBjH0(menu.getGroups(), palette.primaryText, cardColor, null, (unnamed.Composer) composer, 0, 8);
      } else {
         composer.skipGroup();
      }
      return UnitValue.instance;
   }

   /**
    * Reads the details from LastDetails instead of from a captured argument, so the exit animation
    * still has content to draw after the caller passes null.
    */
   private static final UnitValue FloatingItemCard$lambda$4$0$0$2(LastDetails details, VisibilityScope scope, ComposeHost host, int changed) {
      boolean shouldCompose = (changed & 0x11) != 16;
      int forceFlag = changed & 1;
      ComposeHostImpl composer = (ComposeHostImpl) host;
      if (composer.shouldRun(forceFlag, shouldCompose)) {
         BinaryFunction content = (BinaryFunction) details.getContent();
         // The two replace groups use separate keys for the null and non-null cases. When content
         // appears or disappears, its slots are replaced instead of reused.
         if (content == null) {
            composer.beginReplaceGroup(-2062553740);
         } else {
            composer.beginReplaceGroup(626202669);
            content.invoke(composer, 0);
         }
         composer.endGroup(false);
      } else {
         composer.skipGroup();
      }
      return UnitValue.instance;
   }

   /**
    * Reruns FloatingItemCard with bit 0 of changed set, so the rerun counts as forced.
    * ignoredChanged is not used.
    */
   private static final UnitValue FloatingItemCard$lambda$5(String title, String subtitle, CardMenu menu, boolean expanded, Action onDismiss, boolean visible,
         UiModifier modifier, BinaryFunction content, int changed, int defaults, ComposeHost host, int ignoredChanged) {
      FloatingItemCard(title, subtitle, menu, expanded, onDismiss, visible, modifier, content, host, ChangedFlags.update(changed | 1), defaults);
      return UnitValue.instance;
   }

   /**
    * Public entry to the exit offset function, which returns the offset unchanged.
    */
   public static int exitOffset(int offset) {
      return FloatingItemCard$lambda$3$0(offset);
   }

   /**
    * Public entry used when the card recomposes from its restart scope.
    */
   public static UnitValue restart(String title, String subtitle, CardMenu menu, boolean expanded, Action onDismiss, boolean visible, UiModifier modifier, BinaryFunction content, int changed, int defaults,
         ComposeHost host, int ignoredChanged) {
      return FloatingItemCard$lambda$5(title, subtitle, menu, expanded, onDismiss, visible, modifier, content, changed, defaults, host, ignoredChanged);
   }

   public static int enterOffset(int offset) {
      return FloatingItemCard$lambda$2$0(offset);
   }

   /**
    * Public entry for the details section's content lambda.
    */
   public static UnitValue detailsContent(LastDetails details, VisibilityScope scope, ComposeHost host, int changed) {
      return FloatingItemCard$lambda$4$0$0$2(details, scope, host, changed);
   }

   /**
    * Public entry for the action groups section's content lambda.
    */
   public static UnitValue groupsContent(CardMenu menu, ColorPalette palette, long cardColor, VisibilityScope scope, ComposeHost host, int changed) {
      return FloatingItemCard$lambda$4$0$0$1(menu, palette, cardColor, scope, host, changed);
   }

   /**
    * Public entry for the animated card body, which is passed to the outer visibility host.
    */
   public static UnitValue cardContent(RoundedShape shape, long cardColor, float maxHeight, CardMenu menu, ColorPalette palette, boolean expanded, BinaryFunction content, String title,
         String subtitle, LastDetails details, VisibilityScope scope, ComposeHost host, int changed) {
      return FloatingItemCard$lambda$4(shape, cardColor, maxHeight, menu, palette, expanded, content, title, subtitle, details, scope, host, changed);
   }
}
