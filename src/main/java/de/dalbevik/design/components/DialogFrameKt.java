/*
 * Builds a themed dialog out of nested composable calls. DialogFrame turns the tone into a fill
 * and label colour and passes them, with the other arguments, to DialogHost.show in a
 * DialogContentLambda. DialogFrame$lambda$0 draws the rounded surface. DialogFrame$lambda$0$0
 * emits a column with a tinted header row, an optional weighted and scrolling content host, and
 * KeyBar when there are keys. KeyBar measures the label widths, caches them in the composer, and
 * hands them to a constrained-box lambda. That lambda compares width estimates with the real
 * maximum width and picks a row with icons, a row without icons or a stacked column of Key calls.
 * Each composable gathers three-bit per-parameter change flags in $dirty and stores a restart
 * lambda that calls it again with `$changed | 1`.
 */
package de.dalbevik.design.components;

import de.dalbevik.design.theme.DesignColors;
import de.dalbevik.design.theme.DesignColorsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import unnamed.BackgroundModifiers;
import unnamed.BoxComposable;
import unnamed.ChangedBitsHelper;
import unnamed.Checks;
import unnamed.ClickRole;
import unnamed.CollectionSizes;
import unnamed.ColorDefaults;
import unnamed.ColorValue;
import unnamed.ColumnContentLambda;
import unnamed.ColumnLayout;
import unnamed.ColumnPolicy;
import unnamed.ColumnScopeObject;
import kotlin.jvm.functions.Function2;
import unnamed.ComposableLambdas;
import unnamed.ComposeScope;
import unnamed.ConstrainedBoxScope;
import unnamed.ConstrainedScope;
import unnamed.ConstraintsMath;
import unnamed.ContentCallLambda;
import unnamed.ContentColorLocals;
import unnamed.ContentLambda;
import unnamed.DensityScale;
import unnamed.DialogContentLambda;
import unnamed.DialogHost;
import unnamed.DialogRestartLambda;
import unnamed.DialogSettings;
import unnamed.DrawModifiers;
import unnamed.EmptyMarker;
import unnamed.Errors;
import unnamed.IconComposable;
import unnamed.KeyHashes;
import unnamed.LayoutHelpers;
import unnamed.LayoutKeys;
import unnamed.LayoutSupport;
import unnamed.ListFactory;
import unnamed.LocalProvider;
import unnamed.LocalTheme;
import unnamed.LocalValueMap;
import unnamed.ModifierCompanion;
import unnamed.NodeFactories;
import kotlin.jvm.functions.Function0;
import unnamed.NodeUpdates;
import unnamed.ObjectEquality;
import unnamed.PaddingModifiers;
import unnamed.ProvidableLocal;
import unnamed.ReversedIterator;
import unnamed.ReversedList;
import unnamed.RoundedShape;
import unnamed.RoundedShapes;
import unnamed.RowLayout;
import unnamed.RowPolicy;
import unnamed.ShapeSpec;
import unnamed.SpacerComposable;
import androidx.compose.ui.graphics.vector.ImageVector;
import unnamed.SurfaceComposable;
import unnamed.TextComposable;
import unnamed.TextSizer;
import unnamed.TextSizers;
import unnamed.TextStyling;
import unnamed.TextUnits;
import unnamed.TileModifierScope;
import unnamed.TypeScale;
import unnamed.TypeScaleLocals;
import unnamed.UiLocals;
import unnamed.UnitCallback;
import unnamed.UnitValue;
import unnamed.VerticalAlignment;
import unnamed.WeightModifier;
import unnamed.WhenErrors;
import unnamed.WidgetHelpers;
import unnamed.dc2;
import unnamed.dl0;
import unnamed.op4;

/**
 * Shared dialog frame: a rounded surface with a tinted header row (optional icon and title), an
 * optional scrollable content area and a bottom bar of keys. When there is more than one key, the
 * `main` key is filled with the tone colour.
 */
public final class DialogFrameKt {
    /**
     * Opacity applied to a disabled key's whole modifier chain in Key. Enabled keys use 1.0.
     */
    private static final float DISABLED_ALPHA = (float) 0.38;

    /**
     * Horizontal padding in dp on each side of a key. KeyBar's width estimate counts it twice,
     * once for each side.
     */
    private static final float KEY_PADDING = (float) 12;

    /**
     * Raw pixels, not scaled by density, added to every estimated key width on top of the label
     * and padding.
     */
    private static final int LABEL_SLACK_PX = 4;

    /**
     * Corner radius in dp of the dialog surface.
     */
    private static final float DIALOG_RADIUS = (float) 28;

    /**
     * Icon side length in dp inside a key. Together with KEY_ICON_GAP it forms the per-key icon
     * allowance iconPx in the layout lambda.
     */
    private static final float KEY_ICON = (float) 19;

    private static final float KEY_ICON_GAP = (float) 8;

    /**
     * Minimum key height in dp when the keys sit in one row.
     */
    private static final float KEY_HEIGHT = (float) 56;

    /**
     * Minimum key height in dp when the keys are stacked, which is a little lower than in a row.
     */
    private static final float STACKED_KEY_HEIGHT = (float) 52;

    /**
     * @param title      the header title.
     * @param headerIcon optional leading header icon; `null` = text-only header.
     * @param tone       the colours of the header and of the `main` key.
     * @param onCancel   called when the dialog is dismissed.
     * @param keys       the bottom key bar. Empty → no bar.
     * @param content    the scrollable body (or `null`).
     */
    public static void DialogFrame(String title, ImageVector headerIcon, DialogTone tone, UnitCallback onCancel, List<DialogKey> keys, ContentLambda content, ComposeScope $composer, int $changed) {
            // These getClass calls throw NullPointerException straight away for a null title,
            // tone, onCancel or keys. headerIcon and content are allowed to be null.
            title.getClass();
            tone.getClass();
            onCancel.getClass();
            keys.getClass();
            dc2 $composer2 = (dc2) $composer;
            $composer2.a0(-1157725684);
            // $dirty starts from the caller's flags. Each parameter owns a three-bit slot: mask 6
            // for title, 48 for headerIcon, 384 for tone and so on. An empty slot is filled with
            // its 4 value when the composer check returns true, or its 2 value otherwise.
            int $dirty = $changed;
            if (($changed & 6) == 0) {
                $dirty |= $composer2.g(title) ? 4 : 2;
            }
            if (($changed & 48) == 0) {
                $dirty |= $composer2.g(headerIcon) ? 32 : 16;
            }
            if (($changed & 384) == 0) {
                // The tone is checked by its ordinal, so only the enum constant matters here, not
                // its identity.
                $dirty |= $composer2.e(tone.ordinal()) ? 256 : 128;
            }
            if (($changed & 3072) == 0) {
                $dirty |= $composer2.i(onCancel) ? 2048 : 1024;
            }
            if (($changed & 24576) == 0) {
                // Bit 32768 is the top bit of the keys slot. It selects whether keys goes through
                // the g check or the i check.
                $dirty |= (($changed & 32768) == 0 ? $composer2.g(keys) : $composer2.i(keys)) ? 16384 : 8192;
            }
            if (($changed & 196608) == 0) {
                $dirty |= $composer2.i(content) ? 131072 : 65536;
            }
            // The second argument is false only when the six slots all have their 2 bit set and
            // bit 0 is clear (74898 is the sum 2+16+128+1024+8192+65536). In every other case the
            // body may run; otherwise the else branch calls T.
            if ($composer2.Q($dirty & 1, ($dirty & 74899) != 74898)) {
                // ext supplies the error and muted colour pairs plus the surface colours used
                // further down. dc supplies the signal pair for ACCENT.
                final ColorValue ext = (ColorValue) $composer2.k(LocalTheme.localColors);
                final long toneFill;
                final long toneLabel;

                DesignColors dc = (DesignColors) $composer2.k(DesignColorsKt.getLocalDesignColors());
                // DESTRUCTIVE maps to the error pair, ACCENT to the design signal pair and QUIET
                // to the muted pair. The fill colours the header and the main key, and the label
                // colours text and icons drawn on that fill.
                switch (tone) {
                    case DESTRUCTIVE:
                        toneFill = ext.errorColor;
                        toneLabel = ext.onErrorColor;
                        break;
                    case ACCENT:
                        toneFill = dc.getSignal_0d7_KjU();
                        toneLabel = dc.getOnSignal_0d7_KjU();
                        break;
                    case QUIET:
                        toneFill = ext.mutedColor;
                        toneLabel = ext.onMutedColor;
                        break;
                    default:
                        WhenErrors.noBranch();
                        return;
                }
                // Shifting $dirty right by 9 moves onCancel's slot (mask 3072) down into the
                // first-parameter slot of this call. For example, a changed onCancel (2048)
                // becomes 4, and & 14 drops the other parameters' bits.
                DialogHost.show(onCancel, new DialogSettings(3),
                        ComposableLambdas.composable(-1170863467,
                                new DialogContentLambda(ext, toneFill, content, keys, toneLabel, headerIcon, title), $composer2),
                        $composer2, ($dirty >> 9) & 14 | 432);
            }
            else {
                $composer2.T();
            }
            // When the value returned here is non-null, its d is given a DialogRestartLambda. It
            // holds every argument and the caller's original $changed rather than $dirty.
            op4 endRestartGroup = $composer2.u();
            if (endRestartGroup != null) {
                endRestartGroup.d = new DialogRestartLambda(title, headerIcon, tone, onCancel, keys, content, $changed, (byte) 1);
            }
        }

    /**
     * The dialog surface: rounded, padded 24 dp from the window edges and 280–400 dp wide.
     */
    private static final UnitValue DialogFrame$lambda$0(ColorValue ext, long toneFill, ContentLambda content, List<DialogKey> keys, long toneLabel, ImageVector headerIcon, String title, ComposeScope $composer, int $changed) {
        dc2 $composer2 = (dc2) $composer;
        // Only bits 0 and 1 of $changed are checked here. The work is skipped through T only when
        // those two bits equal exactly 2.
        if ($composer2.Q($changed & 1, ($changed & 3) != 2)) {
            RoundedShape shape = RoundedShapes.rounded(DIALOG_RADIUS);
            long surfaceColor = ext.surfaceColor;
            long contentColor = ext.onSurfaceColor;
            // The modifiers are chained inside out: 24 dp padding on both axes, a 280–400 dp width
            // range, then a full-width fill with fraction 1.0.
            TileModifierScope surfaceModifier = PaddingModifiers.fillWidth(
                    PaddingModifiers.widthRange(ObjectEquality.paddingSymmetric(ModifierCompanion.INSTANCE, 24.0f, 24.0f), 280.0f, 400.0f),
                    1.0f);
            // The body lambda gets the same seven values as this one, reordered to match
            // DialogFrame$lambda$0$0 and the dialogBody wrapper.
            DialogContentLambda shown = new DialogContentLambda(
                    toneFill,
                    content,
                    ext,
                    keys,
                    toneLabel,
                    headerIcon,
                    title);
            // The surface colour and content colour both come from ext. Text inside therefore
            // defaults to onSurfaceColor unless a nested provider, such as the content host's,
            // overrides it.
            SurfaceComposable.surface(surfaceModifier, shape, surfaceColor, contentColor, 0.0f, 6.0f, null, ComposableLambdas.composable(811712666, shown, $composer2), $composer2, 12779526, 80);
        }
        else {
            $composer2.T();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * The dialog body: the tinted header row, the optional content and the key bar.
     */
    private static final UnitValue DialogFrame$lambda$0$0(long toneFill, ContentLambda content, ColorValue ext, List<DialogKey> keys, long toneLabel, ImageVector headerIcon, String title, ComposeScope $composer, int $changed) {
        dc2 $composer2 = (dc2) $composer;
        if ($composer2.Q($changed & 1, ($changed & 3) != 2)) {
            // The column node is built in a fixed sequence that every node in this file repeats.
            // First the measure policy, key hash, local map and materialized modifier are
            // gathered. Then comes the node branch on S. Then policy, locals and key hash are set,
            // the key hash is committed, and the modifier is set last.
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(LayoutSupport.TOP, LayoutKeys.ALIGN_START, $composer2, 0);
            int keyHash = Long.hashCode($composer2.T);
            LocalValueMap localMap = $composer2.m();
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            TileModifierScope columnModifier = LayoutSupport.materialize($composer2, modifierCompanion);
            $composer2.c0();
            Function0 layoutNode = NodeFactories.LAYOUT_NODE;
            if ($composer2.S) {
                $composer2.l(layoutNode);
            }
            else {
                $composer2.l0();
            }
            Function2 setPolicy = LayoutKeys.SET_POLICY;
            NodeUpdates.set($composer2, setPolicy, columnPolicy);
            Function2 setLocals = LayoutKeys.SET_LOCALS;
            NodeUpdates.set($composer2, setLocals, localMap);
            Function2 setKeyHash = LayoutKeys.SET_KEY_HASH;
            NodeUpdates.set($composer2, setKeyHash, Integer.valueOf(keyHash));
            NodeUpdates.commitKeyHash($composer2);
            Function2 setModifier = LayoutKeys.SET_MODIFIER;
            NodeUpdates.set($composer2, setModifier, columnModifier);
            // The background is added to the chain before the padding, so the tone fill also
            // covers the 18 dp and 14 dp padding around the icon and title.
            TileModifierScope headerModifier = ObjectEquality.paddingSymmetric(
                    BackgroundModifiers.background(PaddingModifiers.fillWidth(modifierCompanion, 1.0f), toneFill, ObjectEquality.RECTANGLE),
                    18.0f, 14.0f);
            VerticalAlignment centerVertically = LayoutKeys.CENTER_VERTICAL;
            // The header row centres its children vertically, so the 24 dp icon and the title text
            // line up on one axis.
            RowPolicy rowPolicy = RowLayout.measurePolicy(LayoutSupport.START, centerVertically, $composer2, 48);
            int rowKeyHash = Long.hashCode($composer2.T);
            LocalValueMap rowLocalMap = $composer2.m();
            TileModifierScope rowModifier = LayoutSupport.materialize($composer2, headerModifier);
            $composer2.c0();
            if ($composer2.S) {
                $composer2.l(layoutNode);
            }
            else {
                $composer2.l0();
            }
            NodeUpdates.set($composer2, setPolicy, rowPolicy);
            NodeUpdates.set($composer2, setLocals, rowLocalMap);
            KeyHashes.setKeyHash(rowKeyHash, $composer2, setKeyHash, $composer2);
            NodeUpdates.set($composer2, setModifier, rowModifier);
            // A header icon adds a 24 dp square icon in the label colour followed by a 12 dp
            // spacer before the title. Without an icon, the else branch passes a different key to
            // Z and emits nothing.
            if (headerIcon != null) {
                $composer2.Z(397803955);
                IconComposable.icon(null, headerIcon, toneLabel, PaddingModifiers.square(modifierCompanion, 24.0f), 432, $composer2, 0);
                SpacerComposable.spacer($composer2, PaddingModifiers.width(modifierCompanion, 12.0f));
                $composer2.q(false);
            }
            else {
                $composer2.Z(397983662);
                $composer2.q(false);
            }
            TypeScale typography = (TypeScale) $composer2.k(TypeScaleLocals.localTypeScale);
            // The title uses a copy of the theme's title style with the sp values 18 and 24 put
            // into two of its fields. The rest of the style is kept as it is.
            TextStyling textStyle = TextStyling.copyOf(typography.titleStyle, 0L, TextUnits.sp(18), null, null, 0L, TextUnits.sp(24), null, 0, 16646141);
            TextComposable.text(title, null, toneLabel, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, $composer2, 0, 0, 131066);
            $composer2.q(true);
            // Content is wrapped so that the local content colour becomes ext.secondaryTextColor.
            // Body text therefore defaults to the secondary colour instead of the surface's
            // onSurfaceColor. With no content, nothing is emitted between the header and the key
            // bar.
            if (content != null) {
                $composer2.Z(-2043635719);
                ProvidableLocal contentColorLocal = ContentColorLocals.localContentColor;
                long contentColor = ext.secondaryTextColor;
                LocalProvider.provide(contentColorLocal.provides(new ColorDefaults(contentColor)),
                        ComposableLambdas.composable(1987456427, new ContentCallLambda(content, (byte) 0), $composer2), $composer2, 56);
                $composer2.q(false);
            }
            else {
                $composer2.Z(-2043027406);
                $composer2.q(false);
            }
            // An empty key list leaves out the whole bar, including its divider. KeyBar depends on
            // this, because its row branch calls Errors.noSuchElement when the width list is
            // empty.
            if (!keys.isEmpty()) {
                $composer2.Z(2012307178);
                KeyBar_1wkBAMs(keys, toneFill, toneLabel, $composer2, 0);
            } else {
                $composer2.Z(-2042961934);
            }
            $composer2.q(false);
            $composer2.q(true);
        }
        else {
            $composer2.T();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Provides the body text style to the content host.
     */
    private static final UnitValue DialogFrame$lambda$0$0$0$1(dl0 columnScope, ContentLambda content, ComposeScope $composer, int $changed) {
        dc2 $composer2 = (dc2) $composer;
        if ($composer2.Q($changed & 1, ($changed & 3) != 2)) {
            // Sets the theme's body style around a ColumnContentLambda that carries the same
            // columnScope and content. The dialogContentStyle wrapper always passes
            // ColumnScopeObject.INSTANCE as that scope.
            TypeScale typography = (TypeScale) $composer2.k(TypeScaleLocals.localTypeScale);
            TextComposable.withTextStyle(typography.bodyStyle,
                    ComposableLambdas.composable(348407452, new ColumnContentLambda(columnScope, content, (byte) 12), $composer2), $composer2, 48);
        } else {
            $composer2.T();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * The content host: a column weighted without filling, so it shrinks to short content and
     * scrolls (with a scrollbar) when the content is taller than the dialog.
     */
    private static final UnitValue DialogFrame$lambda$0$0$0$1$0(dl0 columnScope, ContentLambda content, ComposeScope $composer, int $changed) {
        dc2 $composer2 = (dc2) $composer;
        if ($composer2.Q($changed & 1, ($changed & 3) != 2)) {
            // weight(1.0f, false) lets the host take at most the column's remaining height without
            // being forced to fill it, so short content stays short. Padding is added after the
            // scroll modifier in the chain, so it sits inside the scrolled region.
            TileModifierScope shown = ObjectEquality.paddingEach(
                    ScrollbarsKt.verticalScrollWithBar(((ColumnScopeObject) columnScope).weight(1.0f, false), null, $composer2, 0, 1),
                    18.0f, 14.0f, 18.0f, 16.0f);
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(LayoutSupport.TOP, LayoutKeys.ALIGN_START, $composer2, 0);
            int keyHash = Long.hashCode($composer2.T);
            LocalValueMap localMap = $composer2.m();
            TileModifierScope materialized = LayoutSupport.materialize($composer2, shown);
            $composer2.c0();
            if ($composer2.S) {
                $composer2.l(NodeFactories.LAYOUT_NODE);
            }
            else {
                $composer2.l0();
            }
            NodeUpdates.set($composer2, LayoutKeys.SET_POLICY, columnPolicy);
            NodeUpdates.set($composer2, LayoutKeys.SET_LOCALS, localMap);
            NodeUpdates.set($composer2, LayoutKeys.SET_KEY_HASH, Integer.valueOf(keyHash));
            NodeUpdates.commitKeyHash($composer2);
            NodeUpdates.set($composer2, LayoutKeys.SET_MODIFIER, materialized);
            // The content is called with ColumnScopeObject.INSTANCE, not the received columnScope,
            // and with the literal 6 as its flags.
            Integer num = 6;
            content.invoke(ColumnScopeObject.INSTANCE, $composer2, num);
            $composer2.q(true);
        } else {
            $composer2.T();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue DialogFrame$lambda$1(String title, ImageVector headerIcon, DialogTone tone, UnitCallback onCancel, List<DialogKey> keys, ContentLambda content, int $changed, ComposeScope $composer, int $force) {
        // Called again with the stored arguments. Bit 0 is set on the stored $changed and passed
        // through ChangedBitsHelper.update, and $force is ignored.
        DialogFrame(title, headerIcon, tone, onCancel, keys, content, $composer, ChangedBitsHelper.update($changed | 1));
        return UnitValue.INSTANCE;
    }

    /**
     * A single key of the bar. With [highlightMain] the `main` key is filled with [main] and labelled
     * in [label]; every other key is transparent with the surface content colour.
     */
    private static final void Key_jA1GFJw(final DialogKey dialogKey, final boolean highlightMain, final boolean showIcon, final long main, final long label, final TileModifierScope modifier, ComposeScope $composer, int $changed) {
        int $dirty = $changed;
        dc2 $composer2 = (dc2) $composer;
        $composer2.a0(1949107165);
        // The flags follow the same slot layout as DialogFrame. Booleans are checked through h,
        // colour longs through f and objects through g.
        if (($changed & 6) == 0) {
            $dirty |= $composer2.g(dialogKey) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.h(highlightMain) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer2.h(showIcon) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer2.f(main) ? 2048 : 1024;
        }
        // labelColor starts as the caller's label. The restart lambda still captures the original
        // label, so a restart repeats the choice below instead of keeping the substituted colour.
        long labelColor = label;
        if (($changed & 24576) == 0) {
            $dirty |= $composer2.f(label) ? 16384 : 8192;
        }
        if (($changed & 196608) == 0) {
            $dirty |= $composer2.g(modifier) ? 131072 : 65536;
        }
        if ($composer2.Q($dirty & 1, ($dirty & 74899) != 74898)) {
            // The fill is used only when the key is main and highlightMain is set. KeyBar sets
            // highlightMain only for more than one key, so a lone main key is drawn transparent
            // with onSurfaceColor.
            boolean mainStyle = dialogKey.isMain() && highlightMain;
            if (mainStyle) {
                $composer2.Z(486250691);
                $composer2.q(false);
            } else {
                $composer2.Z(486251910);
                labelColor = ((ColorValue) $composer2.k(LocalTheme.localColors)).onSurfaceColor;
                $composer2.q(false);
            }
            // In chain order: the caller's modifier, alpha 1.0 or DISABLED_ALPHA, a fill of main
            // or transparent, clickable with the key's enabled flag and onClick, and then
            // KEY_PADDING on each side. A disabled key is both dimmed and given enabled=false.
            TileModifierScope shown2 = ObjectEquality.paddingHorizontal(WidgetHelpers.clickable(BackgroundModifiers.background(DrawModifiers.alpha(modifier, dialogKey.getEnabled() ? 1.0f : DISABLED_ALPHA), mainStyle ? main : ColorDefaults.TRANSPARENT, ObjectEquality.RECTANGLE),
                            dialogKey.getEnabled(), null, new ClickRole(0), dialogKey.getOnClick(), 10),
                    KEY_PADDING, 0.0f, 2);
            // Icon and label are centred both ways, so a key stretched by its weight or by full
            // width keeps its content in the middle.
            RowPolicy shown3 = RowLayout.measurePolicy(LayoutSupport.CENTER, LayoutKeys.CENTER_VERTICAL, $composer2, 54);
            int keyHash = Long.hashCode($composer2.T);
            LocalValueMap localMap = $composer2.m();
            TileModifierScope materialized = LayoutSupport.materialize($composer2, shown2);
            $composer2.c0();
            if ($composer2.S) {
                $composer2.l(NodeFactories.LAYOUT_NODE);
            }
            else {
                $composer2.l0();
            }
            NodeUpdates.set($composer2, LayoutKeys.SET_POLICY, shown3);
            NodeUpdates.set($composer2, LayoutKeys.SET_LOCALS, localMap);
            NodeUpdates.set($composer2, LayoutKeys.SET_KEY_HASH, Integer.valueOf(keyHash));
            NodeUpdates.commitKeyHash($composer2);
            NodeUpdates.set($composer2, LayoutKeys.SET_MODIFIER, materialized);
            // The icon needs both showIcon and a non-null key icon. KeyBar passes showIcon false
            // when only the icon-less widths fit, so a key's icon can be dropped even though it
            // has one.
            if (showIcon && dialogKey.getIcon() != null) {
                $composer2.Z(2032704515);
                ImageVector icon = dialogKey.getIcon();
                ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                IconComposable.icon(null, icon, labelColor, PaddingModifiers.square(modifierCompanion, KEY_ICON), 432, $composer2, 0);
                SpacerComposable.spacer($composer2, PaddingModifiers.width(modifierCompanion, KEY_ICON_GAP));
                $composer2.q(false);
            }
            else {
                $composer2.Z(2032864041);
                $composer2.q(false);
            }
            TypeScale typography = (TypeScale) $composer2.k(TypeScaleLocals.localTypeScale);
            // The label uses the theme's label style in labelColor, which is either the tone label
            // colour or onSurfaceColor as chosen above.
            TextComposable.text(dialogKey.getLabel(), null, labelColor, null, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, typography.labelStyle, $composer2, 0, 27648, 106490);
            $composer2.q(true);
        }
        else {
            $composer2.T();
        }
        op4 endRestartGroup = $composer2.u();
        if (endRestartGroup != null) {
            // Called again with the captured key, flags, colours and modifier, and the original
            // $changed with bit 0 set.
            endRestartGroup.d = (given0, given1) -> Key_jA1GFJw$lambda$1(dialogKey, highlightMain, showIcon, main, label, modifier, $changed, (ComposeScope) given0, (Integer) given1);
        }
    }

    /**
     * The bottom key bar: a top divider, then the keys laid out by the available width.
     */
    private static final void KeyBar_1wkBAMs(final List<DialogKey> keys, final long main, final long label, ComposeScope $composer, final int $changed) {
        int $dirty = $changed;
        dc2 $composer2 = (dc2) $composer;
        $composer2.a0(152703026);
        if (($changed & 6) == 0) {
            $dirty |= (($changed & 8) == 0 ? $composer2.g(keys) : $composer2.i(keys)) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.f(main) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer2.f(label) ? 256 : 128;
        }
        if ($composer2.Q($dirty & 1, ($dirty & 147) != 146)) {
            // Highlighting only ever applies with two or more keys, as described in Key.
            final boolean highlightMain = keys.size() > 1;
            final ColorValue ext = (ColorValue) $composer2.k(LocalTheme.localColors);
            final long divider = ((DesignColors) $composer2.k(DesignColorsKt.getLocalDesignColors())).getDivider_0d7_KjU();
            TextStyling labelStyle = ((TypeScale) $composer2.k(TypeScaleLocals.localTypeScale)).labelStyle;
            TextSizer textSizer = TextSizers.rememberSizer($composer2);
            final DensityScale density = (DensityScale) $composer2.k(UiLocals.localDensity);
            // Labels are collected in key order, so index i of labelWidths always belongs to
            // keys.get(i). The layout lambda relies on this when it indexes by position.
            ArrayList<String> labels = new ArrayList<>(CollectionSizes.sizeOrDefault(keys, 10));
            Iterator<DialogKey> keyIterator = keys.iterator();
            while (keyIterator.hasNext()) {
                labels.add(keyIterator.next().getLabel());
            }
            // The width list is rebuilt when any of the three g checks on labels, labelStyle or
            // density returns true, or when the stored value is EmptyMarker.VALUE. Otherwise the
            // list stored through i0 on an earlier pass is reused.
            boolean invalid$iv = $composer2.g(labels)
                    | $composer2.g(labelStyle)
                    | $composer2.g(density);
            Object it$iv = $composer2.N();
            // Label widths in px, measured once per labels / style / density.
            if (invalid$iv || it$iv == EmptyMarker.VALUE) {
                ArrayList<Integer> measuredWidths = new ArrayList<>(CollectionSizes.sizeOrDefault(labels, 10));
                it$iv = measuredWidths;
                int size = labels.size();
                int index = 0;
                while (index < size) {
                    String text = labels.get(index);
                    index++;
                    // The upper 32 bits of the packed size long are taken as the label's width in
                    // px. No padding or icon is added yet; that happens in the layout lambda.
                    measuredWidths.add(Integer.valueOf((int) (TextSizer.measure(textSizer, text, labelStyle, 1020).size >> 32)));
                }
                $composer2.i0(it$iv);
            }
            final List<Integer> labelWidths = (List<Integer>) it$iv;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            ShapeSpec rectangle = ObjectEquality.RECTANGLE;
            // The bar is a full-width column on ext.barColor. Inside it a 1 dp divider in the
            // DesignColors divider colour comes first, above the keys.
            TileModifierScope modifier3 = BackgroundModifiers.background(PaddingModifiers.fillWidth(modifierCompanion, 1.0f), ext.barColor, rectangle);
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(LayoutSupport.TOP, LayoutKeys.ALIGN_START, $composer2, 0);
            int keyHash = Long.hashCode($composer2.T);
            LocalValueMap localMap = $composer2.m();
            TileModifierScope materialized = LayoutSupport.materialize($composer2, modifier3);
            $composer2.c0();
            if ($composer2.S) {
                $composer2.l(NodeFactories.LAYOUT_NODE);
            } else {
                $composer2.l0();
            }
            NodeUpdates.set($composer2, LayoutKeys.SET_POLICY, columnPolicy);
            NodeUpdates.set($composer2, LayoutKeys.SET_LOCALS, localMap);
            NodeUpdates.set($composer2, LayoutKeys.SET_KEY_HASH, Integer.valueOf(keyHash));
            NodeUpdates.commitKeyHash($composer2);
            NodeUpdates.set($composer2, LayoutKeys.SET_MODIFIER, materialized);
            BoxComposable.box(BackgroundModifiers.background(PaddingModifiers.height(PaddingModifiers.fillWidth(modifierCompanion, 1.0f), 1.0f), divider, rectangle), $composer2, 0);
            TileModifierScope modifier4 = PaddingModifiers.fillWidth(modifierCompanion, 1.0f);
            // The constrained box exposes the incoming constraints to the lambda, so the layout
            // choice is made against the real maximum width. The lambda captures everything it
            // needs, including the cached labelWidths.
            WidgetHelpers.constrainedBox(modifier4, null,
                    ComposableLambdas.composable(2137787646,
                            (ContentLambda) (given0, given1, given2) -> KeyBar_1wkBAMs$lambda$2$0(density, keys, labelWidths, divider, highlightMain, main, label,
                                    (ConstrainedBoxScope) given0, (ComposeScope) given1, (Integer) given2), $composer2),
                    $composer2, 3078, 6);
            $composer2.q(true);
        } else {
            $composer2.T();
        }
        op4 endRestartGroup = $composer2.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = (given0, given1) -> KeyBar_1wkBAMs$lambda$3(keys, main, label, $changed, (ComposeScope) given0, (Integer) given1);
        }
    }

    /**
     * Lays out the keys: in one row with icons when their natural widths fit, else in one row
     * without icons when the icon-less widths fit, else stacked (last key on top). In a row, the
     * keys share the width equally when the widest key fits that way, otherwise by width.
     */
    private static final UnitValue KeyBar_1wkBAMs$lambda$2$0(DensityScale density, List<DialogKey> keys, List<Integer> labelWidths, long divider, boolean highlightMain, long main, long label, ConstrainedBoxScope scope, ComposeScope $composer, int $changed) {
        ShapeSpec rectangle = ObjectEquality.RECTANGLE;
        Function2 setModifier = LayoutKeys.SET_MODIFIER;
        Function2 setKeyHash = LayoutKeys.SET_KEY_HASH;
        Function2 setLocals = LayoutKeys.SET_LOCALS;
        Function2 setPolicy = LayoutKeys.SET_POLICY;
        // The scope must not be null. It is also checked for changes before use, because its
        // constraints drive the whole choice.
        scope.getClass();
        if (($changed & 6) == 0) {
            $changed |= ((dc2) $composer).g(scope) ? 4 : 2;
        }
        dc2 $composer2 = (dc2) $composer;
        if ($composer2.Q($changed & 1, ($changed & 19) != 18)) {
            // For example, at density 2.0: paddingPx = round(24 dp) + 4 = 52, iconPx = round(27
            // dp) = 54, and dividerPx = 2. With three keys there are two dividers, so dividersPx =
            // 4.
            int paddingPx = density.roundToPx(KEY_PADDING * 2.0f) + LABEL_SLACK_PX;
            int iconPx = density.roundToPx(KEY_ICON + KEY_ICON_GAP);
            int dividerPx = density.roundToPx(1.0f);
            int dividersPx = (keys.size() - 1) * dividerPx;
            ArrayList<Integer> naturalWidths = new ArrayList<>(CollectionSizes.sizeOrDefault(keys, 10));
            Iterator<DialogKey> iterator = keys.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                DialogKey dialogKey = iterator.next();
                int nextIndex = index + 1;
                // A negative index can only arise from int overflow after more than
                // Integer.MAX_VALUE keys. ListFactory.indexOverflow is called in that case.
                if (index < 0) {
                    ListFactory.indexOverflow();
                    throw null;
                }
                // Natural width is the label plus paddingPx, plus iconPx only for keys that have
                // an icon. For example, a 100 px label with an icon at density 2.0 gives 206.
                naturalWidths.add(Integer.valueOf(labelWidths.get(index).intValue() + paddingPx + (dialogKey.getIcon() != null ? iconPx : 0)));
                index = nextIndex;
            }
            ArrayList<Integer> compactWidths = new ArrayList<>(CollectionSizes.sizeOrDefault(keys, 10));
            Iterator<DialogKey> iterator1 = keys.iterator();
            int index1 = 0;
            while (iterator1.hasNext()) {
                iterator1.next();
                int nextIndex = index1 + 1;
                if (index1 < 0) {
                    ListFactory.indexOverflow();
                    throw null;
                }
                // Compact width leaves out the icon allowance for every key. For example, the same
                // 100 px label gives 152.
                compactWidths.add(Integer.valueOf(labelWidths.get(index1).intValue() + paddingPx));
                index1 = nextIndex;
            }
            int naturalTotal = 0;
            for (int i = 0; i < naturalWidths.size(); i++) {
                naturalTotal += naturalWidths.get(i).intValue();
            }
            long constraints = ((ConstrainedScope) scope).constraints;
            List<Integer> rowWidths = compactWidths;
            // Example, with a max width of 600 and labels of 100 (icon), 120 and 150 (icon) at
            // density 2.0: natural widths 206+172+256+4 = 638 > 600, so compact widths are tried.
            // 152+172+202+4 = 530 ≤ 600, so the keys go in a row without icons.
            if (naturalTotal + dividersPx <= ConstraintsMath.maxWidth(constraints)) {
                rowWidths = naturalWidths;
            } else {
                int compactTotal = 0;
                for (int i = 0; i < compactWidths.size(); i++) {
                    compactTotal = compactWidths.get(i).intValue() + compactTotal;
                }
                if (compactTotal + dividersPx > ConstraintsMath.maxWidth(constraints)) {
                    // null means neither width set fits, which selects the stacked column below.
                    // When natural fits, compact is never summed.
                    rowWidths = null;
                }
            }
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Function0 layoutNode = NodeFactories.LAYOUT_NODE;
            // In the stacked column every key fills the width with at least STACKED_KEY_HEIGHT and
            // is given showIcon true, even though the row estimates did not fit. A 1 dp horizontal
            // divider goes before every key except the first one emitted.
            if (rowWidths == null) {
                $composer2.Z(1058232454);
                ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(LayoutSupport.TOP, LayoutKeys.ALIGN_START, $composer2, 0);
                int keyHash = Long.hashCode($composer2.T);
                LocalValueMap localMap = $composer2.m();
                TileModifierScope materialized = LayoutSupport.materialize($composer2, modifierCompanion);
                $composer2.c0();
                if ($composer2.S) {
                    $composer2.l(layoutNode);
                } else {
                    $composer2.l0();
                }
                NodeUpdates.set($composer2, setPolicy, columnPolicy);
                NodeUpdates.set($composer2, setLocals, localMap);
                KeyHashes.setKeyHash(keyHash, $composer2, setKeyHash, $composer2);
                NodeUpdates.set($composer2, setModifier, materialized);
                $composer2.Z(-1872924235);
                // Keys are emitted in reverse, by walking the wrapped list iterator with
                // hasPrevious and previous. The last key in the list therefore ends up at the top.
                Iterator reversed = new ReversedList(keys).iterator();
                int stackIndex = 0;
                while (true) {
                    ListIterator listIterator = (ListIterator) ((ReversedIterator) reversed).listIterator;
                    if (!listIterator.hasPrevious()) {
                        break;
                    }
                    Object item = listIterator.previous();
                    int nextIndex = stackIndex + 1;
                    if (stackIndex < 0) {
                        ListFactory.indexOverflow();
                        throw null;
                    }
                    DialogKey dialogKey = (DialogKey) item;
                    if (stackIndex > 0) {
                        $composer2.Z(1200310757);
                        BoxComposable.box(BackgroundModifiers.background(PaddingModifiers.height(PaddingModifiers.fillWidth(modifierCompanion, 1.0f), 1.0f), divider, rectangle), $composer2, 0);
                    } else {
                        $composer2.Z(-1445013574);
                    }
                    $composer2.q(false);
                    Key_jA1GFJw(dialogKey, highlightMain, true, main, label, PaddingModifiers.minHeight(PaddingModifiers.fillWidth(modifierCompanion, 1.0f), STACKED_KEY_HEIGHT, 0.0f, 2), $composer2, 196992);
                    stackIndex = nextIndex;
                }
                $composer2.q(false);
                $composer2.q(true);
                $composer2.q(false);
            } else {
                $composer2.Z(1057447782);
                // Reference comparison: icons are shown only when the natural list itself was
                // chosen, not merely a list with the same contents.
                boolean showIcons = rowWidths == naturalWidths;
                Iterator<Integer> widthIterator = rowWidths.iterator();
                // rowWidths has one entry per key, and the body only calls KeyBar with a non-empty
                // list, so this branch needs that caller rule.
                if (!widthIterator.hasNext()) {
                    Errors.noSuchElement();
                    return null;
                }
                // A plain linear maximum over the chosen widths. Ties keep the earlier entry.
                Integer widest = widthIterator.next();
                while (widthIterator.hasNext()) {
                    Integer candidate = widthIterator.next();
                    if (widest.compareTo(candidate) < 0) {
                        widest = candidate;
                    }
                }
                int widestWidth = widest.intValue();
                // Continuing the example: the widest compact key is 202, and 3 × 202 + 4 = 610 >
                // 600, so the weights follow the widths. With a max width of 700 the keys would
                // share the row equally.
                boolean equalWeights = keys.size() * widestWidth + dividersPx <= ConstraintsMath.maxWidth(constraints);
                // The row takes the minimum intrinsic height, so that the FILL_HEIGHT dividers and
                // keys below stretch to the tallest key instead of to the whole constraint.
                TileModifierScope rowModifier = ObjectEquality.minIntrinsicHeight(PaddingModifiers.fillWidth(modifierCompanion, 1.0f));
                RowPolicy rowPolicy = RowLayout.measurePolicy(LayoutSupport.START, LayoutKeys.ALIGN_TOP, $composer2, 0);
                int keyHash = Long.hashCode($composer2.T);
                LocalValueMap localMap = $composer2.m();
                TileModifierScope materialized = LayoutSupport.materialize($composer2, rowModifier);
                $composer2.c0();
                if ($composer2.S) {
                    $composer2.l(layoutNode);
                } else {
                    $composer2.l0();
                }
                NodeUpdates.set($composer2, setPolicy, rowPolicy);
                NodeUpdates.set($composer2, setLocals, localMap);
                KeyHashes.setKeyHash(keyHash, $composer2, setKeyHash, $composer2);
                // Sets the row's materialized modifier and returns an iterator over keys in list
                // order, so in a row the first key is leftmost.
                Iterator keyIterator = LayoutHelpers.setModifierAndIterate($composer2, materialized, setModifier, -612836220, keys);
                int keyIndex = 0;
                while (keyIterator.hasNext()) {
                    Object item = keyIterator.next();
                    int nextIndex = keyIndex + 1;
                    if (keyIndex < 0) {
                        ListFactory.indexOverflow();
                        throw null;
                    }
                    DialogKey dialogKey = (DialogKey) item;
                    if (keyIndex > 0) {
                        $composer2.Z(-1371910646);
                        // A 1 dp wide divider that fills the row height goes between neighbouring
                        // keys, before every key except the first.
                        BoxComposable.box(BackgroundModifiers.background(PaddingModifiers.width(modifierCompanion, 1.0f).then(PaddingModifiers.FILL_HEIGHT), divider, rectangle), $composer2, 0);
                    } else {
                        $composer2.Z(420501557);
                    }
                    $composer2.q(false);
                    float weight;
                    if (equalWeights) {
                        weight = 1.0f;
                    } else {
                        // With unequal weights each key's share is its estimated px width. In the
                        // example 152:172:202, so wider labels get proportionally more room.
                        weight = rowWidths.get(keyIndex).intValue();
                    }
                    // A weight that is not positive, NaN included since the comparison is negated,
                    // goes to Checks.illegalArgument. Before WeightModifier the value is capped at
                    // Float.MAX_VALUE, and fill is set to true.
                    if (!(weight > 0.0)) {
                        Checks.illegalArgument("invalid weight; must be greater than zero");
                    }
                    // Each key gets at least KEY_HEIGHT and then fills the row height, so every
                    // key in the row ends up the same height.
                    Key_jA1GFJw(dialogKey, highlightMain, showIcons, main, label,
                            PaddingModifiers.minHeight(new WeightModifier(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true), KEY_HEIGHT, 0.0f, 2)
                                    .then(PaddingModifiers.FILL_HEIGHT), $composer2, 0);
                    keyIndex = nextIndex;
                }
                $composer2.q(false);
                $composer2.q(true);
                $composer2.q(false);
            }
        } else {
            $composer2.T();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue KeyBar_1wkBAMs$lambda$3(List<DialogKey> keys, long main, long label, int $changed, ComposeScope $composer, int $force) {
        // Called again with the captured keys and colours, and the original $changed with bit 0
        // set. $force is ignored.
        KeyBar_1wkBAMs(keys, main, label, $composer, ChangedBitsHelper.update($changed | 1));
        return UnitValue.INSTANCE;
    }

    private static final UnitValue Key_jA1GFJw$lambda$1(DialogKey dialogKey, boolean highlightMain, boolean showIcon, long main, long label, TileModifierScope modifier, int $changed, ComposeScope $composer, int $force) {
        Key_jA1GFJw(dialogKey, highlightMain, showIcon, main, label, modifier, $composer, ChangedBitsHelper.update($changed | 1));
        return UnitValue.INSTANCE;
    }

    public static UnitValue dialogSurface(long j, ContentLambda contentLambda, ColorValue qj, List list, long j2, ImageVector sq, String str, ComposeScope jo, int i) {
        // Forwards to DialogFrame$lambda$0, moving the ColorValue argument and the first long into
        // that method's order.
        return DialogFrame$lambda$0(qj, j, contentLambda, list, j2, sq, str, jo, i);
    }

    public static UnitValue dialogBody(long j, ContentLambda contentLambda, ColorValue qj, List list, long j2, ImageVector sq, String str, ComposeScope jo, int i) {
        // Forwards to DialogFrame$lambda$0$0 with the arguments in the same order.
        return DialogFrame$lambda$0$0(j, contentLambda, qj, list, j2, sq, str, jo, i);
    }

    public static UnitValue dialogContentStyle(ContentLambda contentLambda, ComposeScope jo, int i) {
        // Always uses ColumnScopeObject.INSTANCE as the column scope, so callers only supply the
        // content and composer arguments.
        return DialogFrame$lambda$0$0$0$1(ColumnScopeObject.INSTANCE, contentLambda, jo, i);
    }

    public static UnitValue dialogContentHost(dl0 dl, ContentLambda contentLambda, ComposeScope jo, int i) {
        return DialogFrame$lambda$0$0$0$1$0(dl, contentLambda, jo, i);
    }

    public static UnitValue dialogRestart(String str, ImageVector sq, DialogTone dialogTone, UnitCallback hj, List list, ContentLambda contentLambda, int i, ComposeScope jo, int i2) {
        // Forwards all nine arguments unchanged to the DialogFrame restart lambda.
        return DialogFrame$lambda$1(str, sq, dialogTone, hj, list, contentLambda, i, jo, i2);
    }
}
