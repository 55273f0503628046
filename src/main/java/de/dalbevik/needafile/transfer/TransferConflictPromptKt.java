/*
 * Shows a Compose dialog that lists conflicting names and lets the user overwrite or skip them.
 * The composable builds two remembered handlers. Each first runs unitCallback and then passes true
 * (overwrite) or false (skip) to function1. It hands these handlers, together with titles, icons
 * and a message body, to DialogsKt.ContentDialog, and also passes unitCallback to the dialog
 * directly. The public static helpers at the end expose the private handler, content and restart
 * bodies by forwarding to them.
 */
package de.dalbevik.needafile.transfer;

import de.dalbevik.design.components.DialogsKt;
import de.dalbevik.needafile.R;

import java.util.List;

import unnamed.CallbackPairLambda;
import unnamed.ChangedBitsHelper;
import unnamed.ColorDefaults;
import unnamed.Composer;
import androidx.compose.foundation.layout.ColumnScope;
import unnamed.ComposableLambdas;
import unnamed.ComposeScope;
import unnamed.CollectionUtils;
import unnamed.EmptyMarker;
import unnamed.EntriesAndIcons;
import unnamed.FillBrush;
import unnamed.Function1;
import unnamed.IconBuilder;
import unnamed.IconSet;
import unnamed.PathSegments;
import unnamed.PathStarts;
import unnamed.PromptRestartLambda;
import unnamed.RecomposeScope;
import unnamed.StringContentLambda;
import androidx.compose.ui.graphics.vector.ImageVector;
import unnamed.StringResources;
import unnamed.TextComposable;
import unnamed.UnitCallback;
import unnamed.UnitValue;
import unnamed.VectorDefaults;
import unnamed.VectorPathBuilder;

public final class TransferConflictPromptKt {

    private static final int MAX_SHOWN_NAMES = 8;

    /**
     * list holds the conflicting names, and function1 receives the decision. unitCallback runs
     * before every decision. i carries the caller's changed flags for the three parameters.
     */
    public static final void TransferConflictPrompt(final List<String> list, final Function1 function1, final UnitCallback unitCallback, ComposeScope composeScope, final int i) {
        int i2;
        Composer dc = (Composer) composeScope;
        dc.startRestartGroup(-1960149512);
        // When the caller left a parameter's change state open in i, the composer is asked and the
        // answer is merged into i2. A flag in i decides whether the list is compared by equality
        // or by instance.
        if ((i & 6) == 0) {
            i2 = i | (((i & 8) == 0 ? dc.changed(list) : dc.changedInstance(list)) ? 4 : 2);
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= dc.changedInstance(function1) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= dc.changedInstance(unitCallback) ? 256 : 128;
        }
        // When the composer reports that nothing relevant changed, the body is skipped and the
        // earlier output is kept.
        if (dc.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            // Only the first eight names are listed. When there are more, a final line with an
            // ellipsis is added, so twelve conflicts show eight names and then a line with "…".
            List listTaken = CollectionUtils.take(list, 8);
            String strM = StringResources.stringResource(dc, R.string.transfer_conflict_title);
            String strM2 = StringResources.stringResource(dc, R.string.transfer_overwrite);
            // The overwrite handler is rebuilt only when either callback changed or nothing is
            // remembered yet, so recomposing with the same callbacks keeps the same instance.
            boolean z = (i2 & 896) == 256 || (i2 & 112) == 32;
            Object objN = dc.rememberedValue();
            if (z || objN == EmptyMarker.empty) {
                objN = new CallbackPairLambda(unitCallback, function1, (byte) 2);
                dc.updateRememberedValue(objN);
            }
            UnitCallback unitCallback2 = (UnitCallback) objN;
            String strM3 = StringResources.stringResource(dc, R.string.transfer_skip);
            // The skip handler follows the same rule in the next remembered slot. Keep the order
            // of these two remembered reads fixed, because the composer matches remembered values
            // by position.
            boolean z2 = (i2 & 896) == 256 || (i2 & 112) == 32;
            Object objN2 = dc.rememberedValue();
            if (z2 || objN2 == EmptyMarker.empty) {
                objN2 = new CallbackPairLambda(unitCallback, function1, (byte) 3);
                dc.updateRememberedValue(objN2);
            }
            UnitCallback unitCallback3 = (UnitCallback) objN2;
            ImageVector stringListS = StringResources.dialogIcon();
            ImageVector stringListN = IconSet.confirmIcon();
            ImageVector stringListE = EntriesAndIcons.skipNextIcon;
            // Builds the skip icon once and caches it.
            if (stringListE == null) {
                // Coordinates below are in the 24 by 24 viewport declared here, filled with a
                // solid black brush.
                IconBuilder iconBuilder = new IconBuilder("Outlined.SkipNext", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int i3 = VectorDefaults.defaultFillType;
                FillBrush fillBrush = new FillBrush(ColorDefaults.black);
                VectorPathBuilder pathBuilder = PathStarts.moveToLineRelative(6.0f, 18.0f, 8.5f, -6.0f);
                pathBuilder.lineTo(6.0f, 6.0f);
                pathBuilder.verticalLineToRelative(12.0f);
                pathBuilder.close();
                pathBuilder.moveTo(8.0f, 9.86f);
                pathBuilder.lineTo(11.03f, 12.0f);
                PathSegments.lineToVerticalLineTo(pathBuilder, 8.0f, 14.14f, 8.0f, 9.86f);
                PathSegments.moveToHorizontalVertical(pathBuilder, 16.0f, 6.0f, 2.0f, 12.0f);
                pathBuilder.horizontalLineToRelative(-2.0f);
                pathBuilder.close();
                IconBuilder.addPath(iconBuilder, pathBuilder.nodes, fillBrush);
                stringListE = iconBuilder.build();
                EntriesAndIcons.skipNextIcon = stringListE;
            }
            // The dialog receives the title and overwrite label, the overwrite handler,
            // unitCallback, two flags, a null, the skip label and handler, three icons, and the
            // remembered body lambda. The body text has one name per line.
            DialogsKt.ContentDialog(strM, strM2, unitCallback2, unitCallback, false, true, null, strM3, unitCallback3, stringListS, stringListN, stringListE, ComposableLambdas.rememberLambda(-1617904635, new StringContentLambda(CollectionUtils.joinToString(listTaken, "\n", null, null, null, 62).concat(list.size() > 8 ? "\n…" : ""), (byte) 6), dc), dc, (i2 << 3) & 7168 | 196608, 384, 80);
        } else {
            dc.skipToGroupEnd();
        }
        // When the composer returns a scope, the stored block runs TransferConflictPrompt again
        // with the same list, callbacks and flags.
        RecomposeScope recomposeScope = dc.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.restartBlock = new PromptRestartLambda(list, function1, unitCallback, i);
        }
    }

    /**
     * Overwrite: unitCallback runs before true is delivered, so its effect is in place when
     * function1 sees the decision.
     */
    private static final UnitValue TransferConflictPrompt$lambda$0$0(UnitCallback unitCallback, Function1 function1) {
        unitCallback.invoke();
        function1.invoke(Boolean.TRUE);
        return UnitValue.INSTANCE;
    }

    /**
     * Skip: same order as overwrite, but it delivers false.
     */
    private static final UnitValue TransferConflictPrompt$lambda$1$0(UnitCallback unitCallback, Function1 function1) {
        unitCallback.invoke();
        function1.invoke(Boolean.FALSE);
        return UnitValue.INSTANCE;
    }

    /**
     * s is the already joined list of names and is the single format argument of the conflict
     * message. columnScope is not read.
     */
    private static final UnitValue TransferConflictPrompt$lambda$2(String s, ColumnScope columnScope, ComposeScope composeScope, int i) {
        boolean z = (i & 17) != 16;
        Composer dc = (Composer) composeScope;
        if (dc.shouldExecute(i & 1, z)) {
            TextComposable.text(StringResources.formattedString(R.string.transfer_conflict_message, new Object[]{s}, dc), null, 0L, null, 0L, null, null, 0L,
                    null, 0L, 0, false, 0, 0, null, null, dc, 0, 0, 262142);
        } else {
            dc.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue TransferConflictPrompt$lambda$3(List list, Function1 function1, UnitCallback unitCallback, int i, ComposeScope composeScope, int i2) {
        // Re-enters the composable with the original flags plus the 1 bit, adjusted by
        // ChangedBitsHelper.
        TransferConflictPrompt(list, function1, unitCallback, composeScope, ChangedBitsHelper.updateChangedFlags(i | 1));
        return UnitValue.INSTANCE;
    }

    /**
     * Forwards unchanged to the private overwrite body. onSkip and conflictContent below do the
     * same for their counterparts.
     */
    public static UnitValue onOverwrite(UnitCallback unitCallback, Function1 function1) {
        return TransferConflictPrompt$lambda$0$0(unitCallback, function1);
    }

    /**
     * Takes the flags i before function1, unlike the private body, and reorders the arguments when
     * forwarding.
     */
    public static UnitValue restart(List list, int i, Function1 function1, UnitCallback unitCallback, ComposeScope composeScope, int i2) {
        return TransferConflictPrompt$lambda$3(list, function1, unitCallback, i, composeScope, i2);
    }

    public static UnitValue conflictContent(String s, ColumnScope columnScope, ComposeScope composeScope, int i) {
        return TransferConflictPrompt$lambda$2(s, columnScope, composeScope, i);
    }

    public static UnitValue onSkip(UnitCallback unitCallback, Function1 function1) {
        return TransferConflictPrompt$lambda$1$0(unitCallback, function1);
    }
}
