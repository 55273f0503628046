/*
 * Draws the card for a running transfer from the model's transfer kind, progress, speed, state and
 * problem, plus the target path and pause ability held by the shared TransferManager. TransferCard
 * reads all of that once per run of its body and derives the status text, the percentage and the
 * source and target pair. It then builds one column: a header with title, status, detail and
 * percent pill, then a speed chart, then a places block of PlaceRow lines with byte and file
 * counts, and last a row of CardKey buttons. Every composable here follows one protocol: open a
 * restart group, fold parameter checks into a dirty mask, skip when nothing changed, and store a
 * block that reruns the function with the same arguments. Each layout node is emitted the same
 * way: startNode, create or reuse, then measure policy, locals, key hash and modifier in that
 * order.
 */
package de.dalbevik.needafile.files;

import android.content.Context;
import android.graphics.Path;
import android.text.format.DateFormat;

import androidx.compose.ui.graphics.vector.ImageVector;

import de.dalbevik.design.components.MarqueeTextKt;
import de.dalbevik.design.theme.DesignColors;
import de.dalbevik.design.theme.DesignColorsKt;
import de.dalbevik.needafile.R;
import de.dalbevik.needafile.core.FormatsKt;
import de.dalbevik.needafile.errors.ErrorsKt;
import de.dalbevik.needafile.transfer.SpeedChartKt;
import de.dalbevik.needafile.transfer.TransferKind;
import de.dalbevik.needafile.transfer.TransferManager;
import de.dalbevik.needafile.transfer.TransferProgress;
import de.dalbevik.needafile.transfer.TransferSpeed;
import de.dalbevik.needafile.transfer.TransferTextsKt;

import java.text.Format;
import java.text.NumberFormat;
import java.util.Date;

import unnamed.AlignmentLambdas;
import unnamed.Backgrounds;
import unnamed.BoxLayout;
import unnamed.CanvasTransform;
import unnamed.Canvases;
import unnamed.ChangedBitsHelper;
import unnamed.ClickableModifiers;
import unnamed.CloseIcons;
import unnamed.ColorPalette;
import unnamed.ColorValue;
import unnamed.ColumnMeasure;
import unnamed.ColumnPolicy;
import unnamed.ComposeNodes;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.CompositeKeys;
import unnamed.CurrentFileIcons;
import unnamed.Dividers;
import unnamed.DrawContext;
import unnamed.DrawScope;
import unnamed.DrawTransforms;
import unnamed.EmptyMarker;
import unnamed.FontWeights;
import unnamed.HorizontalAlignment;
import unnamed.HorizontalArrangement;
import unnamed.IconKt;
import unnamed.LayoutDirection;
import unnamed.Layouts;
import unnamed.LocalContentColor;
import unnamed.LocalContext;
import unnamed.LocalMap;
import unnamed.LocalTypography;
import unnamed.MeasurePolicy;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.PaddingModifiers;
import unnamed.PathWrapper;
import unnamed.PauseIcons;
import unnamed.RecomposeScope;
import unnamed.ResumeIcons;
import unnamed.RetryIcons;
import unnamed.RowLayout;
import unnamed.RowPolicy;
import unnamed.RowScope;
import unnamed.RoundedShapes;
import unnamed.RowScopeInstance;
import unnamed.SemanticsModifiers;
import unnamed.SemanticsReceiver;
import unnamed.SemanticsSetters;
import unnamed.SizeModifiers;
import unnamed.SpacedArrangement;
import unnamed.StringResources;
import unnamed.TextComposable;
import unnamed.TextStyle;
import unnamed.Themes;
import unnamed.Typography;
import unnamed.UiKey;
import unnamed.UiKeys;
import unnamed.UiLocals;
import unnamed.ULongs;
import unnamed.UnitCallback;
import unnamed.UnitValue;
import unnamed.Updater;
import unnamed.ValueCallback;
import unnamed.VerticalAlignment;
import unnamed.VerticalArrangement;
import unnamed.WeightElement;

/**
 * The card shown while a transfer runs: what is running and its status, the progress with a
 * speed chart, from where to where, and the keys to hide the details, pause, resume or retry,
 * and cancel.
 */
public final class TransferCardKt {

    /**
     * Height of the speed chart; the same 64 is passed as the chart's height where TransferCard
     * places it.
     */
    private static final int CHART_HEIGHT = 64;
    
    /**
     * Alpha of the divider lines between card sections and between keys, the same 0.12 applied to
     * the content color when the divider color is built.
     */
    private static final float DIVIDER_ALPHA = 0.12f;
    
    /**
     * Alpha of the chart's background track, matching the 0.18 that SpeedChart applies to the
     * chart color.
     */
    private static final float TRACK_ALPHA = 0.18f;

    /**
     * One equally weighted button in the key row: a 20-size icon and a label side by side,
     * centered, clickable over its whole cell. The color is optional; callers set bit 8 in
     * $default to leave it unset, and the tint then comes from the current content color. $changed
     * keeps three bits per parameter in the order scope, icon, label, onClick, color, at bits 1-3,
     * 4-6, 7-9, 10-12 and 13-15; bit 0 marks a forced rerun.
     */
    private static final void CardKey_yrwZFoE(RowScope scope, ImageVector icon, String label, UnitCallback onClick,
            long color, Composer composer, int $changed, int $default) {
        int $dirty = $changed;
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(154531171);
        // A slot's two low bits are 0 when the caller did not know whether the argument changed.
        // Only then is the composer asked, and 4 (changed) or 2 (unchanged) is stored, shifted
        // into that slot: 32/16, 256/128 and so on.
        if (($changed & 6) == 0) {
            $dirty = ($composer.changed(scope) ? 4 : 2) | $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.changed(icon) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.changed(label) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= $composer.changedInstance(onClick) ? 2048 : 1024;
        }
        int colorDefault = $default & 8;
        // With the color left unset, all its check bits (0x6000) are set, so the composer is never
        // asked about it and the unspecified default below is used.
        if (colorDefault != 0) {
            $dirty |= 0x6000;
        } else if (($changed & 0x6000) == 0) {
            $dirty |= $composer.changedLong(color) ? 16384 : 8192;
        }
        // Mask 0x2493 takes bit 0 and the upper check bit of every slot. With bit 0 clear and all
        // five slots unchanged, it equals 2+16+128+1024+8192 = 9362. That is the case where the
        // body may be skipped and the earlier layout kept.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x2493) != 9362)) {
            // An unset color becomes the unspecified marker, so the test below picks the content
            // color.
            if (colorDefault != 0) {
                color = ColorValue.unspecified;
            }
            // Without an explicit color the key uses the current content color.
            long tint;
            // Each branch opens a replace group with its own key so the composer can tell which
            // branch ran last time; the explicit-color branch keeps an empty group for that too.
            if (ULongs.equalsUnsigned(color, ColorValue.unspecified)) {
                $composer.startReplaceGroup(-1819394358);
                tint = ((ColorValue) $composer.consume(LocalContentColor.local)).value;
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(-1819393944);
                $composer.end(false);
                tint = color;
            }
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // The key takes an equal share of the row (weight 1, filling), fills the row height
            // with a floor of 48, reacts to clicks over the whole cell and gets 8 of padding.
            Modifier modifier = PaddingModifiers.paddingWithDefaults(ClickableModifiers.clickable(
                    SizeModifiers.heightIn(scope.weight(companion, 1.0F, true).then(SizeModifiers.fillMaxHeight), 48.0F,
                            0.0F, 2),
                    false, null, null, onClick, 15), 8.0F, 0.0F, 2);
            RowPolicy rowPolicy = RowLayout.rowPolicy(Layouts.center, UiKeys.centerVertically, $composer, 54);
            int keyHash = Long.hashCode($composer.compositeKeyHash);
            LocalMap locals = $composer.currentLocalMap();
            Modifier materialized = Layouts.materialize($composer, modifier);
            // The layout node is created on first composition and reused on later runs; the
            // setters then push policy, locals, key hash and modifier onto it, and end(true)
            // closes it after the children.
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(ComposeNodes.factory);
            } else {
                $composer.useNode();
            }
            Updater.set($composer, UiKeys.setMeasurePolicy, rowPolicy);
            Updater.set($composer, UiKeys.setLocals, locals);
            Updater.set($composer, UiKeys.setKeyHash, Integer.valueOf(keyHash));
            Updater.initKeyHash($composer);
            Updater.set($composer, UiKeys.setModifier, materialized);
            // The icon gets null as its description; the label text beside it carries the key's
            // name.
            IconKt.icon(null, icon, tint, SizeModifiers.size(companion, 20.0F), $dirty >> 3 & 0xe | 0x1b0, $composer, 0);
            // The label sits 6 from the icon on the start side, in the same tint, with the
            // labelLarge style.
            TextComposable.text(label, PaddingModifiers.paddingEdgesWithDefaults(companion, 6.0F, 0.0F, 0.0F, 0.0F, 14),
                    tint, null, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null,
                    ((Typography) $composer.consume(LocalTypography.local)).labelLarge, $composer,
                    $dirty >> 6 & 0xe | 0x30, 24576, 114680);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        // When a scope comes back, the stored block reruns this key alone with the captured
        // arguments. The color is copied to a local first because the parameter was reassigned
        // above and could not be captured.
        RecomposeScope recomposeScope = $composer.endRestartGroup();
        if (recomposeScope != null) {
            long keyColor = color;
            recomposeScope.block = (nextComposer, force) -> CardKey_yrwZFoE$lambda$1(scope, icon, label, onClick,
                    keyColor, $changed, $default, (Composer) nextComposer, (Integer) force);
        }
    }

    private static final UnitValue CardKey_yrwZFoE$lambda$1(RowScope scope, ImageVector icon, String label,
            UnitCallback onClick, long color, int $changed, int $default, Composer composer, int force) {
        // Setting bit 0 before updateChangedFlags marks the rerun as forced, so the body runs even
        // though the arguments are the same objects.
        CardKey_yrwZFoE(scope, icon, label, onClick, color, composer, ChangedBitsHelper.updateChangedFlags($changed | 1),
                $default);
        return UnitValue.INSTANCE;
    }

    /**
     * One line of the places block: an icon for the kind of location at path, then the path's
     * place trail in MarqueeText across the remaining width. label is used only as the icon's
     * content description, so a null label leaves the icon undescribed. TransferCard passes null
     * for the single line shown when source and target match.
     */
    private static final void PlaceRow(FileBrowserModel model, String path, String label, Composer composer,
            int $changed) {
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(-1565539136);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ((($changed & 8) == 0 ? $composer.changed(model) : $composer.changedInstance(model)) ? 4 : 2)
                    | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.changed(path) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.changed(label) ? 256 : 128;
        }
        // 0x93 covers bit 0 and the upper check bit of the three slots; 2+16+128 = 146 means all
        // three are unchanged and no rerun is forced, the only skippable case.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x93) != 146)) {
            VerticalAlignment centerVertically = UiKeys.centerVertically;
            RowPolicy rowPolicy = RowLayout.rowPolicy(Layouts.start, centerVertically, $composer, 48);
            int keyHash = Long.hashCode($composer.compositeKeyHash);
            LocalMap locals = $composer.currentLocalMap();
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier materialized = Layouts.materialize($composer, companion);
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(ComposeNodes.factory);
            } else {
                $composer.useNode();
            }
            Updater.set($composer, UiKeys.setMeasurePolicy, rowPolicy);
            Updater.set($composer, UiKeys.setLocals, locals);
            Updater.set($composer, UiKeys.setKeyHash, Integer.valueOf(keyHash));
            Updater.initKeyHash($composer);
            Updater.set($composer, UiKeys.setModifier, materialized);
            // The icon depends on the model's location kind for this path, not on the label; both
            // icon and text use the onPillVariant color from the design colors.
            ImageVector icon = FileBrowserPageKt.locationIcon(model.locationKind(path));
            Modifier iconModifier = SizeModifiers.size(companion, 16.0F);
            IconKt.icon(label, icon,
                    ((DesignColors) $composer.consume(DesignColorsKt.getLocalDesignColors())).getOnPillVariant_0d7_KjU(),
                    iconModifier, $dirty >> 3 & 0x70 | 0x180, $composer, 0);
            // Weight 1 lets the trail take the rest of the row, 8 from the icon, in the bodySmall
            // style.
            MarqueeTextKt.MarqueeText_XEu76tw(model.placeTrail(path),
                    PaddingModifiers.paddingEdgesWithDefaults(new WeightElement(1.0F, true), 8.0F, 0.0F, 0.0F, 0.0F, 14),
                    ((Typography) $composer.consume(LocalTypography.local)).bodySmall.real,
                    ((DesignColors) $composer.consume(DesignColorsKt.getLocalDesignColors())).getOnPillVariant_0d7_KjU(),
                    null, false, (Composer) $composer, 0, 48);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = $composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = (nextComposer, force) -> PlaceRow$lambda$1(model, path, label, $changed,
                    (Composer) nextComposer, (Integer) force);
        }
    }

    private static final UnitValue PlaceRow$lambda$1(FileBrowserModel model, String path, String label, int $changed,
            Composer composer, int force) {
        PlaceRow(model, path, label, composer, ChangedBitsHelper.updateChangedFlags($changed | 1));
        return UnitValue.INSTANCE;
    }

    /**
     * Fills the modifier's box with a faint track of color at alpha 0.18 and draws over it the
     * speed curve from chartPath, or a plain bar up to fraction when no curve comes back. The box
     * carries the chart description for accessibility. The draw lambda is remembered and rebuilt
     * only when color, layout direction, speed or fraction change.
     */
    private static final void SpeedChart_FNF3uiM(TransferSpeed speed, Float fraction, long color, Modifier modifier,
            Composer composer, int $changed) {
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(-206461375);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ((($changed & 8) == 0 ? $composer.changed(speed) : $composer.changedInstance(speed)) ? 4 : 2)
                    | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.changed(fraction) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.changedLong(color) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= $composer.changed(modifier) ? 2048 : 1024;
        }
        // Same skip rule with four slots: 2+16+128+1024 = 1170 when speed, fraction, color and
        // modifier are all unchanged.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x493) != 1170)) {
            long trackColor = ColorValue.copyAlpha(color, 0.18F);
            String description = StringResources.stringResource($composer, R.string.transfer_chart);
            // Layout direction is read here, during composition, and captured by the draw lambda,
            // which mirrors the drawing for right-to-left.
            boolean rtl = $composer.consume(UiLocals.layoutDirection) == LayoutDirection.Rtl;
            Modifier background = Backgrounds.background(modifier, trackColor, PaddingModifiers.rectangleShape);
            MeasurePolicy boxPolicy = BoxLayout.boxPolicy(UiKeys.topStart, false);
            int keyHash = Long.hashCode($composer.compositeKeyHash);
            LocalMap locals = $composer.currentLocalMap();
            Modifier materialized = Layouts.materialize($composer, background);
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(ComposeNodes.factory);
            } else {
                $composer.useNode();
            }
            Updater.set($composer, UiKeys.setMeasurePolicy, boxPolicy);
            Updater.set($composer, UiKeys.setLocals, locals);
            Updater.set($composer, UiKeys.setKeyHash, Integer.valueOf(keyHash));
            Updater.initKeyHash($composer);
            Updater.set($composer, UiKeys.setModifier, materialized);
            Modifier fillModifier = SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F)
                    .then(SizeModifiers.fillMaxHeight);
            // The semantics lambda is kept in a remembered slot and rebuilt only when the
            // description string changes, or on first composition, when the slot still holds the
            // empty marker.
            boolean descriptionChanged = $composer.changed(description);
            Object rememberedSemantics = $composer.rememberedValue();
            Object empty = EmptyMarker.empty;
            if (descriptionChanged || rememberedSemantics == empty) {
                ValueCallback semantics = receiver -> SpeedChart_FNF3uiM$lambda$0$0$0(description,
                        (SemanticsReceiver) receiver);
                $composer.updateRememberedValue(semantics);
                rememberedSemantics = semantics;
            }
            Modifier chartModifier = SemanticsModifiers.semantics(fillModifier, false,
                    (ValueCallback) rememberedSemantics);
            // The draw lambda is rebuilt when any captured value may differ: the color slot reads
            // 256 (changed), rtl changed, speed changed by its slot or by the instance check, or
            // the fraction slot reads 32. The outer non-short-circuit | makes changedBoolean(rtl)
            // run every time, so the stored rtl value is always updated.
            boolean drawChanged = ($dirty & 0x380) == 256
                    | ($composer.changedBoolean(rtl)
                            | (($dirty & 0xe) == 4 || ($dirty & 8) != 0 && $composer.changedInstance(speed))
                            | ($dirty & 0x70) == 32);
            Object rememberedDraw = $composer.rememberedValue();
            if (drawChanged || rememberedDraw == empty) {
                ValueCallback draw = scope -> SpeedChart_FNF3uiM$lambda$0$1$0(rtl, speed, fraction, color,
                        (DrawScope) scope);
                $composer.updateRememberedValue(draw);
                rememberedDraw = draw;
            }
            // The canvas fills the chart box and draws with the remembered lambda.
            Canvases.canvas((ValueCallback) rememberedDraw, chartModifier, $composer, 0);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = $composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = (nextComposer, force) -> SpeedChart_FNF3uiM$lambda$1(speed, fraction, color,
                    modifier, $changed, (Composer) nextComposer, (Integer) force);
        }
    }

    private static final UnitValue SpeedChart_FNF3uiM$lambda$0$0$0(String description, SemanticsReceiver receiver) {
        SemanticsSetters.setContentDescription(description, receiver);
        return UnitValue.INSTANCE;
    }

    /**
     * Runs at draw time with the canvas size. Width and height come packed in one long: width as
     * float bits in the high 32 bits, height in the low 32. A 300 by 64 canvas gives 300f and 64f
     * back through intBitsToFloat.
     */
    private static final UnitValue SpeedChart_FNF3uiM$lambda$0$1$0(boolean rtl, TransferSpeed speed, Float fraction,
            long color, DrawScope scope) {
        // The chart is mirrored around its center in right-to-left layouts.
        float scaleX = rtl ? -1.0F : 1.0F;
        long pivot = scope.getCenter();
        DrawContext drawContext = scope.getDrawContext();
        long previousSize = drawContext.getSize();
        // The canvas state is saved before the mirror transform and restored in finally, so an
        // exception while building or drawing the path cannot leave the flip applied to later
        // drawing.
        drawContext.getCanvas().save();
        try {
            ((CanvasTransform) drawContext.transform).scale(scaleX, 1.0F, pivot);
            // chartPath gets the full width and height and builds the curve left to right; the
            // flip around the center handles right-to-left.
            Path path = SpeedChartKt.chartPath(speed, fraction, Float.intBitsToFloat((int) (scope.getSize() >> 32)),
                    Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL)));
            // When chartPath gives no path and fraction is also null, nothing is drawn over the
            // track.
            if (path != null) {
                DrawScope.drawPath(scope, new PathWrapper(path), color, 0.0F, null, 60);
            } else if (fraction != null) {
                // Without a speed curve only the finished part is filled.
                float width = Float.intBitsToFloat((int) (scope.getSize() >> 32)) * fraction;
                // Example: fraction 0.4 on a 300-wide, 64-high canvas gives a 120 by 64 rectangle
                // from the top-left, which the flip moves to the right edge in right-to-left
                // layouts.
                float height = Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL));
                // The rectangle size is packed like the canvas size, width bits high and height
                // bits low; offset 0L is the top-left corner.
                DrawScope.drawRect(scope, color, 0L,
                        (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL,
                        0.0F, 0, 122);
            }
        } finally {
            DrawTransforms.restore(drawContext, previousSize);
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue SpeedChart_FNF3uiM$lambda$1(TransferSpeed speed, Float fraction, long color,
            Modifier modifier, int $changed, Composer composer, int force) {
        SpeedChart_FNF3uiM(speed, fraction, color, modifier, composer, ChangedBitsHelper.updateChangedFlags($changed | 1));
        return UnitValue.INSTANCE;
    }

    /**
     * Entry point of the card. The five parameters use the slots model, onToggleDetails, onCancel,
     * onPause and onResume at bits 1-3, 4-6, 7-9, 10-12 and 13-15 of $changed and $dirty. Later
     * calls shift these slots to pass the known change state down to CardKey and PlaceRow. All
     * transfer data is read from the model and TransferManager, not passed in.
     */
    public static final void TransferCard(FileBrowserModel model, UnitCallback onToggleDetails, UnitCallback onCancel,
            UnitCallback onPause, UnitCallback onResume, Composer composer, int $changed) {
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(-1583832008);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ((($changed & 8) == 0 ? $composer.changed(model) : $composer.changedInstance(model)) ? 4 : 2)
                    | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.changedInstance(onToggleDetails) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.changedInstance(onCancel) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= $composer.changedInstance(onPause) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= $composer.changedInstance(onResume) ? 16384 : 8192;
        }
        // Skips only when no slot changed and no rerun is forced: 2+16+128+1024+8192 = 9362.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x2493) != 9362)) {
            Context ctx = (Context) $composer.consume(LocalContext.local);
            DesignColors colors = (DesignColors) $composer.consume(DesignColorsKt.getLocalDesignColors());
            ColorPalette palette = Themes.colorScheme($composer);
            TransferKind kind = model.getTransferKind();
            TransferProgress progress = model.getTransferProgress();
            TransferSpeed speed = model.getTransferSpeed();
            TransferManager.TransferState state = model.getTransferState();
            Throwable problem = model.getTransferProblem();
            // When fraction is null the percent pill is left out, and the chart draws no bar if no
            // curve comes back.
            Float fraction = kind.fraction(progress);
            boolean deleting = kind == TransferKind.DELETE;
            // Deletions use the palette's error container color for the chart; all other kinds use
            // the signal color.
            long chartColor = deleting ? palette.errorContainer : colors.getSignal_0d7_KjU();
            TransferManager transferManager = TransferManager.INSTANCE;
            String target = transferManager.getTargetPath();
            // A deletion, or a transfer without a known source, shows only the target folder.
            String source;
            if (deleting || (source = model.getTransferSourceFolder()) == null) {
                // Source then equals target, so the places block later shows one unlabeled line.
                source = target;
            }
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier fillMaxWidth = SizeModifiers.fillMaxWidth(companion, 1.0F);
            VerticalArrangement top = Layouts.top;
            HorizontalAlignment start = UiKeys.start;
            // Outer column spanning the card width; its node is closed by the last end(true) at
            // the bottom, after the key row.
            ColumnPolicy columnPolicy = ColumnMeasure.columnPolicy(top, start, $composer, 0);
            int keyHash = Long.hashCode($composer.compositeKeyHash);
            LocalMap locals = $composer.currentLocalMap();
            Modifier materialized = Layouts.materialize($composer, fillMaxWidth);
            $composer.startNode();
            boolean inserting = $composer.inserting;
            kotlin.jvm.functions.Function0 factory = ComposeNodes.factory;
            if (inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            UiKey setMeasurePolicy = UiKeys.setMeasurePolicy;
            Updater.set($composer, setMeasurePolicy, columnPolicy);
            UiKey setLocals = UiKeys.setLocals;
            Updater.set($composer, setLocals, locals);
            UiKey setKeyHash = UiKeys.setKeyHash;
            Updater.set($composer, setKeyHash, Integer.valueOf(keyHash));
            Updater.initKeyHash($composer);
            UiKey setModifier = UiKeys.setModifier;
            Updater.set($composer, setModifier, materialized);

            // Header row across the full width, holding the title column and the percent pill; it
            // is closed after the pill.
            Modifier headerModifier = PaddingModifiers.paddingEdges(SizeModifiers.fillMaxWidth(companion, 1.0F), 20.0F,
                    12.0F, 14.0F, 10.0F);
            VerticalAlignment centerVertically = UiKeys.centerVertically;
            HorizontalArrangement startArrangement = Layouts.start;
            RowPolicy headerPolicy = RowLayout.rowPolicy(startArrangement, centerVertically, $composer, 48);
            int headerKeyHash = Long.hashCode($composer.compositeKeyHash);
            LocalMap headerLocals = $composer.currentLocalMap();
            Modifier headerMaterialized = Layouts.materialize($composer, headerModifier);
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Updater.set($composer, setMeasurePolicy, headerPolicy);
            Updater.set($composer, setLocals, headerLocals);
            CompositeKeys.setKeyHash(headerKeyHash, $composer, setKeyHash, $composer);
            Updater.set($composer, setModifier, headerMaterialized);

            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // Weight 1 gives the title column all the width the percent pill leaves free.
            Modifier titleModifier = rowScope.weight(companion, 1.0F, true);
            ColumnPolicy titlePolicy = ColumnMeasure.columnPolicy(top, start, $composer, 0);
            int titleKeyHash = Long.hashCode($composer.compositeKeyHash);
            LocalMap titleLocals = $composer.currentLocalMap();
            Modifier titleMaterialized = Layouts.materialize($composer, titleModifier);
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Updater.set($composer, setMeasurePolicy, titlePolicy);
            Updater.set($composer, setLocals, titleLocals);
            CompositeKeys.setKeyHash(titleKeyHash, $composer, setKeyHash, $composer);
            Updater.set($composer, setModifier, titleMaterialized);
            // Title: the kind's details string, filled with the place name of the target.
            MarqueeTextKt.MarqueeText_XEu76tw(StringResources.formattedStringResource(kind.getDetails(),
                    new Object[]{model.placeName(target)}, $composer), null, Themes.typography($composer).labelLarge.real,
                    colors.getOnPillVariant_0d7_KjU(), null, false, (Composer) $composer, 0, 50);
            TransferManager.TransferState running = TransferManager.TransferState.RUNNING;
            // The speed gets the large headline style only in the running state with progress and
            // a measured speed; speed text reached in any other state keeps titleMedium.
            boolean showsSpeed = state == running && progress != null && speed.isMeasured();
            TransferManager.TransferState waiting = TransferManager.TransferState.WAITING;
            String status;
            // The status takes the first match: waiting; paused with a problem (no connection);
            // paused; no progress yet (preparing); speed not measured (measuring); otherwise the
            // current speed formatted for the kind. Each branch opens its own replace group key so
            // the composer can match branches across runs.
            if (state == waiting) {
                $composer.startReplaceGroup(591313681);
                status = StringResources.stringResource($composer, R.string.transfer_waiting);
                $composer.end(false);
            } else {
                TransferManager.TransferState paused = TransferManager.TransferState.PAUSED;
                if (state == paused && problem != null) {
                    $composer.startReplaceGroup(591317342);
                    status = StringResources.stringResource($composer, R.string.transfer_paused_no_connection);
                    $composer.end(false);
                } else if (state == paused) {
                    $composer.startReplaceGroup(591320784);
                    status = StringResources.stringResource($composer, R.string.transfer_paused);
                    $composer.end(false);
                } else if (progress == null) {
                    $composer.startReplaceGroup(591323379);
                    status = StringResources.stringResource($composer, R.string.transfer_preparing);
                    $composer.end(false);
                } else if (!speed.isMeasured()) {
                    $composer.startReplaceGroup(591326099);
                    status = StringResources.stringResource($composer, R.string.transfer_measuring);
                    $composer.end(false);
                } else {
                    $composer.startReplaceGroup(591328648);
                    $composer.end(false);
                    status = TransferTextsKt.formatSpeed(ctx, kind, speed.getCurrent());
                }
            }
            // Each style branch opens a group, and both share the single end below.
            TextStyle statusStyle;
            if (showsSpeed) {
                $composer.startReplaceGroup(591334165);
                statusStyle = Themes.typography($composer).headlineSmall;
            } else {
                $composer.startReplaceGroup(591335571);
                statusStyle = Themes.typography($composer).titleMedium;
            }
            $composer.end(false);
            TextComposable.text(status, null, 0L, null, 0L, FontWeights.medium, null, 0L, null, 0L, 0, false, 0, 0, null,
                    statusStyle, $composer, 1572864, 0, 131006);
            // remaining is declared here but filled only in the stats rows, and only while
            // running.
            Long remaining = null;
            String detail;
            if (state == waiting) {
                $composer.startReplaceGroup(591344483);
                int waitingUntil = R.string.transfer_waiting_until;
                Object[] args = new Object[1];
                // The wait end is read by Date as epoch milliseconds and shown in the device's 12-
                // or 24-hour time format from DateFormat.getTimeFormat(ctx).
                args[0] = DateFormat.getTimeFormat(ctx).format(new Date(model.getTransferWaitingUntil()));
                detail = StringResources.formattedStringResource(waitingUntil, args, $composer);
                $composer.end(false);
            } else if (state == TransferManager.TransferState.PAUSED && problem != null) {
                $composer.startReplaceGroup(591350910);
                $composer.end(false);
                // A paused transfer with a problem shows the problem as describeError text beneath
                // the status.
                detail = ErrorsKt.describeError(ctx, problem);
            } else {
                $composer.startReplaceGroup(1152059061);
                $composer.end(false);
                detail = null;
            }
            // The detail line is drawn only when one of the two cases produced text. Each path
            // opens a differently keyed group, and the shared end below closes it.
            if (detail == null) {
                $composer.startReplaceGroup(1152106367);
            } else {
                $composer.startReplaceGroup(1152106368);
                TextStyle detailStyle = Themes.typography($composer).bodySmall;
                TextComposable.text(detail, null, colors.getOnPillVariant_0d7_KjU(), null, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, detailStyle, $composer, 0, 0, 131066);
            }
            $composer.end(false);
            // Closes the title column; the next group belongs to the header row.
            $composer.end(true);
            if (fraction == null) {
                $composer.startReplaceGroup(41154101);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(41154102);
                Object[] args = new Object[1];
                float value = fraction.floatValue();
                int percent = R.string.transfer_percent;
                // The percent is truncated, not rounded: fraction 0.999 gives 99, so 100 shows
                // only once fraction reaches 1.
                args[0] = (int) (value * 100.0F);
                String percentText = StringResources.formattedStringResource(percent, args, $composer);
                // The pill has a primaryContainer background with 8-radius corners and padding of
                // 9 and 3.
                Modifier percentModifier = PaddingModifiers.padding(
                        Backgrounds.background(companion, palette.primaryContainer, RoundedShapes.rounded(8.0F)), 9.0F,
                        3.0F);
                TextStyle percentStyle = Themes.typography($composer).titleSmall;
                TextComposable.text(percentText, percentModifier, palette.onPrimaryContainer, null, 0L, null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, percentStyle, $composer, 0, 0, 131064);
                $composer.end(false);
            }
            // Closes the header row.
            $composer.end(true);

            // The chart spans the full width at 64 high, between header and places. 0xc00 marks
            // the modifier slot as needing no check, and the speed slot carries the class's
            // stability flag; fraction and color are left to be checked.
            SpeedChart_FNF3uiM(speed, fraction, chartColor,
                    SizeModifiers.height(SizeModifiers.fillMaxWidth(companion, 1.0F), 64.0F), (Composer) $composer,
                    TransferSpeed.$stable | 0xc00);

            Modifier placesModifier = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(companion, 1.0F), 20.0F, 10.0F);
            // Places column: rows spaced 6 apart, with 20 and 10 padding around.
            ColumnPolicy placesPolicy = ColumnMeasure.columnPolicy(
                    new SpacedArrangement(6.0F, true, new AlignmentLambdas((byte) 5)), start, $composer, 6);
            int placesKeyHash = Long.hashCode($composer.compositeKeyHash);
            LocalMap placesLocals = $composer.currentLocalMap();
            Modifier placesMaterialized = Layouts.materialize($composer, placesModifier);
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Updater.set($composer, setMeasurePolicy, placesPolicy);
            Updater.set($composer, setLocals, placesLocals);
            CompositeKeys.setKeyHash(placesKeyHash, $composer, setKeyHash, $composer);
            Updater.set($composer, setModifier, placesMaterialized);
            // When source equals target, as for deletes or an unknown source, one line is shown
            // without the from and to labels.
            boolean samePlace = PaddingModifiers.areEqual(target, source);
            String fromLabel;
            if (!samePlace) {
                $composer.startReplaceGroup(-1101689166);
                fromLabel = StringResources.stringResource($composer, R.string.transfer_from);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(207416817);
                $composer.end(false);
                fromLabel = null;
            }
            // Only the model slot (bits 1-3), combined with the model class's stability flag, is
            // handed down. The path and label slots stay 0, so PlaceRow checks them itself; both
            // calls share this mask.
            int placeChanged = FileBrowserModel.$stable | $dirty & 0xe;
            PlaceRow(model, source, fromLabel, (Composer) $composer, placeChanged);
            // The target line, labeled with transfer_to, is added only when target differs from
            // source.
            if (!samePlace) {
                $composer.startReplaceGroup(-1101686615);
                PlaceRow(model, target, StringResources.stringResource($composer, R.string.transfer_to), (Composer) $composer,
                        placeChanged);
            } else {
                $composer.startReplaceGroup(207511926);
            }
            $composer.end(false);
            // The stats rows need progress; before the first progress report only the places are
            // shown.
            if (progress != null) {
                $composer.startReplaceGroup(207623030);
                Modifier statsModifier = SizeModifiers.fillMaxWidth(companion, 1.0F);
                // Stats row: remaining time at one end and byte and file counts at the other,
                // spread by spaceBetween. The files row below is nested inside this row, so both
                // close together further down.
                RowPolicy statsPolicy = RowLayout.rowPolicy(Layouts.spaceBetween, centerVertically, $composer, 54);
                int statsKeyHash = Long.hashCode($composer.compositeKeyHash);
                LocalMap statsLocals = $composer.currentLocalMap();
                Modifier statsMaterialized = Layouts.materialize($composer, statsModifier);
                $composer.startNode();
                if ($composer.inserting) {
                    $composer.createNode(factory);
                } else {
                    $composer.useNode();
                }
                Updater.set($composer, setMeasurePolicy, statsPolicy);
                Updater.set($composer, setLocals, statsLocals);
                CompositeKeys.setKeyHash(statsKeyHash, $composer, setKeyHash, $composer);
                Updater.set($composer, setModifier, statsMaterialized);
                // remainingMillis gets the kind's done amount and total from the progress. A null
                // result, or any state other than running, leaves remaining null and hides the
                // estimate.
                Long remainingMillis = speed.remainingMillis(kind.amount(progress), kind.total(progress));
                if (remainingMillis != null && state == running) {
                    remaining = remainingMillis;
                }
                if (remaining != null) {
                    $composer.startReplaceGroup(1512424667);
                    TextComposable.text(StringResources.formattedStringResource(R.string.transfer_remaining,
                            new Object[]{TransferTextsKt.formatDuration(ctx, remaining)}, $composer), null, 0L, null,
                            0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, Themes.typography($composer).labelLarge,
                            $composer, 0, 0, 131070);
                    $composer.end(false);
                } else {
                    $composer.startReplaceGroup(1512594764);
                    $composer.end(false);
                }
                // Byte counts are skipped for deletions and when the total is 0 or less.
                if (!deleting && progress.getBytesTotal() > 0L) {
                    $composer.startReplaceGroup(1512668203);
                    TextComposable.text(StringResources.formattedStringResource(R.string.transfer_amount,
                            new Object[]{FormatsKt.formatSize(progress.getBytesDone()),
                                    FormatsKt.formatSize(progress.getBytesTotal())}, $composer), null, 0L, null, 0L,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, Themes.typography($composer).labelLarge,
                            $composer, 0, 0, 131070);
                    $composer.end(false);
                } else {
                    $composer.startReplaceGroup(1512945932);
                    $composer.end(false);
                }
                RowPolicy filesPolicy = RowLayout.rowPolicy(startArrangement, centerVertically, $composer, 48);
                int filesKeyHash = Long.hashCode($composer.compositeKeyHash);
                LocalMap filesLocals = $composer.currentLocalMap();
                Modifier filesMaterialized = Layouts.materialize($composer, companion);
                $composer.startNode();
                if ($composer.inserting) {
                    $composer.createNode(factory);
                } else {
                    $composer.useNode();
                }
                Updater.set($composer, setMeasurePolicy, filesPolicy);
                Updater.set($composer, setLocals, filesLocals);
                CompositeKeys.setKeyHash(filesKeyHash, $composer, setKeyHash, $composer);
                Updater.set($composer, setModifier, filesMaterialized);
                ImageVector filesIcon = Layouts.filesIcon();
                String filesLabel = StringResources.stringResource($composer, R.string.transfer_files);
                Modifier filesIconModifier = SizeModifiers.size(companion, 16.0F);
                IconKt.icon(filesLabel, filesIcon, colors.getOnPillVariant_0d7_KjU(), filesIconModifier, 384, $composer,
                        0);
                Object[] counts = new Object[2];
                // The counts use the default locale's integer format, so 1234 prints with that
                // locale's grouping, such as 1,234 in English.
                Format integerFormat = NumberFormat.getIntegerInstance();
                int amount = R.string.transfer_amount;
                // The file index and file count go into the same transfer_amount string used for
                // bytes.
                counts[0] = integerFormat.format(Integer.valueOf(progress.getFileIndex()));
                counts[1] = integerFormat.format(Integer.valueOf(progress.getFileCount()));
                TextComposable.text(StringResources.formattedStringResource(amount, counts, $composer),
                        PaddingModifiers.paddingEdgesWithDefaults(companion, 4.0F, 0.0F, 0.0F, 0.0F, 14), 0L, null, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, Themes.typography($composer).labelLarge,
                        $composer, 48, 0, 131068);
                // The first end closes the files row, the second the stats row.
                $composer.end(true);
                $composer.end(true);
                // The current-file line appears only when the progress names a file; an empty name
                // hides it.
                if (progress.getFileName().length() > 0) {
                    $composer.startReplaceGroup(209329332);
                    RowPolicy filePolicy = RowLayout.rowPolicy(startArrangement, centerVertically, $composer, 48);
                    int fileKeyHash = Long.hashCode($composer.compositeKeyHash);
                    LocalMap fileLocals = $composer.currentLocalMap();
                    Modifier fileMaterialized = Layouts.materialize($composer, companion);
                    $composer.startNode();
                    if ($composer.inserting) {
                        $composer.createNode(factory);
                    } else {
                        $composer.useNode();
                    }
                    Updater.set($composer, setMeasurePolicy, filePolicy);
                    Updater.set($composer, setLocals, fileLocals);
                    CompositeKeys.setKeyHash(fileKeyHash, $composer, setKeyHash, $composer);
                    Updater.set($composer, setModifier, fileMaterialized);
                    ImageVector fileIcon = CurrentFileIcons.currentFileIcon();
                    String fileLabel = StringResources.stringResource($composer, R.string.transfer_current_file);
                    Modifier fileIconModifier = SizeModifiers.size(companion, 16.0F);
                    IconKt.icon(fileLabel, fileIcon, colors.getOnPillVariant_0d7_KjU(), fileIconModifier, 384,
                            $composer, 0);
                    // The file name takes the rest of the row, 8 from the icon, in bodyMedium.
                    MarqueeTextKt.MarqueeText_XEu76tw(progress.getFileName(),
                            PaddingModifiers.paddingEdgesWithDefaults(rowScope.weight(companion, 1.0F, true), 8.0F,
                                    0.0F, 0.0F, 0.0F, 14),
                            Themes.typography($composer).bodyMedium.real, 0L, null, false, (Composer) $composer, 0, 56);
                    $composer.end(true);
                    $composer.end(false);
                } else {
                    $composer.startReplaceGroup(209977046);
                    $composer.end(false);
                }
                // Closes the progress group; the else branch keeps an empty group, so both paths
                // leave the same structure.
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(209990934);
                $composer.end(false);
            }
            // Closes the places column.
            $composer.end(true);

            // Dividers use the current content color at 12% alpha, shared by the horizontal line
            // and every vertical separator.
            long dividerColor = ColorValue.copyAlpha(((ColorValue) $composer.consume(LocalContentColor.local)).value,
                    0.12F);
            Dividers.horizontalDivider(null, 0.0F, dividerColor, $composer, 0);
            // minIntrinsicHeight sizes the row to its tallest key, so the vertical dividers and
            // the fillMaxHeight keys all match that height.
            Modifier keysModifier = PaddingModifiers.minIntrinsicHeight(SizeModifiers.fillMaxWidth(companion, 1.0F));
            RowPolicy keysPolicy = RowLayout.rowPolicy(startArrangement, UiKeys.top, $composer, 0);
            int keysKeyHash = Long.hashCode($composer.compositeKeyHash);
            LocalMap keysLocals = $composer.currentLocalMap();
            Modifier keysMaterialized = Layouts.materialize($composer, keysModifier);
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Updater.set($composer, setMeasurePolicy, keysPolicy);
            Updater.set($composer, setLocals, keysLocals);
            CompositeKeys.setKeyHash(keysKeyHash, $composer, setKeyHash, $composer);
            Updater.set($composer, setModifier, keysMaterialized);
            // The hide-details key always comes first. $dirty << 6 & 0x1c00 moves onToggleDetails'
            // slot from bits 4-6 to bits 10-12, CardKey's onClick slot. 6 marks the row scope
            // slot, and $default 8 leaves the color unset so the content color is used.
            CardKey_yrwZFoE(rowScope, ChangedBitsHelper.hideDetailsIcon(),
                    StringResources.stringResource($composer, R.string.transfer_details_hide), onToggleDetails, 0L,
                    (Composer) $composer, 6 | $dirty << 6 & 0x1c00, 8);
            // The middle key depends on the state: paused offers resume and waiting offers retry
            // now, both through onResume. Otherwise pause is added only when the manager reports
            // it can pause; if not, only hide and cancel remain.
            if (state == TransferManager.TransferState.PAUSED) {
                $composer.startReplaceGroup(-1012757684);
                Dividers.verticalDivider(null, 0.0F, dividerColor, $composer, 0);
                // >> 3 moves onResume's slot from bits 13-15 down to 10-12.
                CardKey_yrwZFoE(rowScope, ResumeIcons.resumeIcon(),
                        StringResources.stringResource($composer, R.string.transfer_resume), onResume, 0L, (Composer) $composer,
                        6 | $dirty >> 3 & 0x1c00, 8);
                $composer.end(false);
            } else if (state == waiting) {
                $composer.startReplaceGroup(-1012532469);
                Dividers.verticalDivider(null, 0.0F, dividerColor, $composer, 0);
                CardKey_yrwZFoE(rowScope, RetryIcons.retryIcon(),
                        StringResources.stringResource($composer, R.string.transfer_retry_now), onResume, 0L, (Composer) $composer,
                        6 | $dirty >> 3 & 0x1c00, 8);
                $composer.end(false);
            } else if (transferManager.getCanPause()) {
                $composer.startReplaceGroup(-1012312462);
                Dividers.verticalDivider(null, 0.0F, dividerColor, $composer, 0);
                // onPause already sits at bits 10-12, so masking alone hands its slot on.
                CardKey_yrwZFoE(rowScope, PauseIcons.pauseIcon(),
                        StringResources.stringResource($composer, R.string.transfer_pause), onPause, 0L, (Composer) $composer,
                        6 | $dirty & 0x1c00, 8);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(-1012136165);
                $composer.end(false);
            }
            Dividers.verticalDivider(null, 0.0F, dividerColor, $composer, 0);
            // Cancel always comes last and is the only key with an explicit color, the palette's
            // error color, so $default is 0. << 3 moves onCancel's slot from bits 7-9 to 10-12.
            CardKey_yrwZFoE(rowScope, CloseIcons.closeIcon(), StringResources.stringResource($composer, R.string.cancel),
                    onCancel, palette.error, (Composer) $composer, 6 | $dirty << 3 & 0x1c00, 0);
            $composer.end(true);
            // Closes the outer column opened at the top.
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }

        RecomposeScope recomposeScope = $composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = (nextComposer, force) -> TransferCard$lambda$1(model, onToggleDetails, onCancel,
                    onPause, onResume, $changed, (Composer) nextComposer, (Integer) force);
        }
    }

    /**
     * Rerun entry stored in the restart scope; bit 0 forces the body to run with the captured
     * arguments.
     */
    private static final UnitValue TransferCard$lambda$1(FileBrowserModel model, UnitCallback onToggleDetails,
            UnitCallback onCancel, UnitCallback onPause, UnitCallback onResume, int $changed, Composer composer,
            int force) {
        TransferCard(model, onToggleDetails, onCancel, onPause, onResume, composer,
                ChangedBitsHelper.updateChangedFlags($changed | 1));
        return UnitValue.INSTANCE;
    }
}
