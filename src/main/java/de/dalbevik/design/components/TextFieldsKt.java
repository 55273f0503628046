/*
 * Builds the design system's secret-input and grouped text fields on the composer runtime. Each
 * public entry point packs its arguments into changed-flag words and skips its body when every
 * slot reports an unchanged value and no run is forced. Otherwise it hands the arguments to the
 * myzel variant when DalbevikThemeKt.isMyzelDesign is true, or renders a text field itself; rows
 * and tiles render through TextFieldSurface_R9aVPlw, which wraps the field in a surface. Secret
 * fields keep a saveable boolean reveal flag that starts false and is flipped by the RevealButton
 * toggle. Each restart group stores a block that re-runs the same function with bit 0 set, and the
 * public forwarders at the end give lambda classes access to the private bodies.
 */
package de.dalbevik.design.components;

import androidx.compose.ui.graphics.vector.ImageVector;

import de.dalbevik.design.R;
import de.dalbevik.design.theme.DalbevikThemeKt;

import unnamed.AnimationUtil;
import unnamed.BodyBuilder;
import unnamed.ChangedFlags;
import unnamed.ColorPalette;
import unnamed.ColorSchemeLocals;
import unnamed.ComposableLambda2;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.Composers;
import unnamed.ContentLambda;
import unnamed.IconButtons;
import unnamed.IconSlot;
import unnamed.IconViews;
import unnamed.InputOptions;
import unnamed.KeyboardActionSet;
import unnamed.KeyboardDoneHandler;
import unnamed.KeyboardScope;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.Motion;
import unnamed.NullaryCallback;
import unnamed.PasswordTransform;
import unnamed.RestartScope;
import unnamed.RevealButtonRestart;
import unnamed.RevealIconSlot;
import unnamed.RevealToggle;
import unnamed.RevealToggleSlot;
import unnamed.RowShape;
import unnamed.SaveableStates;
import unnamed.SecretTextFieldRestart;
import unnamed.Surfaces;
import unnamed.ShowIcon;
import unnamed.SizeModifiers;
import unnamed.StateFactory;
import unnamed.StringResources;
import unnamed.SurfaceContentSlot;
import unnamed.SurfaceRevealSlot;
import unnamed.TextDirection;
import unnamed.TextFieldTileRestart;
import unnamed.TextFieldViews;
import unnamed.TextSlot;
import unnamed.TextViews;
import unnamed.Unit;
import unnamed.ValueState;
import unnamed.VisualTransform;
import unnamed.VisualTransforms;

public final class TextFieldsKt {
    /**
     * Draws the icon button that switches a secret field between masked and plain text. Each
     * argument owns a slot in the flag word, with bit 0 reserved for a forced run: concealed uses
     * bits 1–2 (2 means same, 4 means changed) and onClick uses bits 4–5 (16 same, 32 changed). A
     * slot the caller already filled in is trusted; only an empty slot is compared against the
     * composer's stored value here.
     */
    private static final void RevealButton(boolean concealed, NullaryCallback onClick, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(510153194);
        int dirty;
        if ((changed & 6) == 0) {
            // Example: a caller passing changed 0 and a concealed value that differs from last
            // time gets dirty 4; an equal value gives 2.
            dirty = (composerImpl.changedBoolean(concealed) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 32 : 16;
        }
        // Skip test: with concealed unchanged (2) and onClick unchanged (16), dirty & 0x13 equals
        // 18 when bit 0 is clear, so the body is skipped. Any changed slot, or a forced run
        // setting bit 0, makes the value differ from 18, and the button is drawn.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // onClick goes straight to the icon button, and the icon is a remembered lambda that
            // captures concealed. dirty >> 3 & 0xe moves the onClick slot from bits 4–6 down to
            // bits 1–3, the slot of the button's first argument, so the button can trust that
            // comparison.
            IconButtons.iconButton(onClick, null, false, null, null,
                    ComposableLambda2.rememberLambda(880263944, new RevealIconSlot((byte) 0, concealed), composerImpl),
                    composerImpl, dirty >> 3 & 0xe | 0x180000, 62);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // When the composer returns a scope, the stored block re-enters RevealButton with the same
        // arguments and the original changed word, so this group can be redrawn on its own.
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RevealButtonRestart(concealed, onClick, changed, (byte) 0);
        }
    }

    /**
     * Icon content of the reveal button. While concealed it shows ShowIcon with the nd_show_secret
     * description; once revealed it shows the hidden icon with nd_hide_secret, so the picture and
     * its description always switch together with concealed.
     */
    private static final Unit RevealButton$lambda$0(boolean concealed, Composer composer, int changed) {
        // A value of 2 in the low two bits means the lambda's argument is reported unchanged and
        // no run is forced; this is the only case in which the draw is skipped.
        boolean needsRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, needsRun)) {
            ImageVector icon = concealed ? ShowIcon.get() : AnimationUtil.hiddenIcon();
            IconViews.icon(StringResources.stringResource(composerImpl,
                    concealed ? R.string.nd_show_secret : R.string.nd_hide_secret), icon, 0L, null, 0, composerImpl, 12);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit RevealButton$lambda$1(boolean concealed, NullaryCallback onClick, int changed,
            Composer composer, int force) {
        // ORs in bit 0 so the re-entered call runs its body rather than skipping, and passes the
        // word through ChangedFlags.update before it is reused.
        RevealButton(concealed, onClick, composer, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Secret text field with a reveal toggle. value, body and label are always supplied. defaults
     * bits 0x8, 0x10, 0x20 and 0x40 mark modifier, errorText, supportingText and onDone as
     * omitted; these later become ModifierCompanion.EMPTY, null, null and null. An omitted slot is
     * filled fully, for example 0xc00 for modifier, which includes the unchanged bit (1024), so an
     * omitted argument never forces a rerun.
     */
    public static final void SecretTextField(String value, BodyBuilder body, String label, Modifier modifier,
            String errorText, String supportingText, NullaryCallback onDone, Composer composer, int changed,
            int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1379469606);
        int dirty;
        // The caller's slot for value is empty, so the composer compares the string itself: 4 is
        // added when it differs from the stored one and 2 when it matches.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(value) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(body) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(label) ? 256 : 128;
        }
        // The modifier is stored unchanged in all three branches here; the substitution of EMPTY
        // for an omitted modifier happens only in the executed branch below.
        int modifierDefault = defaults & 8;
        Modifier actualModifier;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            actualModifier = modifier;
        } else if ((changed & 0xc00) == 0) {
            actualModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 2048 : 1024;
        } else {
            actualModifier = modifier;
        }
        int errorDefault = defaults & 0x10;
        String actualError;
        if (errorDefault != 0) {
            dirty |= 0x6000;
            actualError = errorText;
        } else if ((changed & 0x6000) == 0) {
            actualError = errorText;
            dirty |= composerImpl.changed(errorText) ? 16384 : 8192;
        } else {
            actualError = errorText;
        }
        int supportingDefault = defaults & 0x20;
        String actualSupporting;
        if (supportingDefault != 0) {
            dirty |= 0x30000;
            actualSupporting = supportingText;
        } else if ((0x30000 & changed) == 0) {
            actualSupporting = supportingText;
            dirty |= composerImpl.changed(supportingText) ? 131072 : 65536;
        } else {
            actualSupporting = supportingText;
        }
        int onDoneDefault = defaults & 0x40;
        NullaryCallback actualOnDone;
        if (onDoneDefault != 0) {
            dirty |= 0x180000;
            actualOnDone = onDone;
        } else if ((0x180000 & changed) == 0) {
            actualOnDone = onDone;
            dirty |= composerImpl.changedInstance(onDone) ? 1048576 : 524288;
        } else {
            actualOnDone = onDone;
        }
        RestartScope scope;
        SecretTextFieldRestart restart;
        // The mask 0x92493 picks bit 0 plus the unchanged bit of each of the seven slots. 599186
        // equals 2+16+128+1024+8192+65536+524288, the value when every slot is unchanged and no
        // run is forced. The body is therefore skipped only in that exact case.
        if (composerImpl.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            // Defaults are resolved only when the body runs. On a skip, the raw arguments and the
            // original defaults word go to the restart block, so a later rerun applies the same
            // defaults again.
            actualModifier = modifierDefault != 0 ? ModifierCompanion.EMPTY : actualModifier;
            if (errorDefault != 0) {
                actualError = null;
            }
            actualSupporting = supportingDefault != 0 ? null : actualSupporting;
            if (onDoneDefault != 0) {
                actualOnDone = null;
            }
            // In the myzel design the whole field is delegated. dirty & 0x3ffffe drops bit 0 and
            // passes on the seven computed slots, so the delegate need not compare them again.
            // defaults is passed as 0 because omitted values have already been replaced here.
            if (DalbevikThemeKt.isMyzelDesign(composerImpl, 0)) {
                composerImpl.startReplaceGroup(-1531685149);
                de.dalbevik.design.myzel.TextFieldsKt.SecretTextField(value, body, label, actualModifier, actualError,
                        actualSupporting, actualOnDone, composerImpl, 0x3ffffe & dirty, 0);
                composerImpl.endReplaceGroup(false);
                // This branch ends the restart group itself and returns, so the shared exit code
                // below never calls endRestartGroup a second time.
                scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    restart = new SecretTextFieldRestart(value, body, label, actualModifier, actualError,
                            actualSupporting, actualOnDone, changed, defaults, (byte) 0);
                    scope.updateBlock = restart;
                    return;
                }
                return;
            }
            // Zero stands for "onDone not reported changed" in the keyboard-handler check below.
            int notChanged = 0;
            // Opens and closes an empty group under its own key, so this branch occupies a keyed
            // group at the position where the myzel branch has its own.
            composerImpl.startReplaceGroup(-1531495832);
            composerImpl.endReplaceGroup(false);
            // rememberSaveable gets no inputs, so nothing here resets the reveal flag when the
            // arguments change. Its initial value comes from rememberRevealState, which yields
            // false.
            Object[] inputs = new Object[0];
            // The factory reference is written into the composition slot only on the first pass,
            // when the slot holds Composers.EMPTY. Later passes reuse that same object.
            Object stateFactory = composerImpl.rememberedValue();
            Object empty = Composers.EMPTY;
            if (stateFactory == empty) {
                stateFactory = (NullaryCallback) TextFieldsKt::rememberRevealState;
                composerImpl.updateRememberedValue(stateFactory);
            }
            ValueState revealed = (ValueState) SaveableStates.rememberSaveable(inputs, (NullaryCallback) stateFactory,
                    composerImpl, 48);
            // Error text takes priority over supporting text. With errorText "Too short" and
            // supportingText "8+ characters", only "Too short" is shown; with both null the
            // supporting slot stays null and no line is drawn.
            String supportingLine;
            if (actualError == null) {
                supportingLine = actualSupporting;
            } else {
                supportingLine = actualError;
            }
            ContentLambda supportingContent;
            // The null and non-null cases use different group keys, so the remembered supporting
            // lambda lives in its own group and appearing or disappearing does not shift later
            // remembered slots.
            if (supportingLine == null) {
                composerImpl.startReplaceGroup(-1531263085);
                composerImpl.endReplaceGroup(false);
                supportingContent = null;
            } else {
                composerImpl.startReplaceGroup(-1531263084);
                supportingContent = ComposableLambda2.rememberLambda(1796029275,
                        new TextSlot(supportingLine, (byte) 21), composerImpl);
                composerImpl.endReplaceGroup(false);
            }
            // The field shows its error styling exactly when errorText is non-null, regardless of
            // any supporting text.
            boolean isError = actualError != null;
            // Masking follows the reveal flag. The initial value false gives a new
            // PasswordTransform; true shows the plain text through VisualTransforms.NONE.
            VisualTransform transform = SecretTextField$lambda$2(revealed) ? VisualTransforms.NONE
                    : new PasswordTransform();
            // The options differ only in the third constructor argument, which depends on whether
            // onDone is present. They then pass through secret(), which layers the secret input
            // settings on top.
            InputOptions options = secret(new InputOptions(0, 0, actualOnDone != null ? 7 : 1, 119));
            // The flag is set only when the onDone slot (mask 0x380000) holds exactly 1048576, the
            // changed marker added above. An omitted onDone fills the slot with 0x180000 and
            // therefore never counts as changed.
            int onDoneChanged = (0x380000 & dirty) == 1048576 ? 1 : notChanged;
            Object keyboardAction = composerImpl.rememberedValue();
            // The handler is built on the first pass or when onDone changed; otherwise the
            // remembered handler is reused, so the keyboard action keeps calling the onDone it was
            // built with.
            if (onDoneChanged != 0 || keyboardAction == empty) {
                keyboardAction = new KeyboardDoneHandler(actualOnDone, (byte) 11);
                composerImpl.updateRememberedValue(keyboardAction);
            }
            BodyBuilder onKeyboardAction = (BodyBuilder) keyboardAction;
            KeyboardActionSet actions = new KeyboardActionSet(onKeyboardAction, null, 62);
            // The field spans its parent's width, its label is a remembered text lambda, and its
            // trailing slot holds the reveal toggle that reads revealed. dirty & 0xe and dirty &
            // 0x70 pass the value and body slots on in the same positions, so textField can trust
            // them.
            TextFieldViews.textField(value, body, SizeModifiers.fillMaxWidth(actualModifier, 1.0F), false, null,
                    ComposableLambda2.rememberLambda(-580545676, new TextSlot(label, (byte) 23), composerImpl), null,
                    null, ComposableLambda2.rememberLambda(-1759542511, new RevealToggleSlot(revealed, (byte) 10),
                            composerImpl),
                    supportingContent, isError, transform, options, actions, true, 0, 0, null, null, composerImpl,
                    dirty & 0xe | 0x30180000 | dirty & 0x70, 12582912, 8129976);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // Shared exit for the rendering and skip paths. The restart block captures the resolved
        // arguments together with the original changed and defaults words.
        scope = composerImpl.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new SecretTextFieldRestart(value, body, label, actualModifier, actualError, actualSupporting,
                actualOnDone, changed, defaults, (byte) 2);
        scope.updateBlock = restart;
    }

    private static final Unit SecretTextField$lambda$0(String value, BodyBuilder body, String label,
            Modifier modifier, String errorText, String supportingText, NullaryCallback onDone, int changed,
            int defaults, Composer composer, int force) {
        // Restart body used by the myzel path. Bit 0 forces the full SecretTextField to run again,
        // including the theme check, so a theme switch takes effect on rerun.
        SecretTextField(value, body, label, modifier, errorText, supportingText, onDone, composer,
                ChangedFlags.update(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    private static final ValueState SecretTextField$lambda$1$0() {
        // The reveal flag starts as false, so every secret field opens masked.
        return StateFactory.mutableStateOf(Boolean.FALSE);
    }

    private static final boolean SecretTextField$lambda$2(ValueState revealed) {
        // Casts the stored object to Boolean; the state is only ever created and set with Boolean
        // values in this file.
        return (Boolean) revealed.getValue();
    }

    private static final void SecretTextField$lambda$3(ValueState revealed, boolean isRevealed) {
        revealed.setValue(isRevealed);
    }

    /**
     * Draws plain text with every style argument left at its default; the trailing 262142 marks
     * those arguments as omitted.
     */
    private static final Unit SecretTextField$lambda$4$0(String text, Composer composer, int changed) {
        boolean needsRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, needsRun)) {
            TextViews.text(text, null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0,
                    0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Keyboard action body. It calls onDone when one was given and does nothing when onDone is
     * null or omitted; the KeyboardScope argument is not read.
     */
    private static final Unit SecretTextField$lambda$5$0(NullaryCallback onDone, KeyboardScope scope) {
        if (onDone != null) {
            onDone.invoke();
        }
        return Unit.INSTANCE;
    }

    private static final Unit SecretTextField$lambda$6(String text, Composer composer, int changed) {
        boolean needsRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, needsRun)) {
            TextViews.text(text, null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0,
                    0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Trailing content of SecretTextField. It computes concealed as the inverse of the reveal flag
     * and draws RevealButton with a remembered toggle.
     */
    private static final Unit SecretTextField$lambda$7(ValueState revealed, Composer composer, int changed) {
        boolean needsRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, needsRun)) {
            boolean concealed = !SecretTextField$lambda$2(revealed);
            // The toggle is rebuilt only on the first pass or when a different state object
            // arrives, so it always flips the state instance that is currently shown.
            boolean stateChanged = composerImpl.changed(revealed);
            Object toggle = composerImpl.rememberedValue();
            if (stateChanged || toggle == Composers.EMPTY) {
                toggle = new RevealToggle(revealed, (byte) 19);
                composerImpl.updateRememberedValue(toggle);
            }
            // Passing 0 as changed leaves both RevealButton slots empty, so the button compares
            // concealed and the toggle itself.
            RevealButton(concealed, (NullaryCallback) toggle, (Composer) composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit SecretTextField$lambda$7$0$0(ValueState revealed) {
        // Reads the current flag and writes its negation: false becomes true, which removes the
        // password mask on the next draw.
        SecretTextField$lambda$3(revealed, !SecretTextField$lambda$2(revealed));
        return Unit.INSTANCE;
    }

    private static final Unit SecretTextField$lambda$8(String value, BodyBuilder body, String label,
            Modifier modifier, String errorText, String supportingText, NullaryCallback onDone, int changed,
            int defaults, Composer composer, int force) {
        // Restart body of the non-myzel path; like the myzel one, it forces a full rerun with bit
        // 0.
        SecretTextField(value, body, label, modifier, errorText, supportingText, onDone, composer,
                ChangedFlags.update(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Text field row for a grouped list whose corner shape depends on its position. changed holds
     * ten slots (position through singleLine) and changed1 holds five (minLines through enabled).
     * defaults bits 0x10 through 0x4000 mark the optional arguments, thenIf through enabled, as
     * omitted.
     */
    public static final void TextFieldRow(RowPosition position, String value, BodyBuilder onValueChange, String label,
            Modifier thenIf, String prefix, String trailingIcon, String errorText, boolean isSecret,
            boolean singleLine, int minLines, int maxLines, InputOptions keyboardOptions, ImageVector leadingIcon,
            boolean enabled, Composer composer, int changed, int changed1, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(418377417);
        int dirty;
        if ((changed & 6) == 0) {
            // position is compared by its ordinal, so passing the same enum constant again counts
            // as unchanged.
            dirty = (composerImpl.changedInt(position.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(value) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(onValueChange) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(label) ? 2048 : 1024;
        }
        int modifierDefault = defaults & 0x10;
        // 8192 is the unchanged marker for the enabled slot of changed1, used below.
        int unchangedFlag = 8192;
        if (modifierDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changed(thenIf) ? 16384 : 8192;
        }
        int prefixDefault = defaults & 0x20;
        String actualPrefix;
        if (prefixDefault != 0) {
            dirty |= 0x30000;
            actualPrefix = prefix;
        } else {
            actualPrefix = prefix;
            if ((changed & 0x30000) == 0) {
                dirty |= composerImpl.changed(prefix) ? 131072 : 65536;
            }
        }
        int trailingDefault = defaults & 0x40;
        String actualTrailing;
        if (trailingDefault != 0) {
            dirty |= 0x180000;
            actualTrailing = trailingIcon;
        } else {
            actualTrailing = trailingIcon;
            if ((changed & 0x180000) == 0) {
                dirty |= composerImpl.changed(trailingIcon) ? 1048576 : 524288;
            }
        }
        int errorDefault = defaults & 0x80;
        String actualError;
        if (errorDefault != 0) {
            dirty |= 0xc00000;
            actualError = errorText;
        } else {
            actualError = errorText;
            if ((changed & 0xc00000) == 0) {
                dirty |= composerImpl.changed(errorText) ? 8388608 : 4194304;
            }
        }
        int secretDefault = defaults & 0x100;
        if (secretDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composerImpl.changedBoolean(isSecret) ? 67108864 : 33554432;
        }
        int singleLineDefault = defaults & 0x200;
        if (singleLineDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= composerImpl.changedBoolean(singleLine) ? 536870912 : 268435456;
        }
        int minLinesDefault = defaults & 0x400;
        int dirty1WithMin;
        if (minLinesDefault != 0) {
            dirty1WithMin = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1WithMin = changed1 | (composerImpl.changedInt(minLines) ? 4 : 2);
        } else {
            dirty1WithMin = changed1;
        }
        // maxLines is compared only when the caller supplied it. An omitted maxLines is marked
        // unchanged (16) because its value is derived later from singleLine.
        int dirty1WithMax = (changed1 & 0x30) == 0
                ? dirty1WithMin | ((defaults & 0x800) == 0 && composerImpl.changedInt(maxLines) ? 32 : 16)
                : dirty1WithMin;
        int optionsDefault = defaults & 0x1000;
        int dirty1WithOptions;
        if (optionsDefault != 0) {
            dirty1WithOptions = dirty1WithMax | 0x180;
        } else {
            dirty1WithOptions = (changed1 & 0x180) == 0
                    ? dirty1WithMax | (composerImpl.changed(keyboardOptions) ? 256 : 128)
                    : dirty1WithMax;
        }
        int iconDefault = defaults & 0x2000;
        int dirty1;
        if (iconDefault != 0) {
            dirty1 = dirty1WithOptions | 0xc00;
        } else {
            dirty1 = (changed1 & 0xc00) == 0
                    ? dirty1WithOptions | (composerImpl.changed(leadingIcon) ? 2048 : 1024)
                    : dirty1WithOptions;
        }
        int enabledDefault = defaults & 0x4000;
        if (enabledDefault != 0) {
            dirty1 |= 0x6000;
        } else if ((changed1 & 0x6000) == 0) {
            dirty1 |= composerImpl.changedBoolean(enabled) ? 16384 : unchangedFlag;
        }
        RestartScope scope;
        Modifier actualModifier;
        InputOptions actualOptions;
        ImageVector actualIcon;
        // 306783378 is the unchanged bit of all ten slots in changed with bit 0 clear, and 9362
        // (2+16+128+1024+8192) is the same for the five slots of changed1. The body is skipped
        // only when both words match and no run is forced.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x2493) != 9362)) {
            // Default resolution is bracketed by startDefaults and endDefaults. On a forced rerun
            // whose defaults the composer still reports as valid, the incoming values are kept as
            // they are: the restart block already captured them after resolution.
            composerImpl.startDefaults();
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                // The maxLines slot is cleared because its value came from singleLine rather than
                // from the caller, so no comparison result is forwarded for it.
                if ((defaults & 0x800) != 0) {
                    dirty1 &= ~0x70;
                }
                actualOptions = keyboardOptions;
                actualIcon = leadingIcon;
                actualModifier = thenIf;
            } else {
                // Fresh defaults: an omitted modifier becomes EMPTY, the text extras become null,
                // isSecret false, singleLine true, minLines 1, options InputOptions.DEFAULT and
                // enabled true.
                actualModifier = modifierDefault != 0 ? ModifierCompanion.EMPTY : thenIf;
                actualIcon = null;
                if (prefixDefault != 0) {
                    actualPrefix = null;
                }
                if (trailingDefault != 0) {
                    actualTrailing = null;
                }
                if (errorDefault != 0) {
                    actualError = null;
                }
                if (secretDefault != 0) {
                    isSecret = false;
                }
                if (singleLineDefault != 0) {
                    singleLine = true;
                }
                if (minLinesDefault != 0) {
                    minLines = 1;
                }
                // singleLine is resolved above, so an omitted maxLines can follow it: true gives
                // 1, false gives Integer.MAX_VALUE, which lets a multi-line row grow without a
                // cap.
                if ((defaults & 0x800) != 0) {
                    if (singleLine) {
                        maxLines = 1;
                    } else {
                        maxLines = Integer.MAX_VALUE;
                    }
                    dirty1 &= ~0x70;
                }
                if (optionsDefault != 0) {
                    actualOptions = InputOptions.DEFAULT;
                } else {
                    actualOptions = keyboardOptions;
                }
                // The icon starts as null and takes leadingIcon only when the caller supplied one.
                if (iconDefault == 0) {
                    actualIcon = leadingIcon;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
            }
            composerImpl.endDefaults();
            // In the myzel design the row is delegated. dirty & 0x7ffffffe and dirty1 & 0xfffe
            // drop bit 0 but keep every slot; defaults is 0 because every value is already
            // resolved.
            if (DalbevikThemeKt.isMyzelDesign(composerImpl, 0)) {
                composerImpl.startReplaceGroup(-112901857);
                de.dalbevik.design.myzel.TextFieldsKt.TextFieldRow(position, value, onValueChange, label,
                        actualModifier, actualPrefix, actualTrailing, actualError, isSecret, singleLine, minLines,
                        maxLines, actualOptions, actualIcon, enabled, composerImpl, dirty & 0x7ffffffe,
                        dirty1 & 0xfffe, 0);
                composerImpl.endReplaceGroup(false);
                scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    // The values are copied into locals the lambda can capture. Because they are
                    // resolved, a later rerun keeps them through the defaults check above.
                    Modifier restartModifier = actualModifier;
                    String restartPrefix = actualPrefix, restartTrailing = actualTrailing, restartError = actualError;
                    boolean restartSecret = isSecret, restartSingleLine = singleLine, restartEnabled = enabled;
                    int restartMinLines = minLines, restartMaxLines = maxLines;
                    InputOptions restartOptions = actualOptions;
                    ImageVector restartIcon = actualIcon;
                    scope.updateBlock = (restartComposer, restartFlags) -> textFieldRowMyzelRestart(position, value, onValueChange, label,
                            restartModifier, restartPrefix, restartTrailing, restartError, restartSecret, restartSingleLine,
                            restartMinLines, restartMaxLines, restartOptions, restartIcon, restartEnabled, changed, changed1, defaults,
                            (Composer) restartComposer, (Integer) restartFlags);
                    return;
                }
                return;
            }
            composerImpl.startReplaceGroup(-112507847);
            composerImpl.endReplaceGroup(false);
            // The row's shape comes from GroupedListKt.shape for its position; dirty & 0xe hands
            // on position's slot unchanged.
            RowShape shape = GroupedListKt.shape(position, composerImpl, dirty & 0xe);
            // The container colour is read from the colour scheme that the composer provides
            // locally.
            long containerColor = ((ColorPalette) composerImpl.consume(ColorSchemeLocals.LOCAL_COLOR_SCHEME))
                    .containerColor;
            // The surface adds shape and colour before value, so each row slot moves up one slot.
            // dirty << 3 & 0x7fffff80 does this for value through isSecret and drops bit 0 and the
            // two lowest surface slots, which the surface compares itself. Row singleLine, in bits
            // 28–30, becomes slot 0 of the surface's second word through dirty >> 27 & 0xe.
            int shifted = dirty1 << 3;
            // Because singleLine now precedes them in the second word, the row's changed1 slots
            // move up one slot (<< 3): minLines to 0x70, maxLines to 0x380, options to 0x1c00,
            // icon to 0xe000 and enabled to 0x70000.
            TextFieldSurface_R9aVPlw(shape, containerColor, value, onValueChange, label, actualModifier, actualPrefix,
                    actualTrailing, actualError, isSecret, singleLine, minLines, maxLines, actualOptions, actualIcon,
                    enabled, (Composer) composerImpl,
                    dirty << 3 & 0x7fffff80,
                    shifted & 0x380 | (dirty >> 27 & 0xe | shifted & 0x70) | shifted & 0x1c00 | 0xe000 & shifted
                            | shifted & 0x70000);
        } else {
            // On a skip, the unresolved arguments are kept so that the restart block carries
            // exactly what the caller passed.
            composerImpl.skipToGroupEnd();
            actualModifier = thenIf;
            actualOptions = keyboardOptions;
            actualIcon = leadingIcon;
        }
        scope = composerImpl.endRestartGroup();
        if (scope == null) {
            return;
        }
        Modifier restartModifier = actualModifier;
        String restartPrefix = actualPrefix, restartTrailing = actualTrailing, restartError = actualError;
        boolean restartSecret = isSecret, restartSingleLine = singleLine, restartEnabled = enabled;
        int restartMinLines = minLines, restartMaxLines = maxLines;
        InputOptions restartOptions = actualOptions;
        ImageVector restartIcon = actualIcon;
        // The restart block re-enters TextFieldRow with the stored values and the original flag
        // words.
        scope.updateBlock = (restartComposer, restartFlags) -> textFieldRowRestart(position, value, onValueChange, label, restartModifier,
                restartPrefix, restartTrailing, restartError, restartSecret, restartSingleLine, restartMinLines, restartMaxLines,
                restartOptions, restartIcon, restartEnabled, changed, changed1, defaults, (Composer) restartComposer, (Integer) restartFlags);
    }

    private static final Unit TextFieldRow$lambda$0(RowPosition position, String value, BodyBuilder onValueChange,
            String label, Modifier modifier, String placeholder, String supportingText, String errorText,
            boolean isSecret, boolean singleLine, int minLines, int maxLines, InputOptions keyboardOptions,
            ImageVector leadingIcon, boolean enabled, int changed, int changed1, int defaults, Composer composer,
            int force) {
        // Forces a rerun with bit 0 in the first word and passes the second word through
        // ChangedFlags.update without forcing.
        TextFieldRow(position, value, onValueChange, label, modifier, placeholder, supportingText, errorText,
                isSecret, singleLine, minLines, maxLines, keyboardOptions, leadingIcon, enabled, composer,
                ChangedFlags.update(changed | 1), ChangedFlags.update(changed1), defaults);
        return Unit.INSTANCE;
    }

    private static final Unit TextFieldRow$lambda$1(RowPosition position, String value, BodyBuilder onValueChange,
            String label, Modifier modifier, String placeholder, String supportingText, String errorText,
            boolean isSecret, boolean singleLine, int minLines, int maxLines, InputOptions keyboardOptions,
            ImageVector leadingIcon, boolean enabled, int changed, int changed1, int defaults, Composer composer,
            int force) {
        TextFieldRow(position, value, onValueChange, label, modifier, placeholder, supportingText, errorText,
                isSecret, singleLine, minLines, maxLines, keyboardOptions, leadingIcon, enabled, composer,
                ChangedFlags.update(changed | 1), ChangedFlags.update(changed1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Shared body of TextFieldRow and TextFieldTile: a full-width surface of the given shape and
     * colour around a text field. It takes no defaults word, so callers must resolve every
     * argument beforehand. changed carries ten slots (shape through isSecret) and changed1 six
     * (singleLine through enabled).
     */
    private static final void TextFieldSurface_R9aVPlw(TextDirection shape, long color, String value,
            BodyBuilder onValueChange, String label, Modifier modifier, String placeholder, String supportingText,
            String errorText, boolean isSecret, boolean singleLine, int minLines, int maxLines,
            InputOptions keyboardOptions, ImageVector leadingIcon, boolean enabled, Composer composer, int changed,
            int changed1) {
        int dirty = changed;
        int dirty1 = changed1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(8628641);
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(shape) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedLong(color) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(value) ? 256 : 128;
        }
        // These locals hold the unchanged markers for the keyboardOptions, leadingIcon and enabled
        // slots of changed1, used in the checks below.
        int unchangedOptions = 1024;
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(onValueChange) ? 2048 : 1024;
        }
        int unchangedIcon = 8192;
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changed(label) ? 16384 : 8192;
        }
        int unchangedEnabled = 65536;
        if ((changed & 0x30000) == 0) {
            dirty |= composerImpl.changed(modifier) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composerImpl.changed(placeholder) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composerImpl.changed(supportingText) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composerImpl.changed(errorText) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composerImpl.changedBoolean(isSecret) ? 536870912 : 268435456;
        }
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composerImpl.changedBoolean(singleLine) ? 4 : 2);
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composerImpl.changedInt(minLines) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= composerImpl.changedInt(maxLines) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= composerImpl.changed(keyboardOptions) ? 2048 : unchangedOptions;
        }
        if ((changed1 & 0x6000) == 0) {
            dirty1 |= composerImpl.changed(leadingIcon) ? 16384 : unchangedIcon;
        }
        int dirty1Final = (changed1 & 0x30000) == 0
                ? dirty1 | (composerImpl.changedBoolean(enabled) ? 131072 : unchangedEnabled)
                : dirty1;
        // 74898 equals 2+16+128+1024+8192+65536, meaning all six slots of changed1 are unchanged;
        // together with 306783378 for the first word, this is the only case that skips.
        if (composerImpl.shouldExecute(dirty & 1,
                (dirty & 0x12492493) != 306783378 || (dirty1Final & 0x12493) != 74898)) {
            // Each surface keeps its own reveal flag, separate from SecretTextField's, and it
            // starts false through rememberSurfaceRevealState.
            Object[] inputs = new Object[0];
            Object stateFactory = composerImpl.rememberedValue();
            if (stateFactory == Composers.EMPTY) {
                stateFactory = (NullaryCallback) TextFieldsKt::rememberSurfaceRevealState;
                composerImpl.updateRememberedValue(stateFactory);
            }
            ValueState revealed = (ValueState) SaveableStates.rememberSaveable(inputs, (NullaryCallback) stateFactory,
                    composerImpl, 48);
            // concealed is true only for a secret field whose flag is still false. A non-secret
            // field is never masked, whatever the flag holds.
            boolean concealed = isSecret && !TextFieldSurface_R9aVPlw$lambda$1(revealed);
            Modifier fullWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            // The content lambda captures every display argument and the state, so the inner field
            // draws from this run's values.
            ContentLambda content = ComposableLambda2.rememberLambda(-888188100,
                    new SurfaceContentSlot(placeholder, errorText, supportingText, leadingIcon, isSecret, concealed,
                            keyboardOptions, value, onValueChange, enabled, singleLine, maxLines, minLines, revealed,
                            label, (byte) 0),
                    composerImpl);
            // shifted & 0x70 and shifted & 0x380 move the shape and colour slots one slot up,
            // matching the call order fullWidth, shape, colour.
            int shifted = dirty << 3;
            Surfaces.surface(fullWidth, shape, color, 0L, 0.0F, null, content, composerImpl,
                    shifted & 0x70 | 0xc00000 | shifted & 0x380, 120);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The block re-enters with the arguments as given; there are no defaults here that
            // need resolving again.
            scope.updateBlock = (restartComposer, restartFlags) -> textFieldSurfaceRestart(shape, color, value,
                    onValueChange, label, modifier, placeholder, supportingText, errorText, isSecret, singleLine,
                    minLines, maxLines, keyboardOptions, leadingIcon, enabled, changed, changed1,
                    (Composer) restartComposer, (Integer) restartFlags);
        }
    }

    private static final ValueState TextFieldSurface_R9aVPlw$lambda$0$0() {
        // Same start value as SecretTextField's flag: false, so secret rows and tiles also open
        // masked.
        return StateFactory.mutableStateOf(Boolean.FALSE);
    }

    private static final boolean TextFieldSurface_R9aVPlw$lambda$1(ValueState revealed) {
        return (Boolean) revealed.getValue();
    }

    private static final void TextFieldSurface_R9aVPlw$lambda$2(ValueState revealed, boolean isRevealed) {
        revealed.setValue(isRevealed);
    }

    /**
     * Content of the surface. It builds optional slots for the placeholder text and the
     * error-or-supporting line, adds a leading icon when one is given and the reveal button only
     * for secret fields, and always adds the label.
     */
    private static final Unit TextFieldSurface_R9aVPlw$lambda$3(String placeholder, String errorText,
            String supportingText, ImageVector leadingIcon, boolean isSecret, boolean concealed,
            InputOptions keyboardOptions, String value, BodyBuilder onValueChange, boolean enabled,
            boolean singleLine, int maxLines, int minLines, ValueState revealed, String label, Composer composer,
            int changed) {
        boolean needsRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, needsRun)) {
            ContentLambda trailingContent = null;
            ContentLambda placeholderContent;
            // Separate keys for the null and present placeholder keep the remembered lambda in its
            // own group.
            if (placeholder == null) {
                composerImpl.startReplaceGroup(1281997777);
                composerImpl.endReplaceGroup(false);
                placeholderContent = null;
            } else {
                composerImpl.startReplaceGroup(1281997778);
                placeholderContent = ComposableLambda2.rememberLambda(-2041225690,
                        new TextSlot(placeholder, (byte) 17), composerImpl);
                composerImpl.endReplaceGroup(false);
            }
            String supportingLine;
            // Same priority as SecretTextField: a non-null errorText replaces supportingText, for
            // example "Invalid" over "Optional".
            if (errorText == null) {
                supportingLine = supportingText;
            } else {
                supportingLine = errorText;
            }
            ContentLambda supportingContent;
            if (supportingLine == null) {
                composerImpl.startReplaceGroup(1282075153);
                composerImpl.endReplaceGroup(false);
                supportingContent = null;
            } else {
                composerImpl.startReplaceGroup(1282075154);
                supportingContent = ComposableLambda2.rememberLambda(-1363281314,
                        new TextSlot(supportingLine, (byte) 18), composerImpl);
                composerImpl.endReplaceGroup(false);
            }
            boolean isError = errorText != null;
            ContentLambda leadingContent;
            // Without an icon the leading slot stays null and the field reserves no icon space for
            // it.
            if (leadingIcon == null) {
                composerImpl.startReplaceGroup(1282306134);
                composerImpl.endReplaceGroup(false);
                leadingContent = null;
            } else {
                composerImpl.startReplaceGroup(1282306135);
                leadingContent = ComposableLambda2.rememberLambda(-1163159814, new IconSlot(leadingIcon, (byte) 3),
                        composerImpl);
                composerImpl.endReplaceGroup(false);
            }
            // Only secret fields get trailing content, namely the reveal button; for any other
            // field trailingContent stays null.
            if (isSecret) {
                composerImpl.startReplaceGroup(1282396469);
                trailingContent = ComposableLambda2.rememberLambda(977283110,
                        new SurfaceRevealSlot(concealed, revealed, (byte) 1), composerImpl);
                composerImpl.endReplaceGroup(false);
            } else {
                composerImpl.startReplaceGroup(1282481378);
                composerImpl.endReplaceGroup(false);
            }
            // The mask is driven by concealed, computed in the surface body, so a non-secret field
            // always uses VisualTransforms.NONE.
            VisualTransform transform = concealed ? new PasswordTransform() : VisualTransforms.NONE;
            // Secret fields get the secret keyboard settings layered over the caller's options;
            // other fields use the options exactly as given.
            InputOptions options = isSecret ? secret(keyboardOptions) : keyboardOptions;
            // The inner field fills the surface width with 12.0F and 8.0F padding. Its keyboard
            // actions argument is null, unlike SecretTextField, so the action key triggers no
            // callback from this file. maxLines comes before minLines in this call.
            TextFieldViews.textField(value, onValueChange,
                    Motion.padding(SizeModifiers.fillMaxWidth(ModifierCompanion.EMPTY, 1.0F), 12.0F, 8.0F), enabled,
                    null, ComposableLambda2.rememberLambda(1887856482, new TextSlot(label, (byte) 20), composerImpl),
                    placeholderContent, leadingContent, trailingContent, supportingContent, isError, transform,
                    options, null, singleLine, maxLines, minLines, null, null, composerImpl, 1573248, 0, 7408688);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit TextFieldSurface_R9aVPlw$lambda$3$0$0(String text, Composer composer, int changed) {
        boolean needsRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, needsRun)) {
            // Plain text for the placeholder slot, with all style arguments left at their
            // defaults.
            TextViews.text(text, null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0,
                    0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit TextFieldSurface_R9aVPlw$lambda$3$1$0(String text, Composer composer, int changed) {
        boolean needsRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, needsRun)) {
            TextViews.text(text, null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0,
                    0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Decorative leading icon drawn with a null content description.
     */
    private static final Unit TextFieldSurface_R9aVPlw$lambda$3$2$0(ImageVector icon, Composer composer, int changed) {
        boolean needsRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, needsRun)) {
            IconViews.icon(null, icon, 0L, null, 48, composerImpl, 12);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Reveal button for secret surfaces. It receives concealed as computed by the surface rather
     * than recomputing it from the flag.
     */
    private static final Unit TextFieldSurface_R9aVPlw$lambda$3$3(boolean concealed, ValueState revealed,
            Composer composer, int changed) {
        boolean needsRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, needsRun)) {
            // The toggle is rebuilt on the first pass or when the state object differs, so it
            // always flips the flag of this surface.
            boolean stateChanged = composerImpl.changed(revealed);
            Object toggle = composerImpl.rememberedValue();
            if (stateChanged || toggle == Composers.EMPTY) {
                toggle = new RevealToggle(revealed, (byte) 21);
                composerImpl.updateRememberedValue(toggle);
            }
            RevealButton(concealed, (NullaryCallback) toggle, (Composer) composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit TextFieldSurface_R9aVPlw$lambda$3$3$0$0(ValueState revealed) {
        // Flips the surface's own flag; for example, true becomes false and masks the text again.
        TextFieldSurface_R9aVPlw$lambda$2(revealed, !TextFieldSurface_R9aVPlw$lambda$1(revealed));
        return Unit.INSTANCE;
    }

    private static final Unit TextFieldSurface_R9aVPlw$lambda$3$4(String text, Composer composer, int changed) {
        boolean needsRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, needsRun)) {
            TextViews.text(text, null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0,
                    0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit TextFieldSurface_R9aVPlw$lambda$4(TextDirection shape, long color, String value,
            BodyBuilder onValueChange, String label, Modifier modifier, String placeholder, String supportingText,
            String errorText, boolean isSecret, boolean singleLine, int minLines, int maxLines,
            InputOptions keyboardOptions, ImageVector leadingIcon, boolean enabled, int changed, int changed1,
            Composer composer, int force) {
        // Forces a rerun with bit 0 in the first word; the second word only passes through
        // ChangedFlags.update.
        TextFieldSurface_R9aVPlw(shape, color, value, onValueChange, label, modifier, placeholder, supportingText,
                errorText, isSecret, singleLine, minLines, maxLines, keyboardOptions, leadingIcon, enabled, composer,
                ChangedFlags.update(changed | 1), ChangedFlags.update(changed1));
        return Unit.INSTANCE;
    }

    /**
     * Tile-styled field built on TextFieldSurface_R9aVPlw with the tile container colour. The
     * TextDirection parameter named modifier is passed as the surface shape and thenIf as the
     * surface modifier. minLines is fixed at 1, the leading icon at null, and prefix, trailingIcon
     * and suffix fill the placeholder, supportingText and errorText positions.
     */
    public static final void TextFieldTile(String value, BodyBuilder onValueChange, String label,
            TextDirection modifier, Modifier thenIf, String prefix, String trailingIcon, String suffix,
            boolean isSecret, boolean singleLine, InputOptions keyboardOptions, boolean enabled, Composer composer,
            int changed, int changed1, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1925674129);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(value) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(onValueChange) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(label) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(modifier) ? 2048 : 1024;
        }
        // Defaults bits 0x10 through 0x800 mark thenIf through enabled as omitted; the four
        // leading arguments are always supplied.
        int thenIfDefault = defaults & 0x10;
        Modifier actualModifier;
        if (thenIfDefault != 0) {
            dirty |= 0x6000;
            actualModifier = thenIf;
        } else if ((changed & 0x6000) == 0) {
            actualModifier = thenIf;
            dirty |= composerImpl.changed(thenIf) ? 16384 : 8192;
        } else {
            actualModifier = thenIf;
        }
        int prefixDefault = defaults & 0x20;
        String actualPrefix;
        if (prefixDefault != 0) {
            dirty |= 0x30000;
            actualPrefix = prefix;
        } else if ((0x30000 & changed) == 0) {
            actualPrefix = prefix;
            dirty |= composerImpl.changed(prefix) ? 131072 : 65536;
        } else {
            actualPrefix = prefix;
        }
        int trailingDefault = defaults & 0x40;
        if (trailingDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composerImpl.changed(trailingIcon) ? 1048576 : 524288;
        }
        int suffixDefault = defaults & 0x80;
        String actualSuffix;
        if (suffixDefault != 0) {
            dirty |= 0xc00000;
            actualSuffix = suffix;
        } else {
            actualSuffix = suffix;
            if ((changed & 0xc00000) == 0) {
                dirty |= composerImpl.changed(suffix) ? 8388608 : 4194304;
            }
        }
        int secretDefault = defaults & 0x100;
        if (secretDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composerImpl.changedBoolean(isSecret) ? 67108864 : 33554432;
        }
        int singleLineDefault = defaults & 0x200;
        if (singleLineDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= composerImpl.changedBoolean(singleLine) ? 536870912 : 268435456;
        }
        int optionsDefault = defaults & 0x400;
        int dirty1;
        if (optionsDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composerImpl.changed(keyboardOptions) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        int enabledDefault = defaults & 0x800;
        if (enabledDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= composerImpl.changedBoolean(enabled) ? 32 : 16;
        }
        // Line limit used when singleLine is true; otherwise the tile passes Integer.MAX_VALUE.
        int singleLineMaxLines = 1;
        String actualTrailing;
        InputOptions actualOptions;
        // changed1 holds just two slots here, keyboardOptions and enabled, so 0x13 compared with
        // 18 (2+16) checks both and bit 0.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x13) != 18)) {
            if (thenIfDefault != 0) {
                actualModifier = ModifierCompanion.EMPTY;
            }
            if (prefixDefault != 0) {
                actualPrefix = null;
            }
            if (trailingDefault != 0) {
                actualTrailing = null;
            } else {
                actualTrailing = trailingIcon;
            }
            if (suffixDefault != 0) {
                actualSuffix = null;
            }
            if (secretDefault != 0) {
                isSecret = false;
            }
            if (singleLineDefault != 0) {
                singleLine = true;
            }
            if (optionsDefault != 0) {
                actualOptions = InputOptions.DEFAULT;
            } else {
                actualOptions = keyboardOptions;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            // The tile's container colour comes from TileDefaults rather than from the colour
            // scheme local that rows use.
            long containerColor_WaAFU9c = TileDefaults.INSTANCE.containerColor_WaAFU9c(composerImpl, 6);
            // The tile's first three slots sit two slots later in the surface, after shape and
            // colour (<< 6); thenIf onward sits one slot later (<< 3). The TextDirection moves
            // from slot 3 to slot 0 through >> 9, and singleLine moves from bits 28–30 to the
            // second word's slot 0 through >> 27.
            int shiftedBy6 = dirty << 6;
            int shiftedBy3 = dirty << 3;
            // In the second word, options move from slot 0 to slot 3 (<< 9) and enabled from slot
            // 1 to slot 5 (<< 12). 0x6030 fills the minLines and leadingIcon slots with bits that
            // include the unchanged marker, since both are constants. Colour and maxLines get no
            // slot and are compared by the surface.
            TextFieldSurface_R9aVPlw(modifier, containerColor_WaAFU9c, value, onValueChange, label, actualModifier,
                    actualPrefix, actualTrailing, actualSuffix, isSecret, singleLine, 1,
                    !singleLine ? Integer.MAX_VALUE : singleLineMaxLines, actualOptions, null, enabled, (Composer) composerImpl,
                    dirty >> 9 & 0xe | shiftedBy6 & 0x380 | shiftedBy6 & 0x1c00 | shiftedBy6 & 0xe000
                            | shiftedBy3 & 0x70000 | 0x380000 & shiftedBy3 | 0x1c00000 & shiftedBy3
                            | 0xe000000 & shiftedBy3 | shiftedBy3 & 0x70000000,
                    dirty >> 27 & 0xe | 0x6030 | dirty1 << 9 & 0x1c00 | dirty1 << 12 & 0x70000);
        } else {
            // On a skip the raw trailingIcon and options are kept for the restart block, whose
            // defaults word lets a rerun resolve them again.
            composerImpl.skipToGroupEnd();
            actualTrailing = trailingIcon;
            actualOptions = keyboardOptions;
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new TextFieldTileRestart(value, onValueChange, label, modifier, actualModifier,
                    actualPrefix, actualTrailing, actualSuffix, isSecret, singleLine, actualOptions, enabled, changed,
                    changed1, defaults);
        }
    }

    private static final Unit TextFieldTile$lambda$0(String value, BodyBuilder onValueChange, String label,
            TextDirection modifier, Modifier thenIf, String prefix, String trailingIcon, String suffix,
            boolean isSecret, boolean singleLine, InputOptions keyboardOptions, boolean enabled, int changed,
            int changed1, int defaults, Composer composer, int force) {
        // Forces a rerun with bit 0 in the first word and passes the second word through
        // ChangedFlags.update.
        TextFieldTile(value, onValueChange, label, modifier, thenIf, prefix, trailingIcon, suffix, isSecret,
                singleLine, keyboardOptions, enabled, composer, ChangedFlags.update(changed | 1),
                ChangedFlags.update(changed1), defaults);
        return Unit.INSTANCE;
    }

    // Entry points used by the lambda classes.

    public static Unit secretKeyboardAction(NullaryCallback onDone, KeyboardScope scope) {
        // Forwards to the keyboard action body, which runs onDone only when it is non-null.
        return SecretTextField$lambda$5$0(onDone, scope);
    }

    /**
     * Forwards to SecretTextField's trailing content, which draws the reveal button.
     */
    public static Unit drawSecretToggle(ValueState revealed, Composer composer, int changed) {
        return SecretTextField$lambda$7(revealed, composer, changed);
    }

    /**
     * Restart entry for the myzel branch of SecretTextField.
     */
    public static Unit secretTextFieldMyzelRestart(String value, BodyBuilder body, String label, Modifier modifier,
            String errorText, String supportingText, NullaryCallback onDone, int changed, int defaults,
            Composer composer, int force) {
        return SecretTextField$lambda$0(value, body, label, modifier, errorText, supportingText, onDone, changed,
                defaults, composer, force);
    }

    /**
     * Restart entry for TextFieldSurface_R9aVPlw.
     */
    public static Unit textFieldSurfaceRestart(TextDirection shape, long color, String value,
            BodyBuilder onValueChange, String label, Modifier modifier, String placeholder, String supportingText,
            String errorText, boolean isSecret, boolean singleLine, int minLines, int maxLines,
            InputOptions keyboardOptions, ImageVector leadingIcon, boolean enabled, int changed, int changed1,
            Composer composer, int force) {
        return TextFieldSurface_R9aVPlw$lambda$4(shape, color, value, onValueChange, label, modifier, placeholder,
                supportingText, errorText, isSecret, singleLine, minLines, maxLines, keyboardOptions, leadingIcon,
                enabled, changed, changed1, composer, force);
    }

    /**
     * Forwards to the reveal button's icon content, which picks the icon and description from
     * concealed.
     */
    public static Unit drawRevealIcon(boolean concealed, Composer composer, int changed) {
        return RevealButton$lambda$0(concealed, composer, changed);
    }

    /**
     * Forwards to a plain text renderer that uses default styling.
     */
    public static Unit drawSecretFieldText(String text, Composer composer, int changed) {
        return SecretTextField$lambda$4$0(text, composer, changed);
    }

    /**
     * Factory for SecretTextField's reveal flag; it always yields a new state holding false.
     */
    public static ValueState rememberRevealState() {
        return SecretTextField$lambda$1$0();
    }

    /**
     * Restart entry for the non-myzel path and skip path of SecretTextField.
     */
    public static Unit secretTextFieldRestart(String value, BodyBuilder body, String label, Modifier modifier,
            String errorText, String supportingText, NullaryCallback onDone, int changed, int defaults,
            Composer composer, int force) {
        return SecretTextField$lambda$8(value, body, label, modifier, errorText, supportingText, onDone, changed,
                defaults, composer, force);
    }

    /**
     * Restart entry for TextFieldRow's surface path and skip path.
     */
    public static Unit textFieldRowRestart(RowPosition position, String value, BodyBuilder onValueChange,
            String label, Modifier modifier, String placeholder, String supportingText, String errorText,
            boolean isSecret, boolean singleLine, int minLines, int maxLines, InputOptions keyboardOptions,
            ImageVector leadingIcon, boolean enabled, int changed, int changed1, int defaults, Composer composer,
            int force) {
        return TextFieldRow$lambda$1(position, value, onValueChange, label, modifier, placeholder, supportingText,
                errorText, isSecret, singleLine, minLines, maxLines, keyboardOptions, leadingIcon, enabled, changed,
                changed1, defaults, composer, force);
    }

    /**
     * Factory for the surface's reveal flag; it always yields a new state holding false.
     */
    public static ValueState rememberSurfaceRevealState() {
        return TextFieldSurface_R9aVPlw$lambda$0$0();
    }

    /**
     * Restart entry for RevealButton.
     */
    public static Unit revealButtonRestart(boolean concealed, NullaryCallback onClick, int changed,
            Composer composer, int force) {
        return RevealButton$lambda$1(concealed, onClick, changed, composer, force);
    }

    /**
     * Forwards to the surface content, which assembles the slots and draws the inner field.
     */
    public static Unit textFieldSurfaceContent(String placeholder, String errorText, String supportingText,
            ImageVector leadingIcon, boolean isSecret, boolean concealed, InputOptions keyboardOptions, String value,
            BodyBuilder onValueChange, boolean enabled, boolean singleLine, int maxLines, int minLines,
            ValueState revealed, String label, Composer composer, int changed) {
        return TextFieldSurface_R9aVPlw$lambda$3(placeholder, errorText, supportingText, leadingIcon, isSecret,
                concealed, keyboardOptions, value, onValueChange, enabled, singleLine, maxLines, minLines, revealed,
                label, composer, changed);
    }

    /**
     * Restart entry for TextFieldRow's myzel branch.
     */
    public static Unit textFieldRowMyzelRestart(RowPosition position, String value, BodyBuilder onValueChange,
            String label, Modifier modifier, String placeholder, String supportingText, String errorText,
            boolean isSecret, boolean singleLine, int minLines, int maxLines, InputOptions keyboardOptions,
            ImageVector leadingIcon, boolean enabled, int changed, int changed1, int defaults, Composer composer,
            int force) {
        return TextFieldRow$lambda$0(position, value, onValueChange, label, modifier, placeholder, supportingText,
                errorText, isSecret, singleLine, minLines, maxLines, keyboardOptions, leadingIcon, enabled, changed,
                changed1, defaults, composer, force);
    }

    /**
     * Restart entry for TextFieldTile; the caller's defaults word travels with it.
     */
    public static Unit textFieldTileRestart(String value, BodyBuilder onValueChange, String label,
            TextDirection modifier, Modifier thenIf, String prefix, String trailingIcon, String suffix,
            boolean isSecret, boolean singleLine, InputOptions keyboardOptions, boolean enabled, int changed,
            int changed1, int defaults, Composer composer, int force) {
        return TextFieldTile$lambda$0(value, onValueChange, label, modifier, thenIf, prefix, trailingIcon, suffix,
                isSecret, singleLine, keyboardOptions, enabled, changed, changed1, defaults, composer, force);
    }

    /**
     * Forwards to a plain text renderer identical in behaviour to drawSecretFieldText.
     */
    public static Unit drawSecretPlaceholder(String text, Composer composer, int changed) {
        return SecretTextField$lambda$6(text, composer, changed);
    }

    /**
     * Forwards to the surface's reveal button content.
     */
    public static Unit drawSurfaceRevealButton(boolean concealed, ValueState revealed, Composer composer,
            int changed) {
        return TextFieldSurface_R9aVPlw$lambda$3$3(concealed, revealed, composer, changed);
    }

    /**
     * Forwards to the text renderer for the surface's error-or-supporting line.
     */
    public static Unit drawSurfaceSupporting(String text, Composer composer, int changed) {
        return TextFieldSurface_R9aVPlw$lambda$3$1$0(text, composer, changed);
    }

    /**
     * Forwards to the decorative leading icon renderer.
     */
    public static Unit drawSurfaceIcon(ImageVector icon, Composer composer, int changed) {
        return TextFieldSurface_R9aVPlw$lambda$3$2$0(icon, composer, changed);
    }

    /**
     * Flips the surface reveal flag.
     */
    public static Unit flipSurfaceReveal(ValueState revealed) {
        return TextFieldSurface_R9aVPlw$lambda$3$3$0$0(revealed);
    }

    // Keyboard options used for secret input.
    private static final InputOptions secret(InputOptions options) {
        // Copies the given options with two fixed secret values, so a caller's other settings
        // carry over into the secret field.
        return InputOptions.copy(options, 7, 121);
    }

    /**
     * Forwards to the renderer for the surface's label text.
     */
    public static Unit drawSurfaceLabel(String text, Composer composer, int changed) {
        return TextFieldSurface_R9aVPlw$lambda$3$4(text, composer, changed);
    }

    /**
     * Forwards to the renderer for the surface's placeholder text.
     */
    public static Unit drawSurfacePrefix(String text, Composer composer, int changed) {
        return TextFieldSurface_R9aVPlw$lambda$3$0$0(text, composer, changed);
    }

    /**
     * Flips SecretTextField's reveal flag.
     */
    public static Unit flipSecretReveal(ValueState revealed) {
        return SecretTextField$lambda$7$0$0(revealed);
    }
}
