/*
 * Builds the dialog that asks the user whether to trust an SSH host key that was rejected, either
 * because no key was stored for the host or because the stored key differs from the one presented.
 * HostKeyPrompt reads the rejection from the exception and picks titles, labels and icons by
 * whether a previous key exists. It remembers a confirm action, and hands
 * renderHostKeyDetailsContent to the dialog as its body. That body draws one card for the
 * presented key and, only for a changed key, a second card for the previous one.
 * trustHostKeyAndNotify stores the presented key and then runs the dismiss and trust callbacks.
 */
package de.dalbevik.needafile.servers;

import android.content.Context;

import de.dalbevik.design.components.CardStatus;
import de.dalbevik.design.components.Detail;
import de.dalbevik.design.components.DetailsKt;
import de.dalbevik.design.components.DialogsKt;
import de.dalbevik.design.components.StatusTone;
import de.dalbevik.design.components.TileCardScope;
import de.dalbevik.design.components.TilesKt;
import de.dalbevik.needafile.R;
import de.dalbevik.needafile.remote.HostKeyException;
import de.dalbevik.needafile.security.KnownHosts;

import unnamed.ChangedBitsHelper;
import unnamed.ColorDefaults;
import unnamed.ColorValue;
import unnamed.ColumnScope;
import unnamed.Composer;
import unnamed.ComposeScope;
import unnamed.ComposableLambdas;
import unnamed.CardStatusContent;
import unnamed.DeferredUpdateBlock;
import unnamed.DetailLineContent;
import unnamed.EmptyListSource;
import unnamed.EmptyMarker;
import unnamed.HostKeyDetailsContent;
import unnamed.LocalContext;
import unnamed.LocalTheme;
import unnamed.ModifierCompanion;
import unnamed.PaddingModifiers;
import unnamed.PromptIcons;
import unnamed.RecomposeScope;
import unnamed.SpacerComposable;
import unnamed.StringResources;
import unnamed.TextComposable;
import unnamed.TileAlignment;
import unnamed.TileModifierScope;
import unnamed.TrustClickAction;
import unnamed.UnitCallback;
import unnamed.UnitValue;

public final class HostKeyPromptKt {
    private static final int DEFAULT_SSH_PORT = 22;

    /**
     * Renders the prompt and keeps the composer's change tracking for its three parameters in the
     * changed and dirty bit masks. Each parameter owns a two-bit slot: exception uses 2/4, onTrust
     * 16/32, onDismiss 128/256. In each slot the lower value means unchanged and the higher means
     * changed. Bit 1 is passed to shouldExecute as its first argument.
     */
    public static final void HostKeyPrompt(final HostKeyException exception, final UnitCallback onTrust, final UnitCallback onDismiss, ComposeScope composeScope, final int changed) {
        int dirty;
        String title;
        int confirmLabelId;
        // Calling getClass on each argument throws at once if any of them is null, before the
        // composer starts a group.
        exception.getClass();
        onTrust.getClass();
        onDismiss.getClass();
        Composer composer = (Composer) composeScope;
        composer.startRestartGroup(-1139649064);
        // A slot is only measured here when the caller left it at zero; otherwise the caller's
        // bits are kept. Example: changed == 0 and a new onTrust instance gives dirty |= 32.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(exception) : composer.changedInstance(exception)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(onTrust) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 256 : 128;
        }
        // The body can be skipped only when every slot reports unchanged. Example: 2 | 16 | 128 ==
        // 146, so (dirty & 147) != 146 is false unless bit 1 is also set.
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            Context context = (Context) composer.consume(LocalContext.context);
            KnownHosts.Rejection rejection = exception.getRejection();
            KnownHosts.HostKey presented = rejection.getPresented();
            KnownHosts.HostKey previous = rejection.getPrevious();
            // The port is only shown when it differs from the SSH default.
            String hostLabel = rejection.getHost();
            // Example: host "files.local" on port 2222 gives hostLabel "files.local:2222", while
            // port 22 leaves it "files.local".
            if (rejection.getPort() != DEFAULT_SSH_PORT) {
                hostLabel = rejection.getHost() + ":" + rejection.getPort();
            }
            // A null previous key means the host was never stored, so the unknown-key title and
            // the trust label are used; a stored key gets the changed-key title and the accept-new
            // label.
            if (previous == null) {
                title = StringResources.getString(composer, R.string.host_key_unknown_title);
            } else {
                title = StringResources.getString(composer, R.string.host_key_changed_title);
            }
            if (previous == null) {
                confirmLabelId = R.string.host_key_trust;
            } else {
                confirmLabelId = R.string.host_key_accept_new;
            }
            String confirmLabel = StringResources.getString(composer, confirmLabelId);

            // The confirm action is rebuilt when onTrust or onDismiss is flagged changed (32 and
            // 256 in their slots), or when context, rejection or presented are different
            // instances.
            boolean inputsChanged = (dirty & 112) == 32 | ((dirty & 896) == 256 | (composer.changedInstance(context) | composer.changedInstance(rejection) | composer.changedInstance(presented)));
            Object onConfirm = composer.rememberedValue();
            // EmptyMarker.value marks that nothing has been remembered yet, so the action is
            // created on the first pass even if no input changed. TrustClickAction captures the
            // same five values that trustHostKeyAndNotify takes.
            if (inputsChanged || onConfirm == EmptyMarker.value) {
                onConfirm = new TrustClickAction(context, rejection, presented, onDismiss, onTrust, (byte) 3);
                composer.updateRememberedValue(onConfirm);
            }
            // (dirty << 3) & 7168 moves onDismiss's slot into the fourth argument's slot. Example:
            // 256 << 3 == 2048. The icon follows the same null test as the title.
            DialogsKt.ContentDialog(title, confirmLabel, (UnitCallback) onConfirm, onDismiss, false, previous != null, null, null, null,
                previous == null ? PromptIcons.unknownKey() : EmptyListSource.changedKey(),
                null,
                null,
                ComposableLambdas.rememberLambda(-1907483541, new HostKeyDetailsContent(previous, hostLabel, presented, (byte) 6), composer),
                composer, (dirty << 3) & 7168, 384, 3536);
        } else {
            // With nothing changed the composer keeps what it already holds for this group.
            composer.skipToGroupEnd();
        }
        // A non-null scope receives a block holding the original arguments and changed, so the
        // prompt can be rebuilt later without its caller.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new DeferredUpdateBlock(exception, onTrust, onDismiss, changed, (byte) 17);
        }
    }

    /**
     * Persists the presented key for the rejected host and port before either callback runs. The
     * dialog is dismissed before onTrust is invoked. A new KnownHosts is created from the context
     * on every call.
     */
    private static final UnitValue trustHostKeyAndNotify(Context context, KnownHosts.Rejection rejection, KnownHosts.HostKey presented, UnitCallback onDismiss, UnitCallback onTrust) {
        new KnownHosts(context).trust(rejection.getHost(), rejection.getPort(), presented);
        onDismiss.invoke();
        onTrust.invoke();
        return UnitValue.INSTANCE;
    }

    /**
     * Dialog body. It shows a message naming hostLabel, then a card for the presented key's type
     * and fingerprint, and then, only if previous is non-null, a second card for the old key.
     */
    private static final UnitValue renderHostKeyDetailsContent(KnownHosts.HostKey previous, String hostLabel, KnownHosts.HostKey presented, ColumnScope columnScope, ComposeScope composeScope, int changed) {
        columnScope.getClass();
        Composer composer = (Composer) composeScope;
        // Only the slot masked by 17 is checked; the body is skipped when it equals 16 and bit 1
        // is clear.
        if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            String message = StringResources.formatString(previous == null ? R.string.host_key_unknown_message : R.string.host_key_changed_message, new Object[]{hostLabel}, composer);
            long textColor;
            // Each branch opens a group with its own key, even the empty one, so the composer sees
            // a different group whenever previous switches between null and non-null. The
            // changed-key text takes the theme's error colour, and the unknown-key text keeps an
            // unspecified colour.
            if (previous != null) {
                composer.startReplaceGroup(859359440);
                textColor = ((ColorValue) composer.consume(LocalTheme.colors)).errorColor;
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(859359990);
                composer.endGroup(false);
                textColor = ColorDefaults.unspecified;
            }
            TextComposable.text(message, null, textColor, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138);
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            SpacerComposable.spacer(composer, PaddingModifiers.size(modifierCompanion, 12.0f));
            CardStatus cardStatus;
            // The status line uses the accent tone for an unknown host and the error tone for a
            // changed key, matching the dialog's icon choice.
            if (previous == null) {
                composer.startReplaceGroup(870463548);
                cardStatus = new CardStatus(StringResources.getString(composer, R.string.host_key_status_unknown), PromptIcons.unknownKey(), StatusTone.ACCENT, null, null);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(870591640);
                cardStatus = new CardStatus(StringResources.getString(composer, R.string.host_key_status_changed), EmptyListSource.changedKey(), StatusTone.ERROR, null, null);
                composer.endGroup(false);
            }
            String currentTitle = StringResources.getString(composer, R.string.host_key_current);
            TileCardScope tileCardScope = new TileCardScope();
            tileCardScope.line(ComposableLambdas.rememberLambda(-381701201, new CardStatusContent(cardStatus, (byte) 7), composer));
            // Fingerprints are shown from the presented key; the same Detail arguments are used
            // for the previous key below.
            tileCardScope.line(ComposableLambdas.rememberLambda(1327302552, new DetailLineContent(new Detail(presented.getType(), presented.getFingerprint(), false, true, false, false), (byte) 5), composer));

            TilesKt.TileCardLayout(currentTitle, modifierCompanion, tileCardScope, null, composer, 0, 0);
            // The 12-unit spacer and the second card appear only for a changed key. The else
            // branch keeps an empty group so both outcomes have the same structure.
            if (previous != null) {
                composer.startReplaceGroup(871087733);
                SpacerComposable.spacer(composer, PaddingModifiers.size(modifierCompanion, 12.0f));
                String previousTitle = StringResources.getString(composer, R.string.host_key_previous);

                TileCardScope tileCardScope2 = new TileCardScope();
                tileCardScope2.line(ComposableLambdas.rememberLambda(-64546444, new DetailLineContent(new Detail(previous.getType(), previous.getFingerprint(), false, true, false, false), (byte) 6), composer));

                TilesKt.TileCardLayout(previousTitle, modifierCompanion, tileCardScope2, null, composer, 0, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(871366423);
                composer.endGroup(false);
            }


        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Draws the status line inside a tile card. Slots: tileModifierScope uses 2/4 and
     * tileAlignment 16/32.
     */
    private static final UnitValue renderStatusTileContent(CardStatus cardStatus, TileModifierScope tileModifierScope, TileAlignment tileAlignment, ComposeScope composeScope, int changed) {
        int dirty;
        tileModifierScope.getClass();
        tileAlignment.getClass();
        if ((changed & 6) == 0) {
            dirty = (((Composer) composeScope).changed(tileModifierScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((Composer) composeScope).changed(tileAlignment) ? 32 : 16;
        }

        Composer composer = (Composer) composeScope;
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            // The alignment slot (mask 112) passes through unchanged, and the modifier scope slot
            // is shifted into the third slot. Example: 4 << 6 == 256.
            DetailsKt.StatusTile(cardStatus, tileAlignment, tileModifierScope, composer, (dirty & 112) | ((dirty << 6) & 896), 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Same bit handling as renderStatusTileContent, but draws a DetailTile for the presented key
     * with the trailing defaults mask 56.
     */
    private static final UnitValue renderCurrentDetailTileContent(Detail detail, TileModifierScope tileModifierScope, TileAlignment tileAlignment, ComposeScope composeScope, int changed) {
        int dirty;
        tileModifierScope.getClass();
        tileAlignment.getClass();
        if ((changed & 6) == 0) {
            dirty = (((Composer) composeScope).changed(tileModifierScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((Composer) composeScope).changed(tileAlignment) ? 32 : 16;
        }

        Composer composer = (Composer) composeScope;
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            DetailsKt.DetailTile(detail, tileAlignment, tileModifierScope, null, null, null, composer, (dirty & 112) | ((dirty << 6) & 896), 56);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Identical to renderCurrentDetailTileContent; it is reached through the lambda built for the
     * previous key's card.
     */
    private static final UnitValue renderPreviousDetailTileContent(Detail detail, TileModifierScope tileModifierScope, TileAlignment tileAlignment, ComposeScope composeScope, int changed) {
        int dirty;
        tileModifierScope.getClass();
        tileAlignment.getClass();
        if ((changed & 6) == 0) {
            dirty = (((Composer) composeScope).changed(tileModifierScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((Composer) composeScope).changed(tileAlignment) ? 32 : 16;
        }

        Composer composer = (Composer) composeScope;
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            DetailsKt.DetailTile(detail, tileAlignment, tileModifierScope, null, null, null, composer, (dirty & 112) | ((dirty << 6) & 896), 56);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Re-runs the prompt with bit 1 ORed into changed before ChangedBitsHelper.updateChanged, so
     * shouldExecute receives a set first argument. The last parameter is not read.
     */
    private static final UnitValue showHostKeyPromptContent(HostKeyException exception, UnitCallback onTrust, UnitCallback onDismiss, int changed, ComposeScope composeScope, int ignored) {
        HostKeyPrompt(exception, onTrust, onDismiss, composeScope, ChangedBitsHelper.updateChanged(changed | 1));
        return UnitValue.INSTANCE;
    }

    // Entry points used by the generated lambda classes.
    public static UnitValue renderPreviousDetailTileContent$lambda$23(Detail detail, TileModifierScope tileModifierScope, TileAlignment tileAlignment, ComposeScope composeScope, int changed) {
        return renderPreviousDetailTileContent(detail, tileModifierScope, tileAlignment, composeScope, changed);
    }

    public static UnitValue renderHostKeyDetailsContent$lambda$19(KnownHosts.HostKey previous, String hostLabel, KnownHosts.HostKey presented, ColumnScope columnScope, ComposeScope composeScope, int changed) {
        return renderHostKeyDetailsContent(previous, hostLabel, presented, columnScope, composeScope, changed);
    }

    public static UnitValue showHostKeyPromptContent$lambda$1(HostKeyException exception, UnitCallback onTrust, UnitCallback onDismiss, int changed, ComposeScope composeScope, int ignored) {
        return showHostKeyPromptContent(exception, onTrust, onDismiss, changed, composeScope, ignored);
    }

    public static UnitValue trustHostKeyAndNotify$lambda$0(Context context, KnownHosts.Rejection rejection, KnownHosts.HostKey presented, UnitCallback onDismiss, UnitCallback onTrust) {
        return trustHostKeyAndNotify(context, rejection, presented, onDismiss, onTrust);
    }

    public static UnitValue renderCurrentDetailTileContent$lambda$21(Detail detail, TileModifierScope tileModifierScope, TileAlignment tileAlignment, ComposeScope composeScope, int changed) {
        return renderCurrentDetailTileContent(detail, tileModifierScope, tileAlignment, composeScope, changed);
    }

    public static UnitValue renderStatusTileContent$lambda$15(CardStatus cardStatus, TileModifierScope tileModifierScope, TileAlignment tileAlignment, ComposeScope composeScope, int changed) {
        return renderStatusTileContent(cardStatus, tileModifierScope, tileAlignment, composeScope, changed);
    }
}
