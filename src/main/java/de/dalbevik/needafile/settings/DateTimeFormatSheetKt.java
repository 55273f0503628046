package de.dalbevik.needafile.settings;

import android.content.Context;

import de.dalbevik.design.components.GroupedListKt;
import de.dalbevik.design.components.RowPosition;
import de.dalbevik.design.components.ScrollbarsKt;
import de.dalbevik.design.components.SettingsGroupScope;
import de.dalbevik.design.components.SheetsKt;
import de.dalbevik.needafile.R;
import de.dalbevik.needafile.core.FormatsKt;

import java.text.SimpleDateFormat;
import java.util.Locale;

import unnamed.Action;
import unnamed.Arrangements;
import unnamed.BodyBuilder;
import unnamed.ChangedFlags;
import unnamed.ColumnLayout;
import unnamed.ColumnMeasurePolicy;
import unnamed.ColumnScope;
import unnamed.ComposableLambda2;
import unnamed.ComposeNodes;
import unnamed.Composer;
import unnamed.ComposerConstants;
import unnamed.ComposerImpl;
import unnamed.CompositionLocalMap;
import unnamed.ComposableBlock;
import unnamed.DateFormatContent;
import unnamed.DateFormatSelectAction;
import unnamed.EmptyMarker;
import unnamed.Function3;
import unnamed.GroupContent;
import unnamed.LocalContext;
import unnamed.MetadataParser;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.ModifierMaterializer;
import unnamed.MutableState;
import unnamed.NodeConstructors;
import unnamed.Objects2;
import unnamed.PatternRowLabel;
import unnamed.RecomposeBlock;
import unnamed.ScopeUpdate;
import unnamed.StateFactory;
import unnamed.StringResources;
import unnamed.Unit;
import unnamed.Updater;
import unnamed.UseFormatChange;

public final class DateTimeFormatSheetKt {
    /**
     * Composable sheet that lets the user pick a date pattern and the 12/24-hour clock. Each pick
     * is written to Config at once and then reported through onChanged. Bits 1-3 of $changed
     * describe onChanged and bits 4-6 describe onDismiss. In each group, 4 means changed and 2
     * means unchanged.
     */
    public static final void DateTimeFormatSheet(final Action onChanged, final Action onDismiss, Composer $composer, final int $changed) {
        int $dirty;
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.startRestartGroup(1491484213);
        // Compare onChanged only when the caller left its bits at 0, meaning unknown.
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changedInstance(onChanged) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changedInstance(onDismiss) ? 32 : 16;
        }
        // Skip the body only when neither argument is marked changed and the composer allows
        // skipping.
        if ($composer2.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            Context context = (Context) $composer2.consume(LocalContext.current);
            Config config = ConfigKt.getConfig(context);
            // Seeded from Config once and kept across recompositions. Later changes to Config made
            // elsewhere are not picked up while the sheet stays composed.
            Object it$iv = $composer2.rememberedValue();
            EmptyMarker empty$iv = ComposerConstants.EMPTY;
            if (it$iv == empty$iv) {
                Object it$iv2 = StateFactory.mutableStateOf(config.getDateFormat());
                $composer2.updateRememberedValue(it$iv2);
                it$iv = it$iv2;
            }
            MutableState dateFormat$delegate = (MutableState) it$iv;
            Object it$iv3 = $composer2.rememberedValue();
            if (it$iv3 == empty$iv) {
                Object it$iv4 = StateFactory.mutableStateOf(config.getUse24HourFormat());
                $composer2.updateRememberedValue(it$iv4);
                it$iv3 = it$iv4;
            }
            MutableState use24Hour$delegate = (MutableState) it$iv3;
            // The sample time is taken once, so the preview labels stay the same on every
            // recomposition. Without this they would tick forward while the sheet is open.
            Object it$iv5 = $composer2.rememberedValue();
            if (it$iv5 == empty$iv) {
                Object it$iv6 = Long.valueOf(System.currentTimeMillis());
                $composer2.updateRememberedValue(it$iv6);
                it$iv5 = it$iv6;
            }
            long now = ((Number) it$iv5).longValue();
            // Moves onDismiss's change bits (4-6) into slot 0, because onDismiss is OptionsSheet's
            // first parameter. For example, 32 >> 3 = 4 means changed.
            int i = ($dirty >> 3) & 14;
            String n = StringResources.stringResource($composer2, R.string.change_date_and_time_format);
            SheetsKt.OptionsSheet(onDismiss, n, true, ComposableLambda2.rememberComposableLambda(-947848044, new DateFormatContent(config, onChanged, now, dateFormat$delegate, use24Hour$delegate), $composer2), $composer2, 0xd80 | i, 0);
        } else {
            $composer2.skipToGroupEnd();
        }
        // A null scope means nothing read here can trigger a restart, so no restart block is
        // needed.
        ScopeUpdate endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Recomposing this scope calls DateTimeFormatSheet again with the same arguments and
            // $changed.
            endRestartGroup.block = new RecomposeBlock(onChanged, onDismiss, $changed, (byte) 2);
        }
    }

    /**
     * Formats the instant with the device's default locale. Month names and the am/pm marker
     * therefore follow the system language. A new formatter is built on every call.
     */
    private static final String formatDate(long j, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(Long.valueOf(j));
    }

    private static final String dateFormatValue(MutableState mutableState) {
        return (String) mutableState.getValue();
    }

    private static final void setDateFormatValue(MutableState mutableState, String value) {
        mutableState.setValue(value);
    }

    private static final boolean use24HourValue(MutableState mutableState) {
        return ((Boolean) mutableState.getValue()).booleanValue();
    }

    private static final void setUse24HourValue(MutableState mutableState, boolean value) {
        mutableState.setValue(Boolean.valueOf(value));
    }

    /**
     * Body of the sheet: a scrollable column holding one group for the date pattern and one for
     * the time format.
     */
    private static final Unit DateTimeFormatSheet$lambda$7(Config $config, Action $onChanged, long $now, MutableState $dateFormat$delegate, MutableState $use24Hour$delegate, ColumnScope $this$OptionsSheet, Composer $composer, int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        if ($composer2.shouldExecute($changed & 1, ($changed & 17) != 16)) {
            Modifier verticalScrollWithBar = ScrollbarsKt.verticalScrollWithBar(ModifierCompanion.INSTANCE, null, $composer2, 6, 1);
            ColumnMeasurePolicy measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, ComposeNodes.horizontalAlignment, $composer2, 0);
            int compositeKeyHash = Long.hashCode($composer2.compoundKeyHash);
            CompositionLocalMap currentCompositionLocalMap = $composer2.currentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize($composer2, verticalScrollWithBar);
            $composer2.startReusableNode();
            if ($composer2.inserting) {
                $composer2.createNode(NodeConstructors.layoutNode);
            } else {
                $composer2.useNode();
            }
            Updater.set($composer2, ComposeNodes.setMeasurePolicy, measurePolicy);
            Updater.set($composer2, ComposeNodes.setCompositionLocals, currentCompositionLocalMap);
            Integer valueOf = Integer.valueOf(compositeKeyHash);
            Updater.set($composer2, ComposeNodes.setCompositeKeyHash, valueOf);
            Updater.applyCompositeKeyHash($composer2);
            Updater.set($composer2, ComposeNodes.setModifier, materialized);
            String n = StringResources.stringResource($composer2, R.string.settings_date_format);
            // The cached group builder captures config and onChanged, so it is rebuilt whenever
            // either instance changes.
            boolean invalid$iv = $composer2.changedInstance($config) | $composer2.changed($onChanged);
            Object it$iv = $composer2.rememberedValue();
            EmptyMarker empty$iv = ComposerConstants.EMPTY;
            if (invalid$iv || it$iv == empty$iv) {
                GroupContent groupContent = new GroupContent($config, $onChanged, $now, $dateFormat$delegate);
                $composer2.updateRememberedValue(groupContent);
                it$iv = groupContent;
            }
            GroupedListKt.SettingsGroup(n, (BodyBuilder) it$iv, $composer2, 0);
            String n2 = StringResources.stringResource($composer2, R.string.settings_time_format);
            boolean invalid$iv2 = $composer2.changedInstance($config) | $composer2.changed($onChanged);
            Object it$iv2 = $composer2.rememberedValue();
            if (invalid$iv2 || it$iv2 == empty$iv) {
                GroupContent groupContent = new GroupContent($config, $onChanged, $use24Hour$delegate, $now);
                $composer2.updateRememberedValue(groupContent);
                it$iv2 = groupContent;
            }
            GroupedListKt.SettingsGroup(n2, (BodyBuilder) it$iv2, $composer2, 0);
            $composer2.end(true);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit DateTimeFormatSheet$lambda$7$0$0$0(Config $config, Action $onChanged, long $now, MutableState $dateFormat$delegate, SettingsGroupScope SettingsGroup) {
        // Adds one row per entry of DATE_PATTERNS, in list order. An empty list leaves the group
        // with no rows.
        for (String pattern : FormatsKt.getDATE_PATTERNS()) {
            SettingsGroup.row(new ComposableBlock(40390885, true, new DateFormatContent(pattern, $config, $onChanged, $now, $dateFormat$delegate)));
        }
        return Unit.INSTANCE;
    }

    /**
     * A single date row, labelled with the remembered "now" rendered in that pattern.
     */
    private static final Unit DateTimeFormatSheet$lambda$7$0$0$0$0$0(String $pattern, Config $config, Action $onChanged, long $now, MutableState $dateFormat$delegate, RowPosition it, Composer $composer, int $changed) {
        // RowPosition is compared by ordinal, so its change bits go through changedInt.
        if (($changed & 6) == 0) {
            $changed |= ((ComposerImpl) $composer).changedInt(it.ordinal()) ? 4 : 2;
        }
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        if ($composer2.shouldExecute($changed & 1, ($changed & 19) != 18)) {
            String label = formatDate($now, $pattern);
            // The select action captures pattern, config and onChanged, so a change in any of them
            // replaces the cached action.
            boolean invalid$iv = $composer2.changed($pattern) | $composer2.changedInstance($config) | $composer2.changed($onChanged);
            Object it$iv = $composer2.rememberedValue();
            if (invalid$iv || it$iv == ComposerConstants.EMPTY) {
                DateFormatSelectAction selectAction = new DateFormatSelectAction($pattern, $config, $onChanged, $dateFormat$delegate, (byte) 2);
                $composer2.updateRememberedValue(selectAction);
                it$iv = selectAction;
            }
            GroupedListKt.ListRow(it, label, null, null, (Action) it$iv, ComposableLambda2.rememberComposableLambda(-1035486256, new PatternRowLabel($pattern, $dateFormat$delegate, (byte) 8), $composer2), $composer2, 196608 | ($changed & 14), 12);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The steps run in this order: update the local state so the radio moves immediately, then
     * persist to Config, then notify the caller last. That way onChanged sees the new value
     * already stored.
     */
    private static final Unit DateTimeFormatSheet$lambda$7$0$0$0$0$0$0$0(String $pattern, Config $config, Action $onChanged, MutableState $dateFormat$delegate) {
        setDateFormatValue($dateFormat$delegate, $pattern);
        $config.setDateFormat($pattern);
        $onChanged.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit DateTimeFormatSheet$lambda$7$0$0$0$0$0$1(String $pattern, MutableState $dateFormat$delegate, Composer $composer, int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        if ($composer2.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            // A row shows as selected only when its pattern string is exactly equal to the current
            // state.
            MetadataParser.radioButton(Objects2.areEqual(dateFormatValue($dateFormat$delegate), $pattern), null, false, null, $composer2, 48);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit DateTimeFormatSheet$lambda$7$0$1$0(Config $config, Action $onChanged, MutableState $use24Hour$delegate, long $now, SettingsGroupScope SettingsGroup) {
        Function3 rowContent = (given0, given1, given2) -> showUse24HourRow($config, $onChanged, $use24Hour$delegate, $now, (RowPosition) given0, (Composer) given1, (Integer) given2);
        SettingsGroup.row(new ComposableBlock(1397374502, true, rowContent));
        return Unit.INSTANCE;
    }

    private static final Unit DateTimeFormatSheet$lambda$7$0$1$0$0(Config $config, Action $onChanged, MutableState $use24Hour$delegate, long $now, RowPosition it, Composer $composer, int $changed) {
        if (($changed & 6) == 0) {
            $changed |= ((ComposerImpl) $composer).changedInt(it.ordinal()) ? 4 : 2;
        }
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        if ($composer2.shouldExecute($changed & 1, ($changed & 19) != 18)) {
            String n = StringResources.stringResource($composer2, R.string.use_24_hour_time_format);
            boolean use24HourValue = use24HourValue($use24Hour$delegate);
            boolean invalid$iv = $composer2.changedInstance($config) | $composer2.changed($onChanged);
            Object it$iv = $composer2.rememberedValue();
            if (invalid$iv || it$iv == ComposerConstants.EMPTY) {
                it$iv = new UseFormatChange($config, $onChanged, $use24Hour$delegate, (byte) 0);
                $composer2.updateRememberedValue(it$iv);
            }
            // The preview follows the current switch state. At 14:05 it shows "14:05" with
            // "HH:mm", and "02:05" plus the locale's pm marker with "hh:mm a".
            GroupedListKt.SwitchRow(it, n, use24HourValue, (BodyBuilder) it$iv, formatDate($now, use24HourValue($use24Hour$delegate) ? "HH:mm" : "hh:mm a"), $composer2, $changed & 14);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Mirrors the date handler: set local state, persist to Config, then notify.
     */
    private static final Unit DateTimeFormatSheet$lambda$7$0$1$0$0$0$0(Config $config, Action $onChanged, MutableState $use24Hour$delegate, boolean value) {
        setUse24HourValue($use24Hour$delegate, value);
        $config.setUse24HourFormat(value);
        $onChanged.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit DateTimeFormatSheet$lambda$8(Action $onChanged, Action $onDismiss, int $changed, Composer $composer, int i) {
        // Restart path. It sets bit 1 of $changed before passing the flags on, for the
        // re-invocation of DateTimeFormatSheet.
        DateTimeFormatSheet($onChanged, $onDismiss, $composer, ChangedFlags.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    // Entry points through which the lambda classes reach the bodies above.
    public static Unit showDateTimeFormatSheet(Action onChanged, Action onDismiss, int $changed, Composer $composer, int i) {
        return DateTimeFormatSheet$lambda$8(onChanged, onDismiss, $changed, $composer, i);
    }

    public static Unit showPatternLabel(String str, MutableState $dateFormat$delegate, Composer $composer, int $changed) {
        return DateTimeFormatSheet$lambda$7$0$0$0$0$0$1(str, $dateFormat$delegate, $composer, $changed);
    }

    public static Unit showUse24HourRow(Config $config, Action $onChanged, MutableState $use24Hour$delegate, long $now, RowPosition position, Composer $composer, int $changed) {
        return DateTimeFormatSheet$lambda$7$0$1$0$0($config, $onChanged, $use24Hour$delegate, $now, position, $composer, $changed);
    }

    public static Unit onDateFormatChanged(String $pattern, Config $config, Action $onChanged, MutableState $dateFormat$delegate) {
        return DateTimeFormatSheet$lambda$7$0$0$0$0$0$0$0($pattern, $config, $onChanged, $dateFormat$delegate);
    }

    public static Unit onUse24HourFormatChanged(Config $config, Action $onChanged, MutableState $use24Hour$delegate, boolean z) {
        return DateTimeFormatSheet$lambda$7$0$1$0$0$0$0($config, $onChanged, $use24Hour$delegate, z);
    }

    public static Unit buildSheetContent(Config config, Action action, long j, MutableState mutableState, MutableState mutableState2, ColumnScope columnScope, Composer composer, int i) {
        return DateTimeFormatSheet$lambda$7(config, action, j, mutableState, mutableState2, columnScope, composer, i);
    }

    public static Unit addDatePatternRows(Config config, Action action, long j, MutableState mutableState, SettingsGroupScope settingsGroupScope) {
        return DateTimeFormatSheet$lambda$7$0$0$0(config, action, j, mutableState, settingsGroupScope);
    }

    public static Unit showDatePatternRow(String pattern, Config config, Action action, long j, MutableState mutableState, RowPosition position, Composer composer, int i) {
        return DateTimeFormatSheet$lambda$7$0$0$0$0$0(pattern, config, action, j, mutableState, position, composer, i);
    }

    public static Unit addTimeFormatRows(Config config, Action action, long j, MutableState mutableState, SettingsGroupScope settingsGroupScope) {
        return DateTimeFormatSheet$lambda$7$0$1$0(config, action, mutableState, j, settingsGroupScope);
    }
}
