/*
 * Builds three sheet UI pieces on the Compose composer: a modal sheet whose body stacks an
 * optional title over caller content, a centered empty-state column, and a tappable action row
 * with a round key icon, label and optional subtitle. Each public function first folds its
 * arguments into a dirty bitmask and uses it to run or skip its body. It then emits layout nodes
 * through the shared composer and finally registers a restart block. That block calls a small
 * helper which re-enters the same function with the force bit set. Omitted arguments are flagged
 * by bits in $default, and their real values are filled in inside the body.
 */
package de.dalbevik.design.components;

import de.dalbevik.design.components.DevicePartsKt;
import de.dalbevik.design.components.KeyStyle;
import de.dalbevik.design.theme.DesignColors;
import de.dalbevik.design.theme.DesignColorsKt;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.SheetState;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;

import unnamed.BackgroundModifiers;
import unnamed.BinaryFunction;
import unnamed.BodyBuilder;
import unnamed.BorderModifiers;
import unnamed.BoxMeasurePolicy;
import unnamed.BoxPolicies;
import unnamed.ChangedFlags;
import unnamed.ClickModifiers;
import unnamed.ClipModifiers;
import unnamed.ColorSchemeLocals;
import unnamed.ColumnInstance;
import unnamed.ColumnPolicy;
import unnamed.ColumnPolicies;
import unnamed.ComposableLambda2;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.CornerShape;
import unnamed.CornerShapes;
import unnamed.Function3;
import unnamed.IconViews;
import unnamed.InsetModifiers;
import unnamed.KeyHashUpdater;
import unnamed.LayoutDefaults;
import unnamed.LocalMap;
import unnamed.ModalSheets;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.ModifierMaterializer;
import unnamed.Motion;
import unnamed.NodeFactories;
import unnamed.NodeSetter;
import unnamed.NodeUpdater;
import unnamed.NullaryCallback;
import unnamed.Objects2;
import unnamed.Palette;
import unnamed.PointUtils;
import unnamed.RestartScope;
import unnamed.RowMeasurePolicy;
import unnamed.RowPolicies;
import unnamed.SemanticsModifiers;
import unnamed.SemanticsScope;
import unnamed.SizeModifiers;
import unnamed.SlotMarkers;
import unnamed.Spacers;
import unnamed.TextAlignment;
import unnamed.TextStyleSpec;
import unnamed.TextStyles;
import unnamed.TextViews;
import unnamed.TypographyLocals;
import unnamed.UiNode;
import unnamed.Unit;

/**
 * Holds only static functions and no fields; all state lives in the composer passed to each call.
 */
public final class SheetsKt {

  /** A modal bottom sheet with an optional title above the content. */
  public static void OptionsSheet(
      NullaryCallback onDismiss,
      String title, // null — no heading
      boolean skipPartiallyExpanded, // default false
      Function3 content,
      Composer $composer,
      int $changed,
      int $default) {
    int changed = $changed;
    int default_ = $default;
    // Throws NullPointerException at once when onDismiss or content is null, so both are required.
    onDismiss.getClass();
    content.getClass();
    ComposerImpl composer = (ComposerImpl) $composer;
    composer.startRestartGroup(-1321542596);
    // dirty extends $changed: bit 0 is the force flag and each parameter owns three bits starting
    // at bit 1 (onDismiss 1–3, title 4–6, skipPartiallyExpanded 7–9, content 10–12); where the
    // caller left a slot at zero the composer is asked and the slot gets 4 for changed or 2 for
    // unchanged.
    int dirty = changed;
    if ((changed & 6) == 0) {
      dirty |= (composer.changedInstance(onDismiss) ? 4 : 2);
    }
    // Bit 1 of $default means title was omitted; its slot is then marked 48 (bits 4 and 5) without
    // asking the composer, and the default null is applied only once the body runs.
    int title2 = default_ & 2;
    String titleArg;
    if (title2 != 0) {
      dirty |= 48;
      titleArg = title;
    } else if ((changed & 48) == 0) {
      titleArg = title;
      dirty |= (composer.changed(title) ? 32 : 16);
    } else {
      titleArg = title;
    }
    // Bit 2 of $default flags an omitted skipPartiallyExpanded, marked 384 (bits 7 and 8) in the
    // same way; its default false is applied inside the body.
    int skipPartiallyExpanded2 = default_ & 4;
    if (skipPartiallyExpanded2 != 0) {
      dirty |= 384;
    } else if ((changed & 0x180) == 0) {
      dirty |= (composer.changedBoolean(skipPartiallyExpanded) ? 256 : 128);
    }
    if ((changed & 0xc00) == 0) {
      dirty |= (composer.changedInstance(content) ? 2048 : 1024);
    }
    // The second argument is false only when bit 0 is clear and every slot has its lowest bit set:
    // 0x493 picks bits 0, 1, 4, 7 and 10, and 1170 is that mask without bit 0. For example a
    // changed title adds 32 (bit 5), leaving bit 4 clear, so the comparison differs.
    if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
      if (title2 != 0) {
        titleArg = null;
      }
      if (skipPartiallyExpanded2 != 0) {
        skipPartiallyExpanded = false;
      }
      // (dirty >> 6) & 14 moves skipPartiallyExpanded's slot from bits 7–9 down to bits 1–3, the
      // slot of the callee's first argument.
      SheetState sheetState = ModalSheets.rememberState(skipPartiallyExpanded, composer, (dirty >> 6) & 14, 2);
      // The container color comes from the DesignColors value provided through its composition
      // local, so the sheet follows whichever design palette is in scope.
      long cardColor_0d7_KjU =
          ((DesignColors) composer.consume(DesignColorsKt.getLocalDesignColors())).getCard_0d7_KjU();
      // Copied into a final local so the body lambda captures the title as resolved above.
      final String sheetTitle = titleArg;
      // The rounded shape gets 30 for its first two corner values and 0 for the last two; the body
      // is wrapped by ComposableLambda2.rememberLambda under a fixed key and forwards the captured
      // title and content to optionsSheetBody.
      ModalSheets.sheet(
          onDismiss,
          null,
          sheetState,
          Float.NaN,
          false,
          CornerShapes.rounded(30.0f, 30.0f, 0.0f, 0.0f),
          cardColor_0d7_KjU,
          0L,
          0L,
          null,
          null,
          null,
          ComposableLambda2.rememberLambda(
              1637399578,
              (Function3) (receiver, bodyComposer, flags) ->
                  optionsSheetBody(
                      sheetTitle, content, (ColumnScope) receiver, (Composer) bodyComposer, (Integer) flags),
              composer),
          composer,
          (dirty & 14) | 3072,
          8082);
    } else {
      // When shouldExecute returns false the whole group is skipped to its end and no new nodes
      // are emitted.
      composer.skipToGroupEnd();
    }
    // Captured after the body, so when it ran these hold the resolved defaults (null title, false
    // flag) rather than the raw arguments.
    final String finalTitle = titleArg;
    final boolean finalSkipPartiallyExpanded = skipPartiallyExpanded;
    RestartScope scopeT = composer.endRestartGroup();
    if (scopeT != null) {
      // Re-invokes this composable when the scope is recomposed.
      scopeT.block =
          (restartComposer, force) ->
              recomposeOptionsSheet(
                  onDismiss,
                  finalTitle,
                  finalSkipPartiallyExpanded,
                  content,
                  changed,
                  default_,
                  (Composer) restartComposer,
                  (Integer) force);
    }
  }

  /**
   * Calls OptionsSheet again with the original $changed plus the force bit 1, passed through
   * ChangedFlags.update, and the unchanged $default.
   */
  private static Unit recomposeOptionsSheet(NullaryCallback onDismiss, String title, boolean skipPartiallyExpanded, Function3 content, int $changed, int $default, Composer $composer, int $changed1) {
    OptionsSheet(onDismiss, title, skipPartiallyExpanded, content, $composer, ChangedFlags.update($changed | 1), $default);
    return Unit.INSTANCE;
  }

  /** Sheet body: the optional title followed by the content, laid out in a column. */
  private static Unit optionsSheetBody(String title, Function3 content, ColumnScope scope, Composer $composer, int $changed) {
    int changed = $changed;
    scope.getClass();
    // The body tracks only bit 0 and bit 4 of its flags: 0x11 is 17, and the comparison with 16 is
    // false only when bit 4 is set and bit 0 is clear.
    boolean execute = (changed & 0x11) != 16;
    int forceFlag = changed & 1;
    ComposerImpl composer = (ComposerImpl) $composer;
    if (composer.shouldExecute(forceFlag, execute)) {
      ModifierCompanion companion = ModifierCompanion.INSTANCE;
      // Fills the width, pads for the navigation bar insets, then passes 16 as the fourth padding
      // value with mask 7.
      Modifier modifierF =
          Motion.paddingOnly(
              InsetModifiers.windowInsetsPadding(
                  SizeModifiers.fillMaxWidth(companion, 1.0f), InsetModifiers.navigationBars),
              0.0f,
              0.0f,
              0.0f,
              16.0f,
              7);
      // The column stacks its children from the top and aligns them to the start edge.
      ColumnPolicy columnPolicy =
          ColumnPolicies.columnPolicy(PointUtils.top, LayoutDefaults.alignStart, composer, 0);
      // Long.hashCode folds the 64-bit compound key hash into the int stored on the node.
      int keyHash = Long.hashCode(composer.compoundKeyHash);
      LocalMap localMap = composer.currentLocalMap();
      Modifier modifierC = ModifierMaterializer.materialize(composer, modifierF);
      UiNode.companion.getClass();
      // A new layout node is created only while the composer is inserting; otherwise the existing
      // node is reused, and the setters below refresh its measure policy, locals, key hash and
      // modifier.
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(NodeFactories.layoutNode);
      } else {
        composer.useNode();
      }
      NodeUpdater.set(composer, LayoutDefaults.setMeasurePolicy, columnPolicy);
      NodeUpdater.set(composer, LayoutDefaults.setLocalMap, localMap);
      NodeUpdater.set(composer, LayoutDefaults.setCompositeKeyHash, Integer.valueOf(keyHash));
      NodeUpdater.flush(composer);
      NodeUpdater.set(composer, LayoutDefaults.setModifier, modifierC);
      // Both branches open replace groups under different keys, the else one empty, so switching
      // the title between null and non-null swaps the whole group instead of reusing the title's
      // slots.
      if (title != null) {
        composer.startReplaceGroup(-1495675395);
        TextStyleSpec titleStyle = ((TextStyles) composer.consume(TypographyLocals.localTypography)).titleLarge;
        Modifier titlePadding = Motion.paddingSymmetric(companion, 24.0f, 8.0f);
        // The semantics block is built once and stored in the slot table; SlotMarkers.EMPTY means
        // nothing was stored there yet, and later passes read back the same instance.
        Object semanticsBlock = composer.rememberedValue();
        if (semanticsBlock == SlotMarkers.EMPTY) {
          semanticsBlock = (BodyBuilder) receiver -> titleSemanticsLambda((SemanticsScope) receiver);
          composer.updateRememberedValue(semanticsBlock);
        }
        TextViews.text(
            title,
            SemanticsModifiers.semantics(titlePadding, false, (BodyBuilder) semanticsBlock),
            0L,
            null,
            0L,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            titleStyle,
            composer,
            0,
            0,
            131068);
        composer.end(false);
      } else {
        composer.startReplaceGroup(-1495445282);
        composer.end(false);
      }
      // Content is invoked after the optional title, inside the same column node, so it is laid
      // out below the heading.
      content.invoke(ColumnInstance.INSTANCE, composer, Integer.valueOf(6));
      // end(true) closes the node opened by startReusableNode.
      composer.end(true);
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

  /** Semantics block applied to the sheet title. */
  private static Unit titleSemanticsLambda(SemanticsScope semantics) {
    // Only null-checks the scope and sets no properties, so the title's semantics modifier carries
    // an empty block.
    semantics.getClass();
    return Unit.INSTANCE;
  }

  /** A centered empty-state block: icon, title, optional subtitle and optional action. */
  public static void EmptyState(
      ImageVector icon,
      String title,
      Modifier modifier, // default Modifier
      String subtitle, // null
      BinaryFunction action, // null
      Composer $composer,
      int $changed,
      int $default) {
    int changed = $changed;
    int default_ = $default;
    // Icon and title are required; a null for either throws NullPointerException immediately.
    icon.getClass();
    title.getClass();
    ComposerImpl composer = (ComposerImpl) $composer;
    composer.startRestartGroup(-115634992);
    // Slots: icon 1–3, title 4–6, modifier 7–9, subtitle 10–12, action 13–15; $default bits 2, 3
    // and 4 flag an omitted modifier, subtitle and action.
    int dirty = changed;
    if ((changed & 6) == 0) {
      dirty |= (composer.changed(icon) ? 4 : 2);
    }
    if ((changed & 48) == 0) {
      dirty |= (composer.changed(title) ? 32 : 16);
    }
    int modifier2 = default_ & 4;
    Modifier modifier3;
    if (modifier2 != 0) {
      dirty |= 384;
      modifier3 = modifier;
    } else if ((changed & 0x180) == 0) {
      modifier3 = modifier;
      dirty |= (composer.changed(modifier3) ? 256 : 128);
    } else {
      modifier3 = modifier;
    }
    int subtitle2 = default_ & 8;
    String subtitle3;
    if (subtitle2 != 0) {
      dirty |= 3072;
      subtitle3 = subtitle;
    } else if ((changed & 0xc00) == 0) {
      subtitle3 = subtitle;
      dirty |= (composer.changed(subtitle3) ? 2048 : 1024);
    } else {
      subtitle3 = subtitle;
    }
    int action2 = default_ & 0x10;
    BinaryFunction action_;
    if (action2 != 0) {
      dirty |= 24576;
      action_ = action;
    } else if ((changed & 0x6000) == 0) {
      action_ = action;
      dirty |= (composer.changedInstance(action_) ? 16384 : 8192);
    } else {
      action_ = action;
    }
    BinaryFunction action3;
    // 9363 is 0x2493 (bits 0, 1, 4, 7, 10, 13) and 9362 is the same without bit 0, so all five
    // slots must carry their lowest bit and the force bit must be clear for the comparison to
    // fail.
    if (composer.shouldExecute(dirty & 1, (dirty & 9363) != 9362)) {
      ModifierCompanion companion = ModifierCompanion.INSTANCE;
      // Defaults resolve here: an omitted modifier becomes the plain companion and an omitted
      // subtitle or action becomes null.
      modifier3 = modifier2 == 0 ? modifier3 : companion;
      subtitle3 = subtitle2 == 0 ? subtitle3 : null;
      action3 = action2 == 0 ? action_ : null;
      // The caller's modifier is extended to full width with 32 padding, so the padding applies on
      // top of any caller sizing.
      Modifier modifierPadded = Motion.padding(SizeModifiers.fillMaxWidth(modifier3, 1.0f), 32.0f);
      // Children are stacked from the top and centered horizontally.
      ColumnPolicy columnPolicy =
          ColumnPolicies.columnPolicy(
              PointUtils.top,
              LayoutDefaults.alignCenterHorizontally,
              composer,
              48);
      int keyHash = Long.hashCode(composer.compoundKeyHash);
      LocalMap localMap = composer.currentLocalMap();
      Modifier modifierC = ModifierMaterializer.materialize(composer, modifierPadded);
      UiNode.companion.getClass();
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(NodeFactories.layoutNode);
      } else {
        composer.useNode();
      }
      NodeUpdater.set(composer, LayoutDefaults.setMeasurePolicy, columnPolicy);
      NodeUpdater.set(composer, LayoutDefaults.setLocalMap, localMap);
      NodeUpdater.set(composer, LayoutDefaults.setCompositeKeyHash, Integer.valueOf(keyHash));
      NodeUpdater.flush(composer);
      NodeUpdater.set(composer, LayoutDefaults.setModifier, modifierC);
      // The icon is 56 in size and tinted with the color scheme's primary color; dirty & 14
      // forwards the icon's own slot.
      IconViews.icon(
          null,
          icon,
          ((Palette) composer.consume(ColorSchemeLocals.localColorScheme)).primary,
          SizeModifiers.size(companion, 56.0f),
          (dirty & 14) | 432,
          composer,
          0);
      Spacers.spacer(composer, SizeModifiers.height(companion, 16.0f));
      TextStyleSpec titleStyle = ((TextStyles) composer.consume(TypographyLocals.localTypography)).titleMedium;
      // (dirty >> 3) & 14 moves title's slot from bits 4–6 to bits 1–3, the flags for the text's
      // first argument.
      TextViews.text(
          title,
          null,
          0L,
          null,
          0L,
          null,
          0L,
          new TextAlignment(3),
          0L,
          0,
          false,
          0,
          0,
          null,
          titleStyle,
          composer,
          (dirty >> 3) & 14,
          0,
          130046);
      // A present subtitle gets an 8 spacer and onSurfaceVariant color; (dirty >> 9) & 14 forwards
      // its slot from bits 10–12.
      if (subtitle3 != null) {
        composer.startReplaceGroup(609742734);
        Spacers.spacer(composer, SizeModifiers.height(companion, 8.0f));
        TextStyleSpec subtitleStyle = ((TextStyles) composer.consume(TypographyLocals.localTypography)).bodyMedium;
        TextViews.text(
            subtitle3, null, ((Palette) composer.consume(ColorSchemeLocals.localColorScheme)).onSurfaceVariant, null, 0L, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, subtitleStyle, composer, (dirty >> 9) & 14, 0, 130042);
        composer.end(false);
      } else {
        composer.startReplaceGroup(609940700);
        composer.end(false);
      }
      // A present action is preceded by a 16 spacer; (dirty >> 12) & 14 forwards its slot from
      // bits 13–15.
      if (action3 != null) {
        composer.startReplaceGroup(609971793);
        Spacers.spacer(composer, SizeModifiers.height(companion, 16.0f));
        // The action runs inside the replace group opened just above, which then closes.
        action3.invoke(composer, (dirty >> 12) & 14);
        composer.end(false);
      } else {
        composer.startReplaceGroup(610043868);
        composer.end(false);
      }
      // Closes the column node opened at the start of the body.
      composer.end(true);
    } else {
      composer.skipToGroupEnd();
      // On a skip the action keeps the raw argument so the restart block still captures the
      // caller's value.
      action3 = action_;
    }
    // Final copies let the restart block capture the values resolved in the body.
    final Modifier finalModifier = modifier3;
    final String finalSubtitle = subtitle3;
    final BinaryFunction finalAction = action3;
    RestartScope scopeT = composer.endRestartGroup();
    if (scopeT != null) {
      // Re-invokes this composable when the scope is recomposed.
      scopeT.block =
          (restartComposer, force) ->
              recomposeEmptyState(
                  icon,
                  title,
                  finalModifier,
                  finalSubtitle,
                  finalAction,
                  changed,
                  default_,
                  (Composer) restartComposer,
                  (Integer) force);
    }
  }

  /**
   * Re-enters EmptyState with the force bit added to the original $changed and the same $default.
   */
  private static Unit recomposeEmptyState(ImageVector icon, String title, Modifier modifier, String subtitle, BinaryFunction action, int $changed, int $default, Composer $composer, int $changed1) {
    EmptyState(icon, title, modifier, subtitle, action, $composer, ChangedFlags.update($changed | 1), $default);
    return Unit.INSTANCE;
  }

  /** A tappable row: icon + label + optional subtitle. */
  public static void SheetAction_FHprtrg(
      ImageVector icon,
      String label,
      NullaryCallback onClick,
      String subtitle, // null
      long iconColor, // default from the color scheme
      boolean enabled, // default true
      Composer $composer,
      int $changed,
      int $default) {
    // Slots: icon 1–3, label 4–6, onClick 7–9, subtitle 10–12, iconColor 13–15, enabled 16–18;
    // $default bits 3, 4 and 5 flag an omitted subtitle, color and enabled.
    int tintFlag;
    long tint = iconColor;
    int changed = $changed;
    int default_ = $default;
    icon.getClass();
    label.getClass();
    onClick.getClass();
    ComposerImpl composer = (ComposerImpl) $composer;
    composer.startRestartGroup(497059782);
    int dirty = changed;
    if ((changed & 6) == 0) {
      dirty |= (composer.changed(icon) ? 4 : 2);
    }
    if ((changed & 48) == 0) {
      dirty |= (composer.changed(label) ? 32 : 16);
    }
    if ((changed & 0x180) == 0) {
      dirty |= (composer.changedInstance(onClick) ? 256 : 128);
    }
    int subtitle2 = default_ & 8;
    String subtitle3;
    if (subtitle2 != 0) {
      dirty |= 3072;
      subtitle3 = subtitle;
    } else if ((changed & 0xc00) == 0) {
      subtitle3 = subtitle;
      dirty |= (composer.changed(subtitle3) ? 2048 : 1024);
    } else {
      subtitle3 = subtitle;
    }
    // With no caller info the tint slot is marked changed (16384) only when a color was actually
    // passed and the composer reports a new value; an omitted color gets 8192, since its real
    // value is read from the theme later.
    if ((changed & 0x6000) == 0) {
      if ((default_ & 16) == 0 && composer.changedLong(tint)) {
        tintFlag = 16384;
      } else {
        tintFlag = 8192;
      }
      dirty |= tintFlag;
    }
    int enabled2 = default_ & 0x20;
    // 196608 sets bits 16 and 17, marking an omitted enabled flag without asking the composer.
    if (enabled2 != 0) {
      dirty |= 196608;
    } else if ((196608 & changed) == 0) {
      dirty |= (composer.changedBoolean(enabled) ? 131072 : 65536);
    }
    // 0x12493 is 74899 (bits 0, 1, 4, 7, 10, 13, 16) and 74898 drops bit 0, the same lowest-bit
    // test over six slots.
    if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
      // Defaults resolve in their own group: with the force bit set and defaults still valid, that
      // group is skipped and the passed values stand, which keeps the tint the restart block
      // captured; otherwise omitted values are filled in.
      composer.startDefaults();
      if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
        composer.skipToGroupEnd();
        if ((default_ & 16) != 0) {
          // -57345 is the complement of 0xE000, clearing bits 13–15 so the tint slot no longer
          // carries a change marker once its value is theme-derived.
          dirty &= -57345;
        }
      } else {
        subtitle3 = subtitle2 != 0 ? null : subtitle3;
        if ((default_ & 16) != 0) {
          // An omitted color falls back to the color scheme's onSurface.
          tint = ((Palette) composer.consume(ColorSchemeLocals.localColorScheme)).onSurface;
          dirty &= -57345;
        }
        if (enabled2 != 0) {
          enabled = true;
        }
      }
      composer.endDefaults();
      DesignColors designColors = (DesignColors) composer.consume(DesignColorsKt.getLocalDesignColors());
      ModifierCompanion companion = ModifierCompanion.INSTANCE;
      // Full width with minimum height 60, clickable while enabled and calling onClick, 20 by 8
      // symmetric padding, then alpha 1 when enabled or 0.38 when disabled.
      Modifier modifierS =
          Objects2.alpha(
              Motion.paddingSymmetric(
                  ClickModifiers.clickable(
                      SizeModifiers.heightIn(SizeModifiers.fillMaxWidth(companion, 1.0f), 60.0f, 0.0f, 2),
                      enabled,
                      null,
                      null,
                      onClick,
                      14),
                  20.0f,
                  8.0f),
              enabled ? 1.0f : 0.38f);
      // The row starts at the leading edge and centers its children vertically.
      RowMeasurePolicy rowPolicy =
          RowPolicies.rowPolicy(PointUtils.start, LayoutDefaults.alignCenterVertically, composer, 48);
      int keyHash = Long.hashCode(composer.compoundKeyHash);
      LocalMap localMap = composer.currentLocalMap();
      Modifier modifierC = ModifierMaterializer.materialize(composer, modifierS);
      UiNode.companion.getClass();
      composer.startReusableNode();
      // The factory and setters are kept in locals and reused for all three nodes emitted below:
      // row, box and column.
      Function0 factory = NodeFactories.layoutNode;
      if (composer.inserting) {
        composer.createNode(factory);
      } else {
        composer.useNode();
      }
      NodeSetter policySetter = LayoutDefaults.setMeasurePolicy;
      NodeUpdater.set(composer, policySetter, rowPolicy);
      NodeSetter localMapSetter = LayoutDefaults.setLocalMap;
      NodeUpdater.set(composer, localMapSetter, localMap);
      NodeSetter hashSetter = LayoutDefaults.setCompositeKeyHash;
      NodeUpdater.set(composer, hashSetter, Integer.valueOf(keyHash));
      NodeUpdater.flush(composer);
      NodeSetter modifierSetter = LayoutDefaults.setModifier;
      NodeUpdater.set(composer, modifierSetter, modifierC);
      // The 40-unit key is clipped to a circle, filled with the aluKey color, given a 1-unit
      // aluKeyBorder border on the same circle, then passed to DevicePartsKt.keyEdge with
      // KeyStyle.ALU.
      Modifier modifierI = SizeModifiers.size(companion, 40.0f);
      CornerShape circle = CornerShapes.circle;
      Modifier modifierKeyEdge =
          DevicePartsKt.keyEdge(
              BorderModifiers.border(
                  BackgroundModifiers.background(
                      ClipModifiers.clip(modifierI, circle),
                      designColors.getAluKey_0d7_KjU(),
                      Motion.rectangleShape),
                  1.0f,
                  designColors.getAluKeyBorder_0d7_KjU(),
                  circle),
              KeyStyle.ALU,
              false,
              (Composer) composer,
              48,
              2);
      // The box centers its single child, the 20-unit icon.
      BoxMeasurePolicy boxPolicy = BoxPolicies.boxPolicy(LayoutDefaults.alignCenter, false);
      int keyHash2 = Long.hashCode(composer.compoundKeyHash);
      LocalMap localMap2 = composer.currentLocalMap();
      Modifier modifierC2 = ModifierMaterializer.materialize(composer, modifierKeyEdge);
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(factory);
      } else {
        composer.useNode();
      }
      NodeUpdater.set(composer, policySetter, boxPolicy);
      NodeUpdater.set(composer, localMapSetter, localMap2);
      // KeyHashUpdater.apply stores the box's key hash through the same setter the row used.
      KeyHashUpdater.apply(keyHash2, composer, hashSetter, composer);
      NodeUpdater.set(composer, modifierSetter, modifierC2);
      // shifted serves two forwards: shifted & 14 moves label's slot from bits 4–6 to 1–3, and
      // shifted & 7168 moves the tint slot from bits 13–15 to 10–12.
      int shifted = dirty >> 3;
      IconViews.icon(
          null, icon, tint, SizeModifiers.size(companion, 20.0f), (dirty & 14) | 432 | (shifted & 7168), composer, 0);
      // Closes the box; the row then continues with a 16-wide spacer and the text column.
      composer.end(true);
      Spacers.spacer(composer, SizeModifiers.width(companion, 16.0f));
      // The text column centers its children vertically and aligns them to the start edge.
      ColumnPolicy columnPolicy =
          ColumnPolicies.columnPolicy(
              PointUtils.center,
              LayoutDefaults.alignStart,
              composer,
              6);
      int keyHash3 = Long.hashCode(composer.compoundKeyHash);
      LocalMap localMap3 = composer.currentLocalMap();
      Modifier modifierC3 = ModifierMaterializer.materialize(composer, companion);
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(factory);
      } else {
        composer.useNode();
      }
      NodeUpdater.set(composer, policySetter, columnPolicy);
      NodeUpdater.set(composer, localMapSetter, localMap3);
      KeyHashUpdater.apply(keyHash3, composer, hashSetter, composer);
      NodeUpdater.set(composer, modifierSetter, modifierC3);
      TextStyleSpec labelStyle = ((TextStyles) composer.consume(TypographyLocals.localTypography)).bodyLarge;
      TextViews.text(label, null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer, shifted & 14, 0, 131070);
      // Same replace-group pairing as the sheet title, so the subtitle's presence toggles a whole
      // group; its slot is forwarded from bits 10–12.
      if (subtitle3 != null) {
        composer.startReplaceGroup(1958330260);
        TextStyleSpec subtitleStyle = ((TextStyles) composer.consume(TypographyLocals.localTypography)).bodyMedium;
        TextViews.text(
            subtitle3, null, ((Palette) composer.consume(ColorSchemeLocals.localColorScheme)).onSurfaceVariant, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, (dirty >> 9) & 14, 0, 131066);
        composer.end(false);
      } else {
        composer.startReplaceGroup(1958449858);
        composer.end(false);
      }
      // Closes the column and then the row, the reverse of the order they were opened.
      composer.end(true);
      composer.end(true);
    } else {
      composer.skipToGroupEnd();
    }
    // The restart block captures the resolved subtitle, tint and enabled flag, which the defaults
    // group then keeps when re-entered with the force bit.
    final String finalSubtitle = subtitle3;
    final long finalTint = tint;
    final boolean finalEnabled = enabled;
    RestartScope scopeT = composer.endRestartGroup();
    if (scopeT != null) {
      // Re-invokes this composable when the scope is recomposed.
      scopeT.block =
          (restartComposer, force) ->
              recomposeSheetAction(
                  icon,
                  label,
                  onClick,
                  finalSubtitle,
                  finalTint,
                  finalEnabled,
                  changed,
                  default_,
                  (Composer) restartComposer,
                  (Integer) force);
    }
  }

  /**
   * Re-enters SheetAction_FHprtrg with the force bit added to the original $changed and the same
   * $default.
   */
  private static Unit recomposeSheetAction(ImageVector icon, String label, NullaryCallback onClick, String subtitle, long iconTint, boolean enabled, int $changed, int $default, Composer $composer, int $changed1) {
    SheetAction_FHprtrg(icon, label, onClick, subtitle, iconTint, enabled, $composer, ChangedFlags.update($changed | 1), $default);
    return Unit.INSTANCE;
  }

}
