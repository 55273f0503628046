/*
 * Paints standard widgets in the signal colours that the local DesignColors provide. SignalButton
 * and the two progress indicators share one pattern. Each folds every parameter's change state
 * into a dirty bitmask, skips its body when nothing changed, fills in defaults, hands the resolved
 * values to a library widget, and registers a restart block that calls it again with those values.
 * The four colour functions read signal and onSignal at call time and lay them over the theme's
 * default colour sets. SignalButton asks signalButtonColors for its colours on every execution, so
 * they follow the current design colours.
 */
package de.dalbevik.design.components;

import de.dalbevik.design.theme.DesignColors;
import de.dalbevik.design.theme.DesignColorsKt;
import de.dalbevik.design.theme.DalbevikThemeKt;

import unnamed.FilledButtonTokens;
import unnamed.UnitCallback;
import unnamed.TileModifierScope;
import unnamed.CheckboxColorSet;
import unnamed.TileAlignment;
import unnamed.Composer;
import unnamed.ProgressIndicators;
import unnamed.ChangedBitsHelper;
import unnamed.SwitchColorSet;
import unnamed.ColorConversions;
import unnamed.ComposeScope;
import unnamed.ButtonComponents;
import unnamed.RecomposeScope;
import unnamed.ButtonShapeTokens;
import unnamed.ColorValue;
import unnamed.ContentLambda;
import unnamed.ShapeResolver;
import unnamed.SliderColorSet;
import unnamed.CheckboxStyleDefaults;
import unnamed.ProgressTokens;
import unnamed.ButtonColorSet;
import unnamed.SwitchStyleDefaults;
import unnamed.ContentPadding;
import unnamed.ButtonStyleDefaults;
import unnamed.ColorDefaults;
import unnamed.DefaultContentPadding;
import androidx.compose.runtime.CompositionLocal;
import unnamed.LocalTheme;
import unnamed.UnitValue;
import unnamed.ModifierCompanion;
import unnamed.SliderStyleDefaults;

public final class SignalControlsKt {

    /**
     * Filled button in the signal colour; its colours come from [signalButtonColors].
     */
    public static final void SignalButton(UnitCallback onClick, TileModifierScope modifier, boolean enabled, TileAlignment shape, ContentPadding contentPadding, ContentLambda content, ComposeScope $composer, int $changed, int $default) {
        // A null onClick or content fails with NullPointerException here, before any composer
        // group is opened, so a bad call leaves no half-started group.
        onClick.getClass();
        content.getClass();
        Composer $composer2 = (Composer) $composer;
        $composer2.startRestartGroup(-1208778872);
        // Each parameter owns a three-bit slot after bit 0: onClick at mask 6, modifier at 48,
        // enabled at 384 and so on. When the caller left a slot at zero, the composer is asked,
        // and the slot gets its higher bit for changed or its lower bit for unchanged.
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= $composer2.changedInstance(onClick) ? 4 : 2;
        }
        // A defaulted modifier sets both bits of its slot, which include the unchanged bit, so no
        // comparison is made.
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer2.changed(modifier) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= $composer2.changedBoolean(enabled) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            // A defaulted shape or contentPadding records 1024 or 8192, its unchanged bit, before
            // its value is resolved below.
            $dirty |= ($default & 8) == 0 && $composer2.changed(shape) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= ($default & 16) == 0 && $composer2.changed(contentPadding) ? 16384 : 8192;
        }
        if (($changed & 196608) == 0) {
            $dirty |= $composer2.changedInstance(content) ? 131072 : 65536;
        }
        // 74899 selects bit 0 and the unchanged bit of all six slots, and the result equals 74898
        // only when every slot says unchanged. Example: if only content changed, its slot holds
        // 131072 without 65536, the masked value falls short of 74898, and the body runs.
        if ($composer2.shouldExecute($dirty & 1, (74899 & $dirty) != 74898)) {
            $composer2.startDefaults();
            // Bit 0 of $changed is set only on a restart through SignalButton$lambda$0. On a
            // normal call, or when the composer reports stale defaults, the defaults are resolved
            // here. On a restart the defaults group is skipped and the values captured in the
            // restart block are kept.
            if (($changed & 1) == 0 || $composer2.isDefaultsInvalid()) {
                modifier = ($default & 2) != 0 ? ModifierCompanion.empty : modifier;
                enabled = ($default & 4) != 0 ? true : enabled;
                if (($default & 8) != 0) {
                    shape = ShapeResolver.resolve(ButtonShapeTokens.containerShape, $composer2);
                    // -7169 clears the whole shape slot (1024, 2048 and 4096), so the shape
                    // resolved from the theme is passed on with unknown change state instead of
                    // the unchanged mark set above. -57345 does the same for contentPadding, at
                    // 8192 to 32768.
                    $dirty &= -7169;
                }
                if (($default & 16) != 0) {
                    contentPadding = ButtonStyleDefaults.contentPadding;
                    $dirty &= -57345;
                }
            } else {
                $composer2.skipToGroupEnd();
                if (($default & 8) != 0) {
                    // Clearing the slots on the restart path as well keeps the flags passed
                    // downstream the same on both paths.
                    $dirty &= -7169;
                }
                if (($default & 16) != 0) {
                    $dirty &= -57345;
                }
            }
            $composer2.endDefaults();
            // The flags keep the first four slots (mask 8190) in place. The contentPadding slot
            // shifts left by 9, from slot 4 to slot 7, which matches its argument position after
            // colors and the two nulls. The content slot shifts left by 12, to slot 9.
            ButtonComponents.button(onClick, modifier, enabled, shape, signalButtonColors($composer2, 0), null, null, contentPadding, content, $composer2, ($dirty & 8190) | (($dirty << 9) & 29360128) | (($dirty << 12) & 1879048192), 352);
        } else {
            $composer2.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when this group can be invalidated. The stored
        // block recomposes the button alone with the resolved values, the original $default and a
        // $changed marked as a restart.
        RecomposeScope scope = $composer2.endRestartGroup();
        if (scope != null) {
            final TileModifierScope modifier2 = modifier;
            final boolean enabled2 = enabled;
            final TileAlignment shape2 = shape;
            final ContentPadding contentPadding2 = contentPadding;
            scope.block = (given0, given1) -> SignalButton$lambda$0(onClick, modifier2, enabled2, shape2, contentPadding2, content, $changed, $default, (ComposeScope) given0, (Integer) given1);
        }
    }

    private static final UnitValue SignalButton$lambda$0(UnitCallback onClick, TileModifierScope modifier, boolean enabled, TileAlignment shape, ContentPadding contentPadding, ContentLambda content, int $changed, int $default, ComposeScope $composer, int i) {
        // OR-ing in 1 marks the call as a restart, which makes the defaults branch keep the
        // captured values.
        SignalButton(onClick, modifier, enabled, shape, contentPadding, content, $composer, ChangedBitsHelper.updateChangedFlags($changed | 1), $default);
        return UnitValue.INSTANCE;
    }

    /**
     * Circular progress indicator in the signal colour; a null progress shows the indeterminate form.
     */
    public static final void SignalCircularProgressIndicator_6a0pyJM(TileModifierScope modifier, UnitCallback progress, float strokeWidth, ComposeScope $composer, int $changed, int $default) {
        Composer $composer2 = (Composer) $composer;
        $composer2.startRestartGroup(425772977);
        int $dirty = $changed;
        if (($default & 1) != 0) {
            $dirty |= 6;
        } else if (($changed & 6) == 0) {
            $dirty |= $composer2.changed(modifier) ? 4 : 2;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer2.changedInstance(progress) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            // A defaulted strokeWidth records 128, its unchanged bit, since the fixed default is
            // the same on every run.
            $dirty |= ($default & 4) != 0 ? 128 : $composer2.changedFloat(strokeWidth) ? 256 : 128;
        }
        if ($composer2.shouldExecute($dirty & 1, ($dirty & 147) != 146)) {
            $composer2.startDefaults();
            // The defaults rule is the same as in SignalButton with the branches swapped: only a
            // restart with valid defaults skips to the group end.
            if (($changed & 1) != 0 && !$composer2.isDefaultsInvalid()) {
                $composer2.skipToGroupEnd();
                if (($default & 4) != 0) {
                    $dirty &= -897;
                }
            } else {
                modifier = ($default & 1) != 0 ? ModifierCompanion.empty : modifier;
                progress = ($default & 2) != 0 ? null : progress;
                if (($default & 4) != 0) {
                    $dirty &= -897;
                    strokeWidth = 4.0f;
                }
            }
            $composer2.endDefaults();
            // The signal colour is read from the composition local on each run, so a new
            // DesignColors value reaches the indicator on recomposition.
            long signal = ((DesignColors) $composer2.consume(DesignColorsKt.getLocalDesignColors())).getSignal_0d7_KjU();
            // Each form sits in its own replace group with its own key. Switching between null and
            // non-null progress therefore replaces the indicator instead of reusing the other
            // form's slots.
            if (progress == null) {
                $composer2.startReplaceGroup(1164591912);
                // 910 keeps the modifier slot (2 to 8) and the strokeWidth slot (128 to 512) in
                // place. The indeterminate form takes no progress, and the colour's slot between
                // them stays zero.
                ProgressIndicators.indeterminateCircular(modifier, signal, strokeWidth, 0L, 0, 0.0f, $composer2, $dirty & 910);
                $composer2.endGroup(false);
            } else {
                $composer2.startReplaceGroup(1164702675);
                int shifted = $dirty << 3;
                // The determinate form takes progress first, so the slots are reordered. Progress
                // moves down from bits 4 to 6 into bits 1 to 3 (>>3 & 14), modifier moves up into
                // bits 4 to 6 (<<3 & 112), and strokeWidth moves up into bits 10 to 12 (<<3 &
                // 7168), behind the colour.
                ProgressIndicators.circular(progress, modifier, signal, strokeWidth, 0L, 0, 0.0f, $composer2, (($dirty >> 3) & 14) | (shifted & 112) | (shifted & 7168));
                $composer2.endGroup(false);
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        RecomposeScope scope = $composer2.endRestartGroup();
        if (scope != null) {
            final TileModifierScope modifier2 = modifier;
            final UnitCallback progress2 = progress;
            final float strokeWidth2 = strokeWidth;
            scope.block = (given0, given1) -> SignalCircularProgressIndicator_6a0pyJM$lambda$0(modifier2, progress2, strokeWidth2, $changed, $default, (ComposeScope) given0, (Integer) given1);
        }
    }

    private static final UnitValue SignalCircularProgressIndicator_6a0pyJM$lambda$0(TileModifierScope modifier, UnitCallback progress, float strokeWidth, int $changed, int $default, ComposeScope $composer, int i) {
        SignalCircularProgressIndicator_6a0pyJM(modifier, progress, strokeWidth, $composer, ChangedBitsHelper.updateChangedFlags($changed | 1), $default);
        return UnitValue.INSTANCE;
    }

    /**
     * Linear progress indicator in the signal colour; a null progress shows the indeterminate form.
     */
    public static final void SignalLinearProgressIndicator_FNF3uiM(TileModifierScope modifier, UnitCallback progress, long trackColor, ComposeScope $composer, int $changed, int $default) {
        Composer $composer2 = (Composer) $composer;
        $composer2.startRestartGroup(301501712);
        int $dirty = $changed;
        if (($default & 1) != 0) {
            $dirty |= 6;
        } else if (($changed & 6) == 0) {
            $dirty |= $composer2.changed(modifier) ? 4 : 2;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer2.changedInstance(progress) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            // A defaulted trackColor records 128, its unchanged bit, before the theme value is
            // looked up.
            $dirty |= ($default & 4) != 0 ? 128 : $composer2.changedLong(trackColor) ? 256 : 128;
        }
        if ($composer2.shouldExecute($dirty & 1, ($dirty & 147) != 146)) {
            $composer2.startDefaults();
            if (($changed & 1) != 0 && !$composer2.isDefaultsInvalid()) {
                $composer2.skipToGroupEnd();
                if (($default & 4) != 0) {
                    $dirty &= -897;
                }
            } else {
                modifier = ($default & 1) != 0 ? ModifierCompanion.empty : modifier;
                progress = ($default & 2) != 0 ? null : progress;
                if (($default & 4) != 0) {
                    // The default track colour is read from the theme's progress token, and -897
                    // then clears the trackColor slot so the looked-up value is passed on with
                    // unknown change state.
                    trackColor = LocalTheme.currentColorFor(ProgressTokens.trackColor, $composer2);
                    $dirty &= -897;
                }
            }
            $composer2.endDefaults();
            long signal = ((DesignColors) $composer2.consume(DesignColorsKt.getLocalDesignColors())).getSignal_0d7_KjU();
            if (progress == null) {
                $composer2.startReplaceGroup(1261142349);
                // The slot layout matches the circular form: 910 keeps modifier in slot 1 and
                // trackColor in slot 2, with the colour slot left zero.
                ProgressIndicators.indeterminateLinear(modifier, signal, trackColor, 0, 0.0f, $composer2, $dirty & 910, 24);
                $composer2.endGroup(false);
            } else {
                $composer2.startReplaceGroup(1261249144);
                int shifted = $dirty << 3;
                // The reordering matches the circular form: progress moves to slot 0, modifier to
                // slot 1, and trackColor to slot 3, after the colour.
                ProgressIndicators.linear(progress, modifier, signal, trackColor, 0, 0.0f, null, $composer2, (($dirty >> 3) & 14) | (shifted & 112) | (shifted & 7168));
                $composer2.endGroup(false);
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        RecomposeScope scope = $composer2.endRestartGroup();
        if (scope != null) {
            final TileModifierScope modifier2 = modifier;
            final UnitCallback progress2 = progress;
            final long trackColor2 = trackColor;
            scope.block = (given0, given1) -> SignalLinearProgressIndicator_FNF3uiM$lambda$0(modifier2, progress2, trackColor2, $changed, $default, (ComposeScope) given0, (Integer) given1);
        }
    }

    private static final UnitValue SignalLinearProgressIndicator_FNF3uiM$lambda$0(TileModifierScope modifier, UnitCallback progress, long trackColor, int $changed, int $default, ComposeScope $composer, int i) {
        SignalLinearProgressIndicator_FNF3uiM(modifier, progress, trackColor, $composer, ChangedBitsHelper.updateChangedFlags($changed | 1), $default);
        return UnitValue.INSTANCE;
    }

    public static final ButtonColorSet signalButtonColors(ComposeScope $composer, int i) {
        CompositionLocal localDesignColors = DesignColorsKt.getLocalDesignColors();
        Composer $composer2 = (Composer) $composer;
        DesignColors t = (DesignColors) $composer2.consume(localDesignColors);
        DefaultContentPadding buttonPadding = ButtonStyleDefaults.contentPadding;
        long signal = t.getSignal_0d7_KjU();
        long onSignal = t.getOnSignal_0d7_KjU();
        long disabledContainer = ColorDefaults.clearColor;
        long disabledContent = ColorDefaults.clearColor;
        ColorValue cv = (ColorValue) $composer2.consume(LocalTheme.colorScheme);
        // The default filled-button colours are built from FilledButtonTokens, with the disabled
        // colours faded by their token opacities. They are built only when the colour scheme has
        // none cached, then stored on that scheme object so later calls with the same scheme reuse
        // them.
        ButtonColorSet v = cv.cachedButtonColors;
        if (v == null) {
            ButtonColorSet v2 = new ButtonColorSet(LocalTheme.colorFor(cv, FilledButtonTokens.containerColor), LocalTheme.colorFor(cv, FilledButtonTokens.contentColor), ColorDefaults.copyWithAlpha(LocalTheme.colorFor(cv, FilledButtonTokens.disabledContainerColor), FilledButtonTokens.disabledContainerOpacity), ColorDefaults.copyWithAlpha(LocalTheme.colorFor(cv, FilledButtonTokens.disabledContentColor), FilledButtonTokens.disabledContentOpacity));
            v = v2;
            cv.cachedButtonColors = v2;
        }
        // copy supplies all four colours: signal for the enabled container, onSignal for its
        // content, and ColorDefaults.clearColor for both disabled colours.
        ButtonColorSet colors = v.copy(signal, onSignal, disabledContainer, disabledContent);
        return colors;
    }

    public static final CheckboxColorSet signalCheckboxColors(ComposeScope $composer, int i) {
        CompositionLocal localDesignColors = DesignColorsKt.getLocalDesignColors();
        Composer $composer2 = (Composer) $composer;
        DesignColors t = (DesignColors) $composer2.consume(localDesignColors);
        long signal = t.getSignal_0d7_KjU();
        long onSignal = t.getOnSignal_0d7_KjU();
        long surface = ColorDefaults.clearColor;
        ColorValue cv = (ColorValue) $composer2.consume(LocalTheme.colorScheme);
        CheckboxColorSet checkboxColors = CheckboxStyleDefaults.defaultColors(cv);
        long unset = ColorDefaults.unsetColor;
        // Each of the twelve colours takes the value chosen here unless that value equals 16,
        // which signalSliderColors names unspecified; in that case it falls back to the theme's
        // checkbox default. Signal drives the checked box and border, onSignal the checkmark,
        // unset the unchecked checkmark, unchecked box and disabled unchecked box, and surface the
        // rest. Example: if unset holds 16, the unchecked box comes from
        // checkboxColors.uncheckedBoxColor.
        CheckboxColorSet result = new CheckboxColorSet(onSignal != 16 ? onSignal : checkboxColors.checkedCheckmarkColor, unset != 16 ? unset : checkboxColors.uncheckedCheckmarkColor, signal != 16 ? signal : checkboxColors.checkedBoxColor, unset != 16 ? unset : checkboxColors.uncheckedBoxColor, surface != 16 ? surface : checkboxColors.disabledCheckedBoxColor, unset != 16 ? unset : checkboxColors.disabledUncheckedBoxColor, surface != 16 ? surface : checkboxColors.disabledIndeterminateBoxColor, signal != 16 ? signal : checkboxColors.checkedBorderColor, surface != 16 ? surface : checkboxColors.uncheckedBorderColor, surface != 16 ? surface : checkboxColors.disabledBorderColor, surface != 16 ? surface : checkboxColors.disabledUncheckedBorderColor, surface != 16 ? surface : checkboxColors.disabledIndeterminateBorderColor);
        return result;
    }

    public static final SliderColorSet signalSliderColors(ComposeScope $composer, int i) {
        CompositionLocal localDesignColors = DesignColorsKt.getLocalDesignColors();
        Composer $composer2 = (Composer) $composer;
        DesignColors t = (DesignColors) $composer2.consume(localDesignColors);
        SliderStyleDefaults slider = SliderStyleDefaults.INSTANCE;
        // Thumb and active track both come from signal, and the active tick comes from onSignal.
        long signal = t.getSignal_0d7_KjU();
        long signal2 = t.getSignal_0d7_KjU();
        long onSignal = t.getOnSignal_0d7_KjU();
        long surface = ColorDefaults.clearColor;
        SliderColorSet sliderColors = SliderStyleDefaults.defaultColors((ColorValue) $composer2.consume(LocalTheme.colorScheme));
        long unspecified = 16;
        // Each colour falls back to the theme slider default only when its chosen value equals
        // unspecified.
        long thumb = signal == unspecified ? sliderColors.thumbColor : signal;
        long activeTrack = signal2 == unspecified ? sliderColors.activeTrackColor : signal2;
        long activeTick = onSignal == unspecified ? sliderColors.activeTickColor : onSignal;
        long inactiveTrack = surface != unspecified ? surface : sliderColors.inactiveTrackColor;
        long inactiveTick = surface != unspecified ? surface : sliderColors.inactiveTickColor;
        long disabledThumb = surface != unspecified ? surface : sliderColors.disabledThumbColor;
        long disabledActiveTrack = surface != unspecified ? surface : sliderColors.disabledActiveTrackColor;
        long disabledActiveTick = surface != unspecified ? surface : sliderColors.disabledActiveTickColor;
        long disabledInactiveTrack = surface != unspecified ? surface : sliderColors.disabledInactiveTrackColor;
        // surface is reused as the disabled inactive tick colour. This overwrite must come after
        // every other read of surface, or those colours would take the tick fallback instead.
        if (surface == unspecified) {
            surface = sliderColors.disabledInactiveTickColor;
        }
        SliderColorSet result = new SliderColorSet(thumb, activeTrack, activeTick, inactiveTrack, inactiveTick, disabledThumb, disabledActiveTrack, disabledActiveTick, disabledInactiveTrack, surface);
        return result;
    }

    public static final SwitchColorSet signalSwitchColors(ComposeScope $composer, int i) {
        Composer $composer2 = (Composer) $composer;
        // The whole function runs in one replace group, with a nested keyed group per branch.
        // Switching designs between recompositions therefore replaces the group's contents instead
        // of mixing slots.
        $composer2.startReplaceGroup(1946953533);
        DesignColors t = (DesignColors) $composer2.consume(DesignColorsKt.getLocalDesignColors());
        SwitchColorSet switchColors;
        // In the own design, onSignal and signal supply the checked colours. Mask 65524 leaves
        // only bits 0, 1 and 3 clear, so just the three colours passed here are used and every 0L
        // argument falls to its default.
        if (DalbevikThemeKt.isDalbevikDesign($composer2, 0)) {
            $composer2.startReplaceGroup(-1840514656);
            switchColors = SwitchStyleDefaults.colors(t.getOnSignal_0d7_KjU(), t.getSignal_0d7_KjU(), 0L, t.getSignal_0d7_KjU(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, $composer2, 65524);
            $composer2.endGroup(false);
        } else {
            $composer2.startReplaceGroup(-1840325339);
            $composer2.endGroup(false);
            // Outside the own design, one fixed thumb colour serves both the checked and the
            // unchecked state.
            final long thumbColor = ColorConversions.fromArgb(4294177776L);
            long trackColor;
            // The unchecked track is a fixed colour on dark designs and the colour scheme's
            // mutedSurface on light ones.
            if (t.isDark()) {
                $composer2.startReplaceGroup(-1583383794);
                $composer2.endGroup(false);
                trackColor = ColorConversions.fromArgb(4282006070L);
            } else {
                $composer2.startReplaceGroup(-1583382229);
                trackColor = ((ColorValue) $composer2.consume(LocalTheme.colorScheme)).mutedSurface;
                $composer2.endGroup(false);
            }
            final long uncheckedTrack = trackColor;
            // Mask 65408 leaves bits 0 to 6 clear, so the seven colours given here are used and
            // the five 0L arguments fall to their defaults. Signal fills three checked slots and
            // uncheckedTrack fills two unchecked ones.
            switchColors = SwitchStyleDefaults.colors(thumbColor, t.getSignal_0d7_KjU(), t.getSignal_0d7_KjU(), t.getSignal_0d7_KjU(), thumbColor, uncheckedTrack, uncheckedTrack, 0L, 0L, 0L, 0L, 0L, $composer2, 65408);
        }
        $composer2.endGroup(false);
        return switchColors;
    }
}
