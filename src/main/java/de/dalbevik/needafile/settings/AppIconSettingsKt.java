/*
 * Builds the app-icon settings screen as a scrolling list where the user picks an icon motif and,
 * when no motif applies, a color or the follow-accent switch. AppIconSettings loads two string
 * states from Config (the motif key and the choice key) only when their remembered slots are
 * empty. It resolves the current color from the theme settings and hands everything to the
 * list-content lambda. That lambda emits a motif section, a color section only for the classic
 * icon, and two fixed items; each section nests a settings group, a row and a flow of tiles drawn
 * by MotifChoice or IconChoice through AppIconImage. Clicks write the new key into the remembered
 * state first and into Config second. Every composable computes per-parameter dirty bits, skips
 * when nothing changed, and registers a restart block that reruns it with bit 0 set.
 */
package de.dalbevik.needafile.settings;

import android.content.Context;

import de.dalbevik.design.components.GroupedListKt;
import de.dalbevik.design.components.RowPosition;
import de.dalbevik.design.components.ScrollbarsKt;
import de.dalbevik.design.components.SettingsGroupScope;
import de.dalbevik.design.theme.ThemeSettings;
import de.dalbevik.needafile.R;
import de.dalbevik.needafile.system.AppIcon;
import de.dalbevik.needafile.system.AppIconColor;
import de.dalbevik.needafile.system.AppIconMotif;
import de.dalbevik.needafile.system.LauncherIcon;

import java.util.Iterator;

import unnamed.AndroidLocals;
import unnamed.AppIconRowLambda;
import unnamed.AppIconListLambda;
import unnamed.ArrangementAlignment;
import unnamed.BackgroundModifiers;
import unnamed.BorderModifiers;
import unnamed.BorderStrokeSpec;
import unnamed.BoxAlignment;
import unnamed.BoxMeasure;
import unnamed.ChangedBitsHelper;
import unnamed.ChoiceClickLambda;
import unnamed.ClassicChoiceCallback;
import unnamed.ColorChoiceLambda;
import unnamed.ColorConstants;
import unnamed.ColorPalette;
import unnamed.ColumnContentScope;
import unnamed.ColumnMeasurePolicy;
import unnamed.ColumnMeasurePolicyFactory;
import unnamed.ComposableBlock;
import unnamed.ComposableLambdas;
import unnamed.ComposeHelpers;
import unnamed.ComposeScope;
import unnamed.ComposerErrors;
import unnamed.ComposerUpdate;
import unnamed.ContentDescriptionLambda;
import unnamed.ContentModifier;
import unnamed.ContentPadding;
import unnamed.EmptyMarker;
import unnamed.EmptyValue;
import unnamed.FillModifier;
import unnamed.FlowLayouts;
import unnamed.FlowScope;
import unnamed.HorizontalAlignment;
import unnamed.IconChoiceRecomposer;
import unnamed.IconPainter;
import unnamed.ImageComposables;
import unnamed.ItemScope;
import unnamed.LayoutMeasurePolicy;
import unnamed.LayoutSlots;
import unnamed.ListScope;
import unnamed.LocalShapes;
import unnamed.LocalTheme;
import unnamed.LocalTypography;
import unnamed.LocalValueMap;
import unnamed.ModifierChain;
import unnamed.ModifierCompanion;
import unnamed.ModifierFactory;
import unnamed.Modifiers;
import unnamed.MotifChoiceRecomposer;
import unnamed.MutableValue;
import unnamed.NodeConstructor;
import unnamed.NodeFactories;
import unnamed.NodeSetter;
import unnamed.NodeUpdates;
import unnamed.ObjectEquality;
import unnamed.PercentCornerSize;
import unnamed.RestartScope;
import unnamed.RoleHolder;
import unnamed.RoundedShape;
import unnamed.RoundedShapes;
import androidx.compose.foundation.lazy.LazyListState;
import kotlin.jvm.functions.Function0;
import unnamed.ScrollStateFactory;
import unnamed.ScrollableColumn;
import unnamed.SelectableModifiers;
import unnamed.Semantics;
import unnamed.SemanticsProperties;
import unnamed.SemanticsScope;
import unnamed.SettingsGroupContent;
import unnamed.SlotComposer;
import unnamed.SpacedArrangement;
import unnamed.StringResources;
import unnamed.SwitchCallback;
import unnamed.TextAlignValue;
import unnamed.TextStyling;
import unnamed.TextComposable;
import unnamed.ThemeShapes;
import unnamed.ThemeTypography;
import unnamed.UiModifier;
import unnamed.UnitCallback;
import unnamed.UnitResult;
import unnamed.ValueCallback;

/**
 * Holds only static functions. The mutable screen state lives in the two MutableValue objects
 * created in AppIconSettings and passed down, so every nested lambda reads and writes the same
 * instances.
 */
public final class AppIconSettingsKt {

    private static final int ICON_SIZE = 56;
    private static final int MOTIF_CELL = 76;
    private static final int MOTIF_FRAME_RADIUS = 20;
    private static final int MOTIF_CORNER_PERCENT = 24;

    /**
     * Composes the whole screen. contentPadding goes to both the scrollbar and the list, and
     * contentModifier is appended after the scrollbar modifier. In changed, bits 1-2 describe
     * settings, bits 4-5 contentPadding and bits 7-8 contentModifier. The code writes 4 there when
     * a comparison reports a change and 2 when it does not, and it compares only when the bits are
     * 0. Bit 3 (settings) and bit 9 (modifier) switch the comparison from equality to instance.
     */
    public static final void AppIconSettings(ThemeSettings settings, ContentPadding contentPadding,
            ContentModifier contentModifier, ComposeScope composeScope, int changed) {
        ComposeScope composer = composeScope;
        // Opens the restartable group. It is closed by endRestartGroup on both the executing and
        // the skipping path, so the two calls must stay paired.
        composer.startRestartGroup(-1424750708);
        int dirty;
        // settings is compared only when the caller left its two bits at 0; otherwise the caller's
        // bits are copied into dirty as they are.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(settings) : composer.changedInstance(settings)) ? 4 : 2)
                    | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(contentPadding) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.changed(contentModifier)
                    : composer.changedInstance(contentModifier)) ? 256 : 128;
        }
        boolean invalid = true;
        // The second argument is false only when all three parameters are marked unchanged. 0x93
        // keeps bit 0 plus the low bit of each pair, and 146 is 2|16|128. Example: dirty 146
        // skips; 147 (force bit set) runs; a changed settings gives 4|16|128, which masks to 144
        // and runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
            Config config = ConfigKt.getConfig(context);
            // rememberedValue takes no key, so each read here is matched only by its place in the
            // sequence: motif state, choice state, resolved color, list content. Inserting or
            // reordering one of these reads shifts all the others.
            Object motifValue = composer.rememberedValue();
            Object empty = EmptyMarker.EMPTY;
            // Config is read only when the slot is empty. After that, this state changes only
            // through the setters used by the click handlers.
            if (motifValue == empty) {
                motifValue = ChangedBitsHelper.mutableStateOf(config.getAppIconMotif());
                composer.updateRememberedValue(motifValue);
            }
            MutableValue motifKey$delegate = (MutableValue) motifValue;
            Object choiceValue = composer.rememberedValue();
            if (choiceValue == empty) {
                choiceValue = ChangedBitsHelper.mutableStateOf(config.getAppIconChoice());
                composer.updateRememberedValue(choiceValue);
            }
            MutableValue choiceKey$delegate = (MutableValue) choiceValue;
            // Without a known motif the classic icon is shown, which offers the color options.
            boolean isClassic;
            if (AppIconMotif.Companion.fromKey(motifKey(motifKey$delegate)) == null) {
                isClassic = true;
            } else {
                isClassic = false;
            }
            // The follow-accent switch is on exactly when the stored choice is the literal key
            // accent.
            boolean followAccent = ObjectEquality.areEqual(choiceKey(choiceKey$delegate), "accent");
            // The color is recomputed when the choice key differs from the last pass or settings
            // counts as changed. Settings counts as changed when its bits are 4, or when bit 3 is
            // set and the instance comparison reports a change. With settings bits 2 and an equal
            // choice key, the remembered color is reused.
            boolean colorInvalid = composer.changed(choiceKey(choiceKey$delegate))
                    | ((dirty & 0xe) != 4 && ((dirty & 8) == 0 || !composer.changed(settings)) ? false : invalid);
            Object colorValue = composer.rememberedValue();
            if (colorInvalid || colorValue == empty) {
                // The choice key is not passed to resolve; in this method it only triggers
                // the recomputation.
                colorValue = LauncherIcon.INSTANCE.resolve(context, settings);
                composer.updateRememberedValue(colorValue);
            }
            AppIconColor color = (AppIconColor) colorValue;
            // One scroll position feeds both the scrollbar modifier and the list, so the scrollbar
            // tracks the list.
            LazyListState scroll = ScrollStateFactory.rememberScrollPosition(0, composer, 3);
            FillModifier fillMaxSize = ModifierFactory.FILL_MAX_SIZE;
            // Shifts contentPadding's bits (0x30) three places left into bits 7-8, the slot of a
            // callee's third parameter, which is where contentPadding is passed to scrollbar and
            // lazyColumn. For example, 16 (unchanged) becomes 128.
            int paddingChanged = dirty << 3 & 0x380;
            // The caller's modifier is chained after the scrollbar, on top of a full-size base.
            UiModifier listModifier = ModifierChain.append(
                    ScrollbarsKt.scrollbar(fillMaxSize, scroll, contentPadding, composer, paddingChanged | 6, 4),
                    contentModifier, null);
            // The two state delegates are not compared: they are the same remembered instances on
            // every pass, and the nested lambdas read their current values when they compose.
            boolean contentInvalid = composer.changedInstance(config) | composer.changedInt(color.ordinal())
                    | composer.changedBoolean(isClassic) | composer.changedBoolean(followAccent);
            Object content = composer.rememberedValue();
            if (contentInvalid || content == empty) {
                AppIconListLambda listContent = new AppIconListLambda(isClassic, config, color,
                        motifKey$delegate, followAccent, choiceKey$delegate);
                composer.updateRememberedValue(listContent);
                content = listContent;
            }
            // The remembered lambda is passed as the list content, so unchanged inputs hand the
            // list the same instance as before.
            ScrollableColumn.lazyColumn(listModifier, scroll, contentPadding, null, null, null, false, null,
                    (ValueCallback) content, composer, paddingChanged, 504);
        } else {
            // Even when skipping, the restart group opened above is closed below.
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart block keeps the caller's original arguments and changed value, not
            // dirty, so a rerun compares the parameters afresh.
            restartScope.updateBlock = (scope, flags) -> restartAppIconSettings(settings, contentPadding, contentModifier,
                    changed, (ComposeScope) scope, (Integer) flags);
        }
    }

    /**
     * The motif state holds a string: an AppIconMotif name, the key classic, or whatever Config
     * returned when the slot was first filled.
     */
    private static final String motifKey(MutableValue mutableState) {
        return (String) mutableState.getValue();
    }

    private static final void setMotifKey(MutableValue mutableState, String value) {
        mutableState.setValue(value);
    }

    /**
     * The choice state holds either the key accent or the name of an AppIconColor.
     */
    private static final String choiceKey(MutableValue mutableState) {
        return (String) mutableState.getValue();
    }

    private static final void setChoiceKey(MutableValue mutableState, String value) {
        mutableState.setValue(value);
    }

    /**
     * Writes the remembered state first, so the screen recomposes with the new key. Then it writes
     * Config, so the value is found again when the state is next created from it.
     */
    private static final void AppIconSettings$choose(Config this_AppIconSettings, MutableValue choiceKey$delegate, String key) {
        setChoiceKey(choiceKey$delegate, key);
        this_AppIconSettings.setAppIconChoice(key);
    }

    /**
     * Same two-step write for the motif. Any stored key for which fromKey returns null makes the
     * screen treat the icon as classic and show the color section.
     */
    private static final void AppIconSettings$chooseMotif(Config this_AppIconSettings, MutableValue motifKey$delegate, String key) {
        setMotifKey(motifKey$delegate, key);
        this_AppIconSettings.setAppIconMotif(key);
    }

    /**
     * Draws one selectable motif tile: a column 76 wide, clipped to the theme's card shape,
     * holding a framed icon and a centered label below it. Dirty bits: icon in 1-2 (bit 3 selects
     * instance comparison), label in 4-5, selected in 7-8, onClick in 10-11.
     */
    private static final void MotifChoice(AppIcon icon, String label, boolean selected, UnitCallback onClick,
            ComposeScope composeScope, int changed) {
        ComposeScope composer = composeScope;
        composer.startRestartGroup(90321135);
        int flags;
        if ((changed & 6) == 0) {
            flags = (((changed & 8) == 0 ? composer.changed(icon) : composer.changedInstance(icon)) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composer.changed(label) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            flags |= composer.changedBoolean(selected) ? 256 : 128;
        }
        // onClick is compared by instance and only when the caller left bits 10-11 at 0.
        int dirty = (changed & 0xc00) == 0 ? flags | (composer.changedInstance(onClick) ? 2048 : 1024) : flags;
        // Skips only when every parameter is marked unchanged: 1170 is 2|16|128|1024, and the mask
        // 0x493 also keeps bit 0, so a forced pass never matches.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            ColorPalette palette = (ColorPalette) composer.consume(LocalTheme.COLORS);
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            // The width is set to 76, then the cell is clipped to the card shape and made
            // selectable with the given selected flag and onClick. The padding with the values 0
            // and 4 is applied outermost.
            UiModifier cell = ObjectEquality.paddingSymmetric(SelectableModifiers.selectable(
                    Modifiers.clip(ModifierFactory.width(base, MOTIF_CELL),
                            ((ThemeShapes) composer.consume(LocalShapes.SHAPES)).cardShape),
                    selected, false, new RoleHolder(3), onClick, 10), 0.0F, 4.0F, 1);
            HorizontalAlignment centerHorizontally = LayoutSlots.CENTER_HORIZONTALLY;
            ColumnMeasurePolicy columnPolicy = ColumnMeasurePolicyFactory.measurePolicy(ComposeHelpers.ARRANGE_TOP,
                    centerHorizontally, composer, 48);
            // The key hash, the current locals and the materialized modifier are taken before
            // startNode, then written into the node once it is created or reused.
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            LocalValueMap localMap = composer.currentLocalMap();
            UiModifier materialized = ComposeHelpers.materializeModifier(composer, cell);
            composer.startNode();
            boolean inserting = composer.inserting;
            Function0 nodeConstructor = NodeFactories.LAYOUT_NODE;
            // On first composition a new layout node is created. On later passes the node already
            // at this position is reused, and only the setters below update it.
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutSlots.SET_MEASURE_POLICY;
            ComposerUpdate.set(composer, setMeasurePolicy, columnPolicy);
            NodeSetter setLocalMap = LayoutSlots.SET_LOCAL_MAP;
            ComposerUpdate.set(composer, setLocalMap, localMap);
            Integer keyHash = hashCode;
            NodeSetter setKeyHash = LayoutSlots.SET_KEY_HASH;
            ComposerUpdate.set(composer, setKeyHash, keyHash);
            ComposerUpdate.commitKeyHash(composer);
            NodeSetter setModifier = LayoutSlots.SET_MODIFIER;
            ComposerUpdate.set(composer, setModifier, materialized);
            float ringWidth;
            long ringColor;
            // A selected tile gets a ring 3 wide in the primary color. An unselected tile keeps a
            // ring 1 wide, but it is transparent, so nothing shows.
            if (selected) {
                ringWidth = 3.0F;
                ringColor = palette.primary;
            } else {
                ringWidth = 1.0F;
                ringColor = ColorConstants.TRANSPARENT;
            }
            BorderStrokeSpec ring = ComposeHelpers.borderStroke(ringColor, ringWidth);
            RoundedShape frame = RoundedShapes.of(MOTIF_FRAME_RADIUS);
            // The ring follows a rounded frame of radius 20, and the content sits 5 inside the
            // border.
            UiModifier framed = ObjectEquality.paddingAll(BorderModifiers.border(base, ring.width, ring.brush, frame), 5.0F);
            // The frame is a box aligned top-center that holds the icon at size 56.
            LayoutMeasurePolicy boxPolicy = BoxMeasure.policyFor(LayoutSlots.TOP_CENTER, false);
            int frameHashCode = Long.hashCode(composer.compositeKeyHash);
            LocalValueMap frameLocalMap = composer.currentLocalMap();
            UiModifier frameMaterialized = ComposeHelpers.materializeModifier(composer, framed);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposerUpdate.set(composer, setMeasurePolicy, boxPolicy);
            ComposerUpdate.set(composer, setLocalMap, frameLocalMap);
            NodeUpdates.setCompositeKeyHash(frameHashCode, composer, setKeyHash, composer);
            ComposerUpdate.set(composer, setModifier, frameMaterialized);
            // Passes icon's bits through (0xe) and sets 0x30, so the constant size is never
            // compared. defaults 12 requests both the default modifier and the default scale.
            AppIconImage_DzVHIIc(icon, ICON_SIZE, null, 0.0F, composer, dirty & 0xe | 0x30, 12);
            // This end closes the frame box; the end after the label closes the tile's column.
            composer.end(true);
            TextStyling labelStyle = ((ThemeTypography) composer.consume(LocalTypography.TYPOGRAPHY)).labelStyle;
            // The label switches to the primary color when selected, matching the ring.
            long textColor = selected ? palette.primary : palette.secondaryText;
            // Shifts label's bits from 4-5 down into 1-2, its slot in text; for example, 16
            // becomes 2.
            TextComposable.text(label, ObjectEquality.paddingEach(base, 0.0F, 4.0F, 0.0F, 0.0F, 13), textColor, null,
                    0L, null, null, 0L, new TextAlignValue(3), 0L, 0, false, 2, 0, null, labelStyle, composer,
                    dirty >> 3 & 0xe | 0x30, 24576, 113656);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // Reruns the tile with the same arguments when this scope is invalidated.
            restartScope.updateBlock = new MotifChoiceRecomposer(icon, label, selected, onClick, changed);
        }
    }

    /**
     * Draws one selectable color circle of size 56, filled with the surface color, carrying a
     * localized content description and showing the color's foreground image. color is compared by
     * ordinal (bits 1-2), selected by value (bits 4-5) and onClick by instance (bits 7-8).
     */
    private static final void IconChoice(AppIconColor color, boolean selected, UnitCallback onClick,
            ComposeScope composeScope, int changed) {
        ComposeScope composer = composeScope;
        composer.startRestartGroup(820254255);
        int flags;
        if ((changed & 6) == 0) {
            flags = (composer.changedInt(color.ordinal()) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composer.changedBoolean(selected) ? 32 : 16;
        }
        int dirty = (changed & 0x180) == 0 ? flags | (composer.changedInstance(onClick) ? 256 : 128) : flags;
        // Same skip rule as the screen: 146 is 2|16|128, meaning all three parameters are
        // unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ColorPalette palette = (ColorPalette) composer.consume(LocalTheme.COLORS);
            String label = StringResources.stringResource(composer, color.getLabel());
            UiModifier sized = ModifierFactory.size(ModifierCompanion.INSTANCE, ICON_SIZE);
            RoundedShape circle = RoundedShapes.CIRCLE;
            // The circle is clipped before the background, so the surface fill stays inside it.
            UiModifier filled = BackgroundModifiers.background(Modifiers.clip(sized, circle), palette.surface,
                    ObjectEquality.RECTANGLE);
            float ringWidth;
            long ringColor;
            // Unlike the motif tile, an unselected circle keeps a visible outline ring 1 wide.
            if (selected) {
                ringWidth = 3.0F;
                ringColor = palette.primary;
            } else {
                ringWidth = 1.0F;
                ringColor = palette.outline;
            }
            BorderStrokeSpec ring = ComposeHelpers.borderStroke(ringColor, ringWidth);
            // The border is drawn on the filled circle, and then the whole circle is made
            // selectable.
            UiModifier selectable = SelectableModifiers.selectable(
                    BorderModifiers.border(filled, ring.width, ring.brush, circle), selected, false, new RoleHolder(3),
                    onClick, 10);
            // The description lambda is rebuilt only when the localized label differs from the
            // last pass.
            boolean labelChanged = composer.changed(label);
            Object describe = composer.rememberedValue();
            if (labelChanged || describe == EmptyMarker.EMPTY) {
                describe = new ContentDescriptionLambda(label, (byte) 0);
                composer.updateRememberedValue(describe);
            }
            UiModifier described = Semantics.semantics(selectable, false, (ValueCallback) describe);
            LayoutMeasurePolicy boxPolicy = BoxMeasure.policyFor(LayoutSlots.CENTER, false);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            LocalValueMap localMap = composer.currentLocalMap();
            UiModifier materialized = ComposeHelpers.materializeModifier(composer, described);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            ComposerUpdate.set(composer, LayoutSlots.SET_MEASURE_POLICY, boxPolicy);
            ComposerUpdate.set(composer, LayoutSlots.SET_LOCAL_MAP, localMap);
            Integer keyHash = hashCode;
            ComposerUpdate.set(composer, LayoutSlots.SET_KEY_HASH, keyHash);
            ComposerUpdate.commitKeyHash(composer);
            ComposerUpdate.set(composer, LayoutSlots.SET_MODIFIER, materialized);
            // Same flags as in the motif tile: color's bits pass through, size is marked known,
            // and defaults 12 is used.
            AppIconImage_DzVHIIc(color, ICON_SIZE, null, 0.0F, composer, dirty & 0xe | 0x30, 12);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new IconChoiceRecomposer(color, selected, onClick, changed, (byte) 0);
        }
    }

    /**
     * Draws an icon centered in a box of the given size. A motif is clipped to corners of 24
     * percent and shows background and foreground layers at 1.5 times size. A color shows only its
     * foreground, at size times scale. Bit 2 of defaults means no modifier was given; bit 3 means
     * no scale was given, in which case scale becomes 1.6. With size 56, a motif layer is 84 and a
     * defaulted color foreground is 89.6.
     */
    public static final void AppIconImage_DzVHIIc(AppIcon icon, float size, UiModifier modifier, float scale,
            ComposeScope composeScope, int changed, int defaults) {
        int dirty = changed;
        NodeSetter setModifier = LayoutSlots.SET_MODIFIER;
        NodeSetter setKeyHash = LayoutSlots.SET_KEY_HASH;
        NodeSetter setLocalMap = LayoutSlots.SET_LOCAL_MAP;
        NodeSetter setMeasurePolicy = LayoutSlots.SET_MEASURE_POLICY;
        BoxAlignment center = LayoutSlots.CENTER;
        ComposeScope composer = composeScope;
        composer.startRestartGroup(941406948);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(icon) : composer.changedInstance(icon)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedFloat(size) ? 32 : 16;
        }
        // When the modifier is defaulted, its bits are forced to 0x180 so it is never compared;
        // the defaulted scale likewise gets 0xc00.
        int modifierDefault = defaults & 4;
        UiModifier actualModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            actualModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            actualModifier = modifier;
            dirty |= composer.changed(modifier) ? 256 : 128;
        } else {
            actualModifier = modifier;
        }
        int scaleDefault = defaults & 8;
        if (scaleDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changedFloat(scale) ? 2048 : 1024;
        }
        // Skips only when icon, size, modifier and scale are all marked unchanged (1170 =
        // 2|16|128|1024) and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            UiModifier defaultModifier = ModifierCompanion.INSTANCE;
            // The substitutions happen only on the executing path; the skipping path keeps the
            // arguments as given.
            if (modifierDefault != 0) {
                actualModifier = defaultModifier;
            }
            if (scaleDefault != 0) {
                // Both callers in this file pass defaults 12, so a color icon is always drawn at
                // 1.6 times the box size.
                scale = 1.6F;
            }
            boolean isMotif = icon instanceof AppIconMotif;
            Function0 nodeConstructor = NodeFactories.LAYOUT_NODE;
            if (isMotif) {
                // Each branch has its own replace group key, so switching between a motif and a
                // color replaces the drawn content instead of reusing it.
                composer.startReplaceGroup(-1546017339);
                UiModifier sized = ModifierFactory.size(actualModifier, size);
                RoundedShape circle = RoundedShapes.CIRCLE;
                PercentCornerSize corner = new PercentCornerSize(MOTIF_CORNER_PERCENT);
                // All four corners use the same size of 24 percent; for a box of 56 that is about
                // 13.4.
                UiModifier clipped = Modifiers.clip(sized, new RoundedShape(corner, corner, corner, corner));
                LayoutMeasurePolicy boxPolicy = BoxMeasure.policyFor(center, false);
                int hashCode = Long.hashCode(composer.compositeKeyHash);
                LocalValueMap localMap = composer.currentLocalMap();
                UiModifier materialized = ComposeHelpers.materializeModifier(composer, clipped);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                ComposerUpdate.set(composer, setMeasurePolicy, boxPolicy);
                ComposerUpdate.set(composer, setLocalMap, localMap);
                NodeUpdates.setCompositeKeyHash(hashCode, composer, setKeyHash, composer);
                ComposerUpdate.set(composer, setModifier, materialized);
                AppIconMotif motif = (AppIconMotif) icon;
                IconPainter background = ChangedBitsHelper.painterResource(composer, motif.getBackground());
                // The motif layers are drawn larger than the clipped frame.
                float layerSize = 1.5F * size;
                // requiredSize is used so the box cannot shrink the layer. The background is drawn
                // first and the foreground on top of it.
                ImageComposables.image(background, null, ModifierFactory.requiredSize(defaultModifier, layerSize), null,
                        null, 0.0F, null, composer, 56, 120);
                ImageComposables.image(ChangedBitsHelper.painterResource(composer, motif.getForeground()), null,
                        ModifierFactory.requiredSize(defaultModifier, layerSize), null, null, 0.0F, null, composer, 56,
                        120);
                // end(true) closes the box node, and end(false) closes the replace group.
                composer.end(true);
                composer.end(false);
            } else {
                // Any AppIcon that is neither a motif nor a color throws here instead of drawing.
                if (!(icon instanceof AppIconColor)) {
                    throw ComposerErrors.noBranchMatched(composer, -1546018372, false);
                }
                composer.startReplaceGroup(-1546002320);
                UiModifier sized = ModifierFactory.size(actualModifier, size);
                LayoutMeasurePolicy boxPolicy = BoxMeasure.policyFor(center, false);
                int hashCode = Long.hashCode(composer.compositeKeyHash);
                LocalValueMap localMap = composer.currentLocalMap();
                UiModifier materialized = ComposeHelpers.materializeModifier(composer, sized);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                ComposerUpdate.set(composer, setMeasurePolicy, boxPolicy);
                ComposerUpdate.set(composer, setLocalMap, localMap);
                NodeUpdates.setCompositeKeyHash(hashCode, composer, setKeyHash, composer);
                ComposerUpdate.set(composer, setModifier, materialized);
                // Only the foreground layer is drawn, and this box has no clip applied.
                ImageComposables.image(ChangedBitsHelper.painterResource(composer, ((AppIconColor) icon).getForeground()),
                        null, ModifierFactory.requiredSize(defaultModifier, size * scale), null, null, 0.0F, null,
                        composer, 56, 120);
                composer.end(true);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart block captures the modifier and scale as they stand after this pass,
            // together with the original changed and defaults.
            UiModifier finalModifier = actualModifier;
            float finalScale = scale;
            restartScope.updateBlock = (scope, flags) -> restartAppIconImage(icon, size, finalModifier, finalScale,
                    changed, defaults, (ComposeScope) scope, (Integer) flags);
        }
    }

    private static final UnitResult AppIconImage_DzVHIIc$lambda$2(AppIcon icon, float size, UiModifier modifier,
            float scale, int changed, int defaults, ComposeScope composeScope, int flags) {
        // changed | 1 sets bit 0, which each function here passes as the first argument of
        // shouldExecute, so the rerun executes its body.
        AppIconImage_DzVHIIc(icon, size, modifier, scale, composeScope, ChangedBitsHelper.updateChangedFlags(changed | 1),
                defaults);
        return UnitResult.INSTANCE;
    }

    /**
     * Emits the list items in order: the motif section, the color section only while isClassic,
     * and then the two fixed items. Each item lambda is rebuilt from the current arguments
     * whenever this list content is rebuilt.
     */
    private static final UnitResult AppIconSettings$lambda$7$0(boolean isClassic, Config config, AppIconColor color,
            MutableValue motifKey$delegate, boolean followAccent, MutableValue choiceKey$delegate, ListScope listScope) {
        AppIconRowLambda motifSection = new AppIconRowLambda(color, config, motifKey$delegate, isClassic);
        ListScope.item(listScope, null, new ComposableBlock(1145367073, true, motifSection), 3);
        if (isClassic) {
            AppIconRowLambda colorSection = new AppIconRowLambda(followAccent, config, color, choiceKey$delegate,
                    (byte) 1);
            ListScope.item(listScope, null, new ComposableBlock(-1302610756, true, colorSection), 3);
        }
        ComposableSingletons$AppIconSettingsKt singletons = ComposableSingletons$AppIconSettingsKt.INSTANCE;
        ListScope.item(listScope, null, singletons.getLambda$1796598680$app(), 3);
        ListScope.item(listScope, null, singletons.getLambda$_1491445927$app(), 3);
        return UnitResult.INSTANCE;
    }

    private static final UnitResult AppIconSettings$lambda$7$0$0(Config config, AppIconColor color, boolean isClassic,
            MutableValue motifKey$delegate, ItemScope itemScope, ComposeScope composeScope, int changed) {
        // Runs unless bit 4 is set while bit 0 is clear.
        boolean shouldRun = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposeScope composer = composeScope;
        if (composer.shouldExecute(forceFlag, shouldRun)) {
            // The group content is rebuilt when config, color or isClassic differs; the motif
            // state is the same instance on every pass.
            boolean invalid = composer.changedInstance(config) | composer.changedInt(color.ordinal())
                    | composer.changedBoolean(isClassic);
            Object content = composer.rememberedValue();
            if (invalid || content == EmptyMarker.EMPTY) {
                content = new SettingsGroupContent(color, isClassic, config, motifKey$delegate);
                composer.updateRememberedValue(content);
            }
            GroupedListKt.SettingsGroup(null, (ValueCallback) content, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    private static final UnitResult AppIconSettings$lambda$7$0$0$0$0(AppIconColor color, boolean isClassic,
            Config config, MutableValue motifKey$delegate, SettingsGroupScope scope) {
        // The motif group has a single row.
        AppIconRowLambda motifRow = new AppIconRowLambda(color, isClassic, config, motifKey$delegate, (byte) 2);
        scope.row(new ComposableBlock(-372798238, true, motifRow));
        return UnitResult.INSTANCE;
    }

    private static final UnitResult AppIconSettings$lambda$7$0$0$0$0$0(AppIconColor color, boolean isClassic,
            Config config, MutableValue motifKey$delegate, RowPosition position, ComposeScope composeScope,
            int changed) {
        // When the caller left position's bits at 0, they are filled in by comparing its ordinal.
        if ((changed & 6) == 0) {
            int ordinal = position.ordinal();
            changed |= ((SlotComposer) composeScope).changedInt(ordinal) ? 4 : 2;
        }
        // Skips only when changed masked with 0x13 equals 18: position marked unchanged (2), bit 4
        // set and bit 0 clear.
        boolean shouldRun = (changed & 0x13) != 18;
        int forceFlag = changed & 1;
        ComposeScope composer = composeScope;
        if (composer.shouldExecute(forceFlag, shouldRun)) {
            // Passes position's bits on and sets 0x180, so the remembered content lambda is not
            // compared.
            GroupedListKt.ContentRow(position, StringResources.stringResource(composer, R.string.app_icon_motif),
                    ComposableLambdas.rememberLambda(-232236126,
                            new AppIconRowLambda(color, isClassic, config, motifKey$delegate, (byte) 3), composer),
                    composer, changed & 0xe | 0x180);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    private static final UnitResult AppIconSettings$lambda$7$0$0$0$0$0$0(AppIconColor color, boolean isClassic,
            Config config, MutableValue motifKey$delegate, ColumnContentScope columnScope, ComposeScope composeScope,
            int changed) {
        boolean shouldRun = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposeScope composer = composeScope;
        if (composer.shouldExecute(forceFlag, shouldRun)) {
            // A full-width flow row of motif tiles, with spacings of 8 and 12 in its two
            // arrangements.
            FlowLayouts.flowRow(ModifierFactory.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F),
                    new SpacedArrangement(8.0F, true, new ArrangementAlignment((byte) 5)),
                    new SpacedArrangement(12.0F, true, new ArrangementAlignment((byte) 5)), null, 0, 0,
                    ComposableLambdas.rememberLambda(197891527,
                            new AppIconRowLambda(color, isClassic, config, motifKey$delegate, (byte) 4), composer),
                    composer, 1573302, 56);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    private static final UnitResult AppIconSettings$lambda$7$0$0$0$0$0$0$0(AppIconColor color, boolean isClassic,
            Config config, MutableValue motifKey$delegate, FlowScope flowScope, ComposeScope composeScope,
            int changed) {
        boolean shouldRun = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposeScope composer = composeScope;
        if (composer.shouldExecute(forceFlag, shouldRun)) {
            // The replace group wraps the loop, whose number of children follows the number of
            // motifs, and it ends before the classic tile.
            composer.startReplaceGroup(1195198245);
            Iterator iterator = AppIconMotif.getEntries().iterator();
            Object empty;
            while (true) {
                boolean hasNext = iterator.hasNext();
                // empty is assigned inside the loop so it is set even when there are no motifs,
                // because the classic tile below reads it.
                empty = EmptyMarker.EMPTY;
                if (!hasNext) {
                    break;
                }
                AppIconMotif motif = (AppIconMotif) iterator.next();
                String label = StringResources.stringResource(composer, motif.getLabel());
                // Selection compares the enum name with the stored key, the same form the motif
                // click handler writes.
                boolean selected = ObjectEquality.areEqual(motif.name(), motifKey(motifKey$delegate));
                // Each iteration reads its own remembered click slot by position, so the entries
                // must come in the same order on every pass.
                boolean invalid = composer.changedInstance(config) | composer.changedInt(motif.ordinal());
                Object onClick = composer.rememberedValue();
                if (invalid || onClick == empty) {
                    onClick = new ChoiceClickLambda(motif, config, motifKey$delegate, (byte) 1);
                    composer.updateRememberedValue(onClick);
                }
                // changed 0 makes MotifChoice compare every argument itself.
                MotifChoice(motif, label, selected, (UnitCallback) onClick, composer, 0);
            }
            composer.end(false);
            // The classic tile comes last, shows the resolved color's icon, and is selected
            // exactly when isClassic.
            String classicLabel = StringResources.stringResource(composer, R.string.app_icon_classic);
            boolean classicInvalid = composer.changedInstance(config);
            Object classicClick = composer.rememberedValue();
            if (classicInvalid || classicClick == empty) {
                classicClick = new ClassicChoiceCallback(config, motifKey$delegate, (byte) 7);
                composer.updateRememberedValue(classicClick);
            }
            MotifChoice(color, classicLabel, isClassic, (UnitCallback) classicClick, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    private static final UnitResult AppIconSettings$lambda$7$0$0$0$0$0$0$0$0$0$0(AppIconMotif motif, Config config,
            MutableValue motifKey$delegate) {
        // Stores the enum name, which the selection test in the motif flow compares against.
        AppIconSettings$chooseMotif(config, motifKey$delegate, motif.name());
        return UnitResult.INSTANCE;
    }

    private static final UnitResult AppIconSettings$lambda$7$0$0$0$0$0$0$0$1$0(Config config,
            MutableValue motifKey$delegate) {
        // Stores the key classic; the screen shows the color section whenever fromKey gives null
        // for the stored key.
        AppIconSettings$chooseMotif(config, motifKey$delegate, "classic");
        return UnitResult.INSTANCE;
    }

    private static final UnitResult AppIconSettings$lambda$7$0$1(boolean followAccent, Config config,
            AppIconColor color, MutableValue choiceKey$delegate, ItemScope itemScope, ComposeScope composeScope,
            int changed) {
        boolean shouldRun = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposeScope composer = composeScope;
        if (composer.shouldExecute(forceFlag, shouldRun)) {
            // The group content is rebuilt when followAccent, config or color differs.
            boolean invalid = composer.changedBoolean(followAccent) | composer.changedInstance(config)
                    | composer.changedInt(color.ordinal());
            Object content = composer.rememberedValue();
            if (invalid || content == EmptyMarker.EMPTY) {
                content = new SettingsGroupContent(followAccent, config, color, choiceKey$delegate);
                composer.updateRememberedValue(content);
            }
            GroupedListKt.SettingsGroup(null, (ValueCallback) content, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    private static final UnitResult AppIconSettings$lambda$7$0$1$0$0(boolean followAccent, Config config,
            AppIconColor color, MutableValue choiceKey$delegate, SettingsGroupScope scope) {
        // The color group has two rows: first the follow-accent switch, then the color circles.
        AppIconRowLambda followAccentRow = new AppIconRowLambda(followAccent, config, color, choiceKey$delegate,
                (byte) 5);
        scope.row(new ComposableBlock(-689528259, true, followAccentRow));
        ColorChoiceLambda colorRow = new ColorChoiceLambda(color, config, choiceKey$delegate, (byte) 1);
        scope.row(new ComposableBlock(305375476, true, colorRow));
        return UnitResult.INSTANCE;
    }

    private static final UnitResult AppIconSettings$lambda$7$0$1$0$0$0(boolean followAccent, Config config,
            AppIconColor color, MutableValue choiceKey$delegate, RowPosition position, ComposeScope composeScope,
            int changed) {
        if ((changed & 6) == 0) {
            int ordinal = position.ordinal();
            changed |= ((SlotComposer) composeScope).changedInt(ordinal) ? 4 : 2;
        }
        // Same skip rule as the motif row: position unchanged, bit 4 set, bit 0 clear.
        boolean shouldRun = (changed & 0x13) != 18;
        int forceFlag = changed & 1;
        ComposeScope composer = composeScope;
        if (composer.shouldExecute(forceFlag, shouldRun)) {
            String title = StringResources.stringResource(composer, R.string.app_icon_follow_accent);
            // The switch callback is remembered against config and color but not followAccent,
            // because it receives the new checked state as its argument.
            boolean invalid = composer.changedInstance(config) | composer.changedInt(color.ordinal());
            Object onCheckedChange = composer.rememberedValue();
            if (invalid || onCheckedChange == EmptyMarker.EMPTY) {
                onCheckedChange = new SwitchCallback(color, config, choiceKey$delegate, (byte) 2);
                composer.updateRememberedValue(onCheckedChange);
            }
            // The switch shows followAccent, which AppIconSettings derives from the stored choice
            // key, so the switch moves only after that key is written.
            GroupedListKt.SwitchRow(position, title, followAccent, (ValueCallback) onCheckedChange,
                    StringResources.stringResource(composer, R.string.app_icon_follow_accent_summary),
                    composer, changed & 0xe);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    private static final UnitResult AppIconSettings$lambda$7$0$1$0$0$0$0$0(AppIconColor color, Config config,
            MutableValue choiceKey$delegate, boolean checked) {
        // Turning the switch on stores accent. Turning it off stores the name of the color
        // resolved at that moment, so the fixed choice starts from the color currently shown.
        AppIconSettings$choose(config, choiceKey$delegate, checked ? "accent" : color.name());
        return UnitResult.INSTANCE;
    }

    private static final UnitResult AppIconSettings$lambda$7$0$1$0$0$1(AppIconColor color, Config config,
            MutableValue choiceKey$delegate, RowPosition position, ComposeScope composeScope, int changed) {
        if ((changed & 6) == 0) {
            int ordinal = position.ordinal();
            changed |= ((SlotComposer) composeScope).changedInt(ordinal) ? 4 : 2;
        }
        boolean shouldRun = (changed & 0x13) != 18;
        int forceFlag = changed & 1;
        ComposeScope composer = composeScope;
        if (composer.shouldExecute(forceFlag, shouldRun)) {
            // Passes position's bits on and marks the remembered lambda as known, like the motif
            // row.
            GroupedListKt.ContentRow(position, StringResources.stringResource(composer, R.string.app_icon_color),
                    ComposableLambdas.rememberLambda(-602646604,
                            new ColorChoiceLambda(color, config, choiceKey$delegate, (byte) 2), composer),
                    composer, changed & 0xe | 0x180);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    private static final UnitResult AppIconSettings$lambda$7$0$1$0$0$1$0(AppIconColor color, Config config,
            MutableValue choiceKey$delegate, ColumnContentScope columnScope, ComposeScope composeScope, int changed) {
        boolean shouldRun = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposeScope composer = composeScope;
        if (composer.shouldExecute(forceFlag, shouldRun)) {
            // Both spacings of the color flow are 12.
            FlowLayouts.flowRow(ModifierFactory.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F),
                    new SpacedArrangement(12.0F, true, new ArrangementAlignment((byte) 5)),
                    new SpacedArrangement(12.0F, true, new ArrangementAlignment((byte) 5)), null, 0, 0,
                    ComposableLambdas.rememberLambda(-1046445479,
                            new ColorChoiceLambda(color, config, choiceKey$delegate, (byte) 0), composer),
                    composer, 1573302, 56);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    private static final UnitResult AppIconSettings$lambda$7$0$1$0$0$1$0$0(AppIconColor color, Config config,
            MutableValue choiceKey$delegate, FlowScope flowScope, ComposeScope composeScope, int changed) {
        boolean shouldRun = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposeScope composer = composeScope;
        if (composer.shouldExecute(forceFlag, shouldRun)) {
            for (AppIconColor option : (Iterable<AppIconColor>) AppIconColor.getEntries()) {
                // The highlight follows the resolved color, not the stored key, so with accent
                // stored, the circle matching the resolved color is the one marked.
                boolean selected = option == color;
                // Each option reads its own remembered click slot, rebuilt when config or that
                // option's ordinal differs.
                boolean invalid = composer.changedInstance(config) | composer.changedInt(option.ordinal());
                Object onClick = composer.rememberedValue();
                if (invalid || onClick == EmptyMarker.EMPTY) {
                    onClick = new ChoiceClickLambda(option, config, choiceKey$delegate, (byte) 0);
                    composer.updateRememberedValue(onClick);
                }
                // changed 0 makes IconChoice compare every argument itself.
                IconChoice(option, selected, (UnitCallback) onClick, composer, 0);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    private static final UnitResult AppIconSettings$lambda$7$0$1$0$0$1$0$0$0$0$0(AppIconColor color, Config config,
            MutableValue choiceKey$delegate) {
        // Storing a color name also turns the follow-accent switch off, since the stored key is no
        // longer accent.
        AppIconSettings$choose(config, choiceKey$delegate, color.name());
        return UnitResult.INSTANCE;
    }

    private static final UnitResult AppIconSettings$lambda$8(ThemeSettings settings, ContentPadding contentPadding,
            ContentModifier contentModifier, int changed, ComposeScope composeScope, int flags) {
        // Reruns the screen with bit 0 of changed set, so the body executes.
        AppIconSettings(settings, contentPadding, contentModifier, composeScope,
                ChangedBitsHelper.updateChangedFlags(changed | 1));
        return UnitResult.INSTANCE;
    }

    private static final UnitResult IconChoice$lambda$0$0(String label, SemanticsScope semantics) {
        // Sets the circle's content description to the localized color label.
        SemanticsProperties.setContentDescription(label, semantics);
        return UnitResult.INSTANCE;
    }

    private static final UnitResult IconChoice$lambda$2(AppIconColor color, boolean selected, UnitCallback onClick,
            int changed, ComposeScope composeScope, int flags) {
        // Reruns the color circle with bit 0 set.
        IconChoice(color, selected, onClick, composeScope, ChangedBitsHelper.updateChangedFlags(changed | 1));
        return UnitResult.INSTANCE;
    }

    private static final UnitResult MotifChoice$lambda$1(AppIcon icon, String label, boolean selected,
            UnitCallback onClick, int changed, ComposeScope composeScope, int flags) {
        // Reruns the motif tile with bit 0 set.
        MotifChoice(icon, label, selected, onClick, composeScope, ChangedBitsHelper.updateChangedFlags(changed | 1));
        return UnitResult.INSTANCE;
    }

    // Entry points used by the lambda classes of this screen.

    public static UnitResult chooseMotifClicked(AppIconMotif motif, Config config, MutableValue motifKey$delegate) {
        // Click handler of one motif tile; it stores that motif's name.
        return AppIconSettings$lambda$7$0$0$0$0$0$0$0$0$0$0(motif, config, motifKey$delegate);
    }

    /**
     * Semantics block of a color circle.
     */
    public static UnitResult describeIcon(String label, SemanticsScope semantics) {
        return IconChoice$lambda$0$0(label, semantics);
    }

    public static UnitResult colorChoices(AppIconColor color, Config config, MutableValue choiceKey$delegate,
            FlowScope flowScope, ComposeScope composeScope, int changed) {
        return AppIconSettings$lambda$7$0$1$0$0$1$0$0(color, config, choiceKey$delegate, flowScope, composeScope,
                changed);
    }

    public static UnitResult colorRow(AppIconColor color, Config config, MutableValue choiceKey$delegate,
            RowPosition position, ComposeScope composeScope, int changed) {
        return AppIconSettings$lambda$7$0$1$0$0$1(color, config, choiceKey$delegate, position, composeScope, changed);
    }

    public static UnitResult motifFlow(AppIconColor color, boolean isClassic, Config config,
            MutableValue motifKey$delegate, ColumnContentScope columnScope, ComposeScope composeScope, int changed) {
        return AppIconSettings$lambda$7$0$0$0$0$0$0(color, isClassic, config, motifKey$delegate, columnScope,
                composeScope, changed);
    }

    public static UnitResult motifGroup(AppIconColor color, boolean isClassic, Config config,
            MutableValue motifKey$delegate, SettingsGroupScope scope) {
        return AppIconSettings$lambda$7$0$0$0$0(color, isClassic, config, motifKey$delegate, scope);
    }

    /**
     * Click handler of one color circle; it stores that color's name.
     */
    public static UnitResult chooseColorClicked(AppIconColor color, Config config, MutableValue choiceKey$delegate) {
        return AppIconSettings$lambda$7$0$1$0$0$1$0$0$0$0$0(color, config, choiceKey$delegate);
    }

    public static UnitResult restartAppIconSettings(ThemeSettings settings, ContentPadding contentPadding,
            ContentModifier contentModifier, int changed, ComposeScope composeScope, int flags) {
        return AppIconSettings$lambda$8(settings, contentPadding, contentModifier, changed, composeScope, flags);
    }

    public static UnitResult colorFlow(AppIconColor color, Config config, MutableValue choiceKey$delegate,
            ColumnContentScope columnScope, ComposeScope composeScope, int changed) {
        return AppIconSettings$lambda$7$0$1$0$0$1$0(color, config, choiceKey$delegate, columnScope, composeScope,
                changed);
    }

    public static UnitResult colorSection(Config config, AppIconColor color, boolean followAccent,
            MutableValue choiceKey$delegate, ItemScope itemScope, ComposeScope composeScope, int changed) {
        return AppIconSettings$lambda$7$0$1(followAccent, config, color, choiceKey$delegate, itemScope, composeScope,
                changed);
    }

    /**
     * Receives the switch's new checked state and stores accent or the resolved color's name.
     */
    public static UnitResult followAccentChanged(AppIconColor color, Config config, MutableValue choiceKey$delegate,
            boolean checked) {
        return AppIconSettings$lambda$7$0$1$0$0$0$0$0(color, config, choiceKey$delegate, checked);
    }

    /**
     * Click handler of the classic tile.
     */
    public static UnitResult chooseClassicClicked(Config config, MutableValue motifKey$delegate) {
        return AppIconSettings$lambda$7$0$0$0$0$0$0$0$1$0(config, motifKey$delegate);
    }

    public static UnitResult restartIconChoice(AppIconColor color, boolean selected, UnitCallback onClick, int changed,
            ComposeScope composeScope, int flags) {
        return IconChoice$lambda$2(color, selected, onClick, changed, composeScope, flags);
    }

    public static UnitResult restartAppIconImage(AppIcon icon, float size, UiModifier modifier, float scale,
            int changed, int defaults, ComposeScope composeScope, int flags) {
        return AppIconImage_DzVHIIc$lambda$2(icon, size, modifier, scale, changed, defaults, composeScope, flags);
    }

    public static UnitResult motifSection(Config config, AppIconColor color, boolean isClassic,
            MutableValue motifKey$delegate, ItemScope itemScope, ComposeScope composeScope, int changed) {
        return AppIconSettings$lambda$7$0$0(config, color, isClassic, motifKey$delegate, itemScope, composeScope,
                changed);
    }

    public static UnitResult followAccentRow(AppIconColor color, boolean followAccent, Config config,
            MutableValue choiceKey$delegate, RowPosition position, ComposeScope composeScope, int changed) {
        return AppIconSettings$lambda$7$0$1$0$0$0(followAccent, config, color, choiceKey$delegate, position,
                composeScope, changed);
    }

    public static UnitResult colorGroup(AppIconColor color, boolean followAccent, Config config,
            MutableValue choiceKey$delegate, SettingsGroupScope scope) {
        return AppIconSettings$lambda$7$0$1$0$0(followAccent, config, color, choiceKey$delegate, scope);
    }

    /**
     * Body of the list. It receives the list scope and adds the sections in order.
     */
    public static UnitResult listContent(boolean isClassic, Config config, AppIconColor color,
            MutableValue motifKey$delegate, boolean followAccent, MutableValue choiceKey$delegate,
            ListScope listScope) {
        return AppIconSettings$lambda$7$0(isClassic, config, color, motifKey$delegate, followAccent,
                choiceKey$delegate, listScope);
    }

    public static UnitResult motifChoices(AppIconColor color, boolean isClassic, Config config,
            MutableValue motifKey$delegate, FlowScope flowScope, ComposeScope composeScope, int changed) {
        return AppIconSettings$lambda$7$0$0$0$0$0$0$0(color, isClassic, config, motifKey$delegate, flowScope,
                composeScope, changed);
    }

    public static UnitResult restartMotifChoice(AppIcon icon, String label, boolean selected, UnitCallback onClick,
            int changed, ComposeScope composeScope, int flags) {
        return MotifChoice$lambda$1(icon, label, selected, onClick, changed, composeScope, flags);
    }

    public static UnitResult motifRow(AppIconColor color, boolean isClassic, Config config,
            MutableValue motifKey$delegate, RowPosition position, ComposeScope composeScope, int changed) {
        return AppIconSettings$lambda$7$0$0$0$0$0(color, isClassic, config, motifKey$delegate, position, composeScope,
                changed);
    }
}
