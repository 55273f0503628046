/*
 * Holds six UI content lambdas for vault prompts. Each one is built once in a static field and
 * returned by an instance getter on INSTANCE. Every private body follows one pattern: it reads the
 * $changed bits and asks the ComposerState whether to run. If it runs, it emits a text label, an
 * icon-spacer-text row or a BusyRow; if not, it calls skipToGroupEnd. Four bodies take a row or
 * busy-row scope and two take none, so the fields use two lambda types. Every label is looked up
 * as a string resource through the composer.
 */
package de.dalbevik.needafile.vault;

import de.dalbevik.needafile.R;

import unnamed.BusyRowScope;
import unnamed.ComposableLambdaDispatcher;
import unnamed.ComposableLambdaHolder;
import unnamed.ComposeScope;
import unnamed.ComposerLambda;
import unnamed.ComposerState;
import unnamed.ContentLambda;
import unnamed.CopyIcon;
import unnamed.FingerprintIcon;
import unnamed.IconComposable;
import unnamed.ModifierCompanion;
import unnamed.PaddingModifiers;
import unnamed.RowContentScope;
import unnamed.ScopedLambdaDispatcher;
import unnamed.SpacerComposable;
import unnamed.StringList;
import unnamed.StringResources;
import unnamed.TextComposable;
import unnamed.UnitValue;

public final class ComposableSingletons$VaultPromptsKt {
    /**
     * Single shared instance; the lambda getters are instance methods, so callers reach the
     * holders through INSTANCE.
     */
    public static final ComposableSingletons$VaultPromptsKt INSTANCE = new ComposableSingletons$VaultPromptsKt();
    /**
     * Each holder is built once, when the class loads, from an integer key, false, and a
     * dispatcher with a byte tag. The key reappears in the name of the getter that returns the
     * field, with an underscore in place of the minus sign, so -2077548979 is served by
     * getLambda$_2077548979$app.
     */
    private static ContentLambda unlockingBusyRowContent = new ComposableLambdaHolder(-2077548979, false, new ScopedLambdaDispatcher((byte) 7));
    private static ContentLambda forgotPasswordContent = new ComposableLambdaHolder(1817477892, false, new ScopedLambdaDispatcher((byte) 8));
    private static ContentLambda useFingerprintContent = new ComposableLambdaHolder(1446302047, false, new ScopedLambdaDispatcher((byte) 9));
    /**
     * Unlike the scoped ContentLambda fields, this field and recoveryKeyContent are ComposerLambda
     * holders built with ComposableLambdaDispatcher, and their getters return that type.
     */
    private static ComposerLambda nameLabelContent = new ComposableLambdaHolder(-1771170145, false, new ComposableLambdaDispatcher((byte) 11));
    private static ContentLambda recoveryKeyCopyContent = new ComposableLambdaHolder(-1846414967, false, new ScopedLambdaDispatcher((byte) 10));
    private static ComposerLambda recoveryKeyContent = new ComposableLambdaHolder(-847726493, false, new ComposableLambdaDispatcher((byte) 12));

    // Static entry points for the lambda bodies below.
    public static UnitValue invokeRecoveryKey(ComposeScope $composer, int $changed) {
        return recoveryKeyBody($composer, $changed);
    }

    public static UnitValue invokeNameLabel(ComposeScope $composer, int $changed) {
        return nameLabelBody($composer, $changed);
    }

    public static UnitValue invokeUnlockingBusyRow(BusyRowScope scope, ComposeScope $composer, int $changed) {
        return unlockingBusyRowBody(scope, $composer, $changed);
    }

    public static UnitValue invokeForgotPassword(RowContentScope scope, ComposeScope $composer, int $changed) {
        return forgotPasswordBody(scope, $composer, $changed);
    }

    public static UnitValue invokeRecoveryKeyCopy(RowContentScope scope, ComposeScope $composer, int $changed) {
        return recoveryKeyCopyBody(scope, $composer, $changed);
    }

    public static UnitValue invokeUseFingerprint(RowContentScope scope, ComposeScope $composer, int $changed) {
        return useFingerprintBody(scope, $composer, $changed);
    }

    private static final UnitValue useFingerprintBody(RowContentScope scope, ComposeScope $composer, int $changed) {
        // Parameters count as changed unless bits 0 and 4 read exactly 16: $changed = 16 gives 16
        // & 0x11 = 16 and so false, while 0 and 17 both give true.
        boolean parametersChanged = ($changed & 0x11) != 16;
        // Only bit 0 is passed on, as the first argument of shouldExecute.
        int flags = $changed & 1;
        ComposerState composer = (ComposerState) $composer;
        // When shouldExecute returns false, nothing is emitted and skipToGroupEnd moves the
        // composer past this group instead.
        if (composer.shouldExecute(flags, parametersChanged)) {
            StringList rawCodePoints = FingerprintIcon.get();
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // The icon is sized 18.0F on both axes through size, followed by a 6.0F wide spacer
            // and then the label; recoveryKeyCopyBody repeats this layout with an 8.0F spacer.
            IconComposable.icon(null, rawCodePoints, 0L, PaddingModifiers.size(modifierCompanion, 18.0F), 432, composer, 8);
            SpacerComposable.spacer(composer, PaddingModifiers.width(modifierCompanion, 6.0F));
            // Only the resolved string and the composer differ between the text calls in this
            // file; every other argument is the same literal.
            TextComposable.text(StringResources.stringResource(composer, R.string.vault_use_fingerprint), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue forgotPasswordBody(RowContentScope scope, ComposeScope $composer, int $changed) {
        boolean parametersChanged = ($changed & 0x11) != 16;
        int flags = $changed & 1;
        ComposerState composer = (ComposerState) $composer;
        if (composer.shouldExecute(flags, parametersChanged)) {
            TextComposable.text(StringResources.stringResource(composer, R.string.vault_forgot_password), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue nameLabelBody(ComposeScope $composer, int $changed) {
        // With no scope parameter the test uses mask 3 instead: $changed = 2 gives 2 & 3 = 2, so
        // parametersChanged is false only when bit 1 is set and bit 0 is clear.
        boolean parametersChanged = ($changed & 3) != 2;
        int flags = $changed & 1;
        ComposerState composer = (ComposerState) $composer;
        if (composer.shouldExecute(flags, parametersChanged)) {
            TextComposable.text(StringResources.stringResource(composer, R.string.vault_name), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue recoveryKeyCopyBody(RowContentScope scope, ComposeScope $composer, int $changed) {
        boolean parametersChanged = ($changed & 0x11) != 16;
        int flags = $changed & 1;
        ComposerState composer = (ComposerState) $composer;
        if (composer.shouldExecute(flags, parametersChanged)) {
            StringList rawCodePoints = CopyIcon.get();
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            IconComposable.icon(null, rawCodePoints, 0L, PaddingModifiers.size(modifierCompanion, 18.0F), 432, composer, 8);
            SpacerComposable.spacer(composer, PaddingModifiers.width(modifierCompanion, 8.0F));
            TextComposable.text(StringResources.stringResource(composer, R.string.vault_recovery_key_copy), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue unlockingBusyRowBody(BusyRowScope scope, ComposeScope $composer, int $changed) {
        boolean parametersChanged = ($changed & 0x11) != 16;
        int flags = $changed & 1;
        ComposerState composer = (ComposerState) $composer;
        if (composer.shouldExecute(flags, parametersChanged)) {
            // The unlocking label is resolved here and passed to BusyRow, together with 0 as
            // BusyRow's own $changed value.
            VaultPromptsKt.BusyRow(StringResources.stringResource(composer, R.string.vault_unlocking), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue recoveryKeyBody(ComposeScope $composer, int $changed) {
        boolean parametersChanged = ($changed & 3) != 2;
        int flags = $changed & 1;
        ComposerState composer = (ComposerState) $composer;
        if (composer.shouldExecute(flags, parametersChanged)) {
            TextComposable.text(StringResources.stringResource(composer, R.string.vault_recovery_key), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * The six getters only return the static holders, which nothing in this class reassigns, so
     * every call yields the same object.
     */
    public final ComposerLambda getLambda$_1771170145$app() {
        return nameLabelContent;
    }

    public final ContentLambda getLambda$_1846414967$app() {
        return recoveryKeyCopyContent;
    }

    public final ContentLambda getLambda$_2077548979$app() {
        return unlockingBusyRowContent;
    }

    public final ComposerLambda getLambda$_847726493$app() {
        return recoveryKeyContent;
    }

    public final ContentLambda getLambda$1446302047$app() {
        return useFingerprintContent;
    }

    public final ContentLambda getLambda$1817477892$app() {
        return forgotPasswordContent;
    }
}
