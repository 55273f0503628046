/*
 * Builds two themed text-input composables: a standalone secret field and a grouped-list row field
 * that can optionally be secret. Each public composable first builds dirty bits by asking the
 * runtime whether each argument differs from the previous pass. When the runtime's check lets it
 * skip, it calls skipToGroupEnd; otherwise it resolves defaulted parameters from the defaults
 * bitmask and composes. It then hands the restart scope a block that re-enters it with the stored
 * arguments. Both fields keep a saved boolean reveal flag that a shared reveal button flips,
 * switching the password transform; colours come from deviceTextFieldColors and secret keyboard
 * options from secret().
 */
package de.dalbevik.design.myzel;

import androidx.compose.ui.graphics.vector.ImageVector;

import de.dalbevik.design.R;
import de.dalbevik.design.components.RowPosition;
import de.dalbevik.design.theme.DesignColors;
import de.dalbevik.design.theme.DesignColorsKt;

import unnamed.BooleanComposableLambda;
import unnamed.Callback;
import unnamed.CallbackActionLambda;
import unnamed.ChangedFlags;
import unnamed.ColorValues;
import unnamed.ComposableContent;
import unnamed.ComposableLambdas;
import unnamed.ComposerConstants;
import unnamed.ComposerHandle;
import unnamed.ComposerRuntime;
import unnamed.FieldColorDefaults;
import unnamed.FieldColors;
import unnamed.IconButtons;
import unnamed.IconComposableLambda;
import unnamed.IconViews;
import unnamed.KeyboardActionContext;
import unnamed.KeyboardActionSet;
import unnamed.KeyboardConfig;
import unnamed.MutableValue;
import unnamed.PaddingModifiers;
import unnamed.PasswordTransform;
import unnamed.ProvidedLocal;
import unnamed.RestartScope;
import unnamed.RevealButtonRestart;
import unnamed.RevealComposableLambda;
import unnamed.RoundedShape;
import unnamed.RoundedShapes;
import unnamed.TextFieldRowContentLambda;
import unnamed.SaveableState;
import unnamed.SecretTextFieldRestart;
import unnamed.SizeModifiers;
import unnamed.StateComposableLambda;
import unnamed.StateFactory;
import unnamed.StateFactoryLambda;
import unnamed.StateToggleLambda;
import unnamed.StringComposableLambda;
import unnamed.StringResources;
import unnamed.Surfaces;
import unnamed.TextFieldRowRestart;
import unnamed.TextInputs;
import unnamed.TextViews;
import unnamed.ThemeColors;
import unnamed.ThemeLocals;
import unnamed.UiModifier;
import unnamed.UiModifierRoot;
import unnamed.UnitValue;
import unnamed.ValueListener;
import unnamed.VisibilityIcon;
import unnamed.VisibilityOffIcon;
import unnamed.VisualTransform;
import unnamed.VisualTransforms;

/** Designeigene Textfelder, u. a. für Secrets mit Verbergen‑Toggle. */
public final class TextFieldsKt {
    /**
     * Draws an icon button whose content lambda captures hidden and whose clicks go to onClick.
     * Bits 1–2 of dirty hold hidden (4 changed, 2 same) and bits 4–5 hold onClick (32 changed, 16
     * same). A slot the caller already filled in changed is kept as given rather than compared
     * again.
     */
    private static final void RevealButton(boolean hidden, Callback onClick, ComposerHandle composer, int changed) {
        ComposerRuntime runtime = (ComposerRuntime) composer;
        runtime.startRestartGroup(-871216983);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (runtime.changedBoolean(hidden) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= runtime.changedInstance(onClick) ? 32 : 16;
        }
        // Mask 0x13 takes bit 0 plus the lower bit of both slots, so the second argument is false
        // only for 2|16 = 18. Example: hidden flipped, same onClick gives 4|16 = 20, masked 16,
        // not 18, so the button is composed.
        if (runtime.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            IconButtons.iconButton(onClick, null, false, null, null,
                    ComposableLambdas.rememberLambda(-1492378421, new BooleanComposableLambda((byte) 1, hidden), runtime),
                    runtime, dirty >> 3 & 0xe | 0x180000, 62);
        } else {
            runtime.skipToGroupEnd();
        }
        // A non-null scope receives a block holding the captured arguments; restartRevealButton
        // later re-enters RevealButton through RevealButton$lambda$1.
        RestartScope scope = runtime.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RevealButtonRestart(hidden, onClick, changed, (byte) 1);
        }
    }

    /**
     * Content of the reveal button: hidden selects the visibility icon with the show-secret
     * description, otherwise the visibility-off icon with the hide-secret description. The body is
     * skipped only when bit 1 of changed is set and bit 0 is clear.
     */
    private static final UnitValue RevealButton$lambda$0(boolean hidden, ComposerHandle composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerRuntime runtime = (ComposerRuntime) composer;
        if (runtime.shouldExecute(forceFlag, shouldRun)) {
            ImageVector icon = hidden ? VisibilityIcon.get() : VisibilityOffIcon.get();
            IconViews.icon(StringResources.get(runtime, hidden ? R.string.nd_show_secret : R.string.nd_hide_secret), icon,
                    0L, null, 0, runtime, 12);
        } else {
            runtime.skipToGroupEnd();
        }
        return UnitValue.instance;
    }

    /**
     * Restart entry: changed1 is ignored and the flags of the original call are reused with bit 0
     * forced on through ChangedFlags.update.
     */
    private static final UnitValue RevealButton$lambda$1(boolean hidden, Callback onClick, int changed,
            ComposerHandle composer, int changed1) {
        RevealButton(hidden, onClick, composer, ChangedFlags.update(changed | 1));
        return UnitValue.instance;
    }

    /**
     * Full-width text field for secrets. value, onValueChange and label are required; modifier,
     * error, hint and onDone are optional and marked as omitted by defaults bits 0x8, 0x10, 0x20
     * and 0x40. Text stays masked until the saved reveal flag is true, and the trailing content
     * lambda captures that flag.
     */
    public static final void SecretTextField(String value, ValueListener onValueChange, String label, UiModifier modifier,
            String error, String hint, Callback onDone, ComposerHandle composer, int changed, int defaults) {
        // getClass() on a null required argument throws NullPointerException before the restart
        // group is opened.
        value.getClass();
        onValueChange.getClass();
        label.getClass();
        ComposerRuntime runtime = (ComposerRuntime) composer;
        runtime.startRestartGroup(1383878073);
        int dirty;
        // Slots in dirty: value bits 1–2, onValueChange 4–5, label 7–8, modifier 10–11, error
        // 13–14, hint 16–17, onDone 19–20. A slot is compared here only when the caller left it
        // zero; the lower value (2, 16, 128, …) means unchanged, the higher one changed.
        if ((changed & 6) == 0) {
            dirty = (runtime.changed(value) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= runtime.changedInstance(onValueChange) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= runtime.changed(label) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        UiModifier modifierValue;
        // A defaulted parameter sets both slot bits (0xc00 here), which the skip check below
        // counts like unchanged; the actual default value is substituted only inside the executing
        // branch.
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            modifierValue = modifier;
        } else if ((changed & 0xc00) == 0) {
            modifierValue = modifier;
            dirty |= runtime.changed(modifier) ? 2048 : 1024;
        } else {
            modifierValue = modifier;
        }
        int errorDefault = defaults & 0x10;
        String errorValue;
        if (errorDefault != 0) {
            dirty |= 0x6000;
            errorValue = error;
        } else if ((changed & 0x6000) == 0) {
            errorValue = error;
            dirty |= runtime.changed(error) ? 16384 : 8192;
        } else {
            errorValue = error;
        }
        int hintDefault = defaults & 0x20;
        String hintValue;
        if (hintDefault != 0) {
            dirty |= 0x30000;
            hintValue = hint;
        } else if ((0x30000 & changed) == 0) {
            hintValue = hint;
            dirty |= runtime.changed(hint) ? 131072 : 65536;
        } else {
            hintValue = hint;
        }
        int onDoneDefault = defaults & 0x40;
        Callback onDoneValue;
        if (onDoneDefault != 0) {
            dirty |= 0x180000;
            onDoneValue = onDone;
        } else if ((0x180000 & changed) == 0) {
            onDoneValue = onDone;
            dirty |= runtime.changedInstance(onDone) ? 1048576 : 524288;
        } else {
            onDoneValue = onDone;
        }
        // Constant 1, used only as the result of onDoneChanged when onDone's slot reports a
        // change.
        int changedFlag = 1;
        // Mask 0x92493 takes bit 0 plus the lower bit of all seven slots, and equals 599186 only
        // when every slot is unchanged or defaulted and bit 0 is clear. Example: a changed value
        // gives slot 4 instead of 2, bit 1 is then missing, and the body runs.
        if (runtime.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            // Defaults resolve only while composing: the empty modifier for modifier and null for
            // error, hint and onDone. The restart call passes defaults unchanged, so they are
            // applied again on each re-entry.
            if (modifierDefault != 0) {
                modifierValue = UiModifierRoot.empty;
            }
            if (errorDefault != 0) {
                errorValue = null;
            }
            if (hintDefault != 0) {
                hintValue = null;
            }
            if (onDoneDefault != 0) {
                onDoneValue = null;
            }
            Object[] keys = new Object[0];
            // The state factory is stored with updateRememberedValue on a pass where
            // rememberedValue returns the empty marker, so later passes reuse the same factory
            // object.
            Object factory = runtime.rememberedValue();
            Object empty = ComposerConstants.empty;
            if (factory == empty) {
                factory = new StateFactoryLambda((byte) 23);
                runtime.updateRememberedValue(factory);
            }
            // rememberSaved with no keys yields the reveal flag that drives the transform and the
            // trailing button; SecretTextField$lambda$1 reads it as a Boolean.
            MutableValue revealed = (MutableValue) SaveableState.rememberSaved(keys, (Callback) factory, runtime, 48);
            // Ein Fehlertext hat Vorrang vor dem Hinweis
            String supportingText;
            if (errorValue == null) {
                supportingText = hintValue;
            } else {
                supportingText = errorValue;
            }
            ComposableContent supportingContent;
            // Both branches open a replace group under their own key and close it. Switching
            // between having and not having supporting text therefore swaps one group for another
            // instead of shifting the remembered values after it.
            if (supportingText == null) {
                runtime.startReplaceGroup(-278939660);
                runtime.endGroup(false);
                supportingContent = null;
            } else {
                runtime.startReplaceGroup(-278939659);
                supportingContent = ComposableLambdas.rememberLambda(-234128232,
                        new StringComposableLambda(supportingText, (byte) 14), runtime);
                runtime.endGroup(false);
            }
            // isError depends on error alone: a hint without an error never marks the field as
            // erroneous.
            boolean isError = errorValue != null;
            // Masking is the rule: only a reveal flag of true yields VisualTransforms.none, and
            // while hidden a new PasswordTransform is created on every pass.
            VisualTransform transformation = SecretTextField$lambda$1(revealed) ? VisualTransforms.none
                    : new PasswordTransform();
            // The third constructor argument differs only by whether onDone was supplied. secret()
            // then sets two fields to fixed values, so the caller cannot choose keyboard options
            // for this field.
            KeyboardConfig keyboardOptions = secret(new KeyboardConfig(0, 0, onDoneValue != null ? 7 : 1, 119));
            // 0x380000 covers onDone's slot and the bit above it; the result equals 0x100000 only
            // when onDone was reported changed. Then, or when nothing is stored yet, the action
            // wrapper is rebuilt around the current onDone; otherwise the stored wrapper is
            // reused.
            int onDoneChanged = (dirty & 0x380000) != 1048576 ? 0 : changedFlag;
            Object doneAction = runtime.rememberedValue();
            if (onDoneChanged != 0 || doneAction == empty) {
                doneAction = new CallbackActionLambda(onDoneValue, (byte) 10);
                runtime.updateRememberedValue(doneAction);
            }
            ValueListener onDoneAction = (ValueListener) doneAction;
            // Only the first action slot is filled with the onDone wrapper; secretDoneAction shows
            // that the wrapped call does nothing when onDone is null.
            KeyboardActionSet keyboardActions = new KeyboardActionSet(onDoneAction, null, 62);
            FieldColors colors = deviceTextFieldColors(runtime, 0);
            RoundedShape shape = RoundedShapes.rounded(14.0F);
            // fillWidth(1.0F) is applied on top of the caller's modifier, together with the
            // 14-unit rounded shape and deviceTextFieldColors. dirty & 0xe and dirty & 0x70 pass
            // value's and onValueChange's slots through at the same positions, since they are
            // textField's first two arguments.
            TextInputs.textField(value, onValueChange, SizeModifiers.fillWidth(modifierValue, 1.0F), false, null,
                    ComposableLambdas.rememberLambda(-994002721, new StringComposableLambda(label, (byte) 22), runtime),
                    null, null,
                    ComposableLambdas.rememberLambda(646757154, new StateComposableLambda(revealed, (byte) 9), runtime),
                    supportingContent, isError, transformation, keyboardOptions, keyboardActions, true, 0, 0, shape,
                    colors, runtime, dirty & 0xe | 0x30180000 | dirty & 0x70, 12582912, 1838520);
        } else {
            runtime.skipToGroupEnd();
        }
        RestartScope scope = runtime.endRestartGroup();
        // The block stores the values as resolved in this pass together with the original changed
        // and defaults; restartSecretTextField re-enters through SecretTextField$lambda$7.
        if (scope != null) {
            scope.updateBlock = new SecretTextFieldRestart(value, onValueChange, label, modifierValue, errorValue,
                    hintValue, onDoneValue, changed, defaults, (byte) 1);
        }
    }

    /**
     * A new reveal flag starts at false, so a field built from it starts masked.
     */
    private static final MutableValue SecretTextField$lambda$0$0() {
        return StateFactory.mutableState(Boolean.FALSE);
    }

    /**
     * Unboxes the flag; a state holding null would throw NullPointerException here.
     */
    private static final boolean SecretTextField$lambda$1(MutableValue revealed) {
        return (Boolean) revealed.getValue();
    }

    /**
     * Boxes the new value and writes it back; SecretTextField$lambda$6$0$0 is its only caller.
     */
    private static final void SecretTextField$lambda$2(MutableValue revealed, boolean value) {
        revealed.setValue(value);
    }

    /**
     * Renders a plain text with every styling argument left unset; skipped only when bit 1 of
     * changed is set and bit 0 clear.
     */
    private static final UnitValue SecretTextField$lambda$3$0(String text, ComposerHandle composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerRuntime runtime = (ComposerRuntime) composer;
        if (runtime.shouldExecute(forceFlag, shouldRun)) {
            TextViews.text(text, null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, runtime, 0, 0,
                    262142);
        } else {
            runtime.skipToGroupEnd();
        }
        return UnitValue.instance;
    }

    /**
     * Keyboard action body: context must be non-null because getClass throws otherwise, but it is
     * not used further; a null onDone turns the action into a no-op.
     */
    private static final UnitValue SecretTextField$lambda$4$0(Callback onDone, KeyboardActionContext context) {
        context.getClass();
        if (onDone != null) {
            onDone.invoke();
        }
        return UnitValue.instance;
    }

    /**
     * Same plain-text body as SecretTextField$lambda$3$0, exposed through secretLabelText.
     */
    private static final UnitValue SecretTextField$lambda$5(String text, ComposerHandle composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerRuntime runtime = (ComposerRuntime) composer;
        if (runtime.shouldExecute(forceFlag, shouldRun)) {
            TextViews.text(text, null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, runtime, 0, 0,
                    262142);
        } else {
            runtime.skipToGroupEnd();
        }
        return UnitValue.instance;
    }

    /**
     * Trailing content of the secret field: hidden is the inverse of the reveal flag, and the
     * click handler is remembered. The toggle is rebuilt only when the runtime reports a different
     * state object or nothing is stored, so clicks keep acting on the same flag.
     */
    private static final UnitValue SecretTextField$lambda$6(MutableValue revealed, ComposerHandle composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerRuntime runtime = (ComposerRuntime) composer;
        if (runtime.shouldExecute(forceFlag, shouldRun)) {
            boolean hidden = !SecretTextField$lambda$1(revealed);
            boolean stateChanged = runtime.changed(revealed);
            Object toggle = runtime.rememberedValue();
            if (stateChanged || toggle == ComposerConstants.empty) {
                toggle = new StateToggleLambda(revealed, (byte) 20);
                runtime.updateRememberedValue(toggle);
            }
            // changed 0 leaves RevealButton to compare both of its arguments itself.
            RevealButton(hidden, (Callback) toggle, runtime, 0);
        } else {
            runtime.skipToGroupEnd();
        }
        return UnitValue.instance;
    }

    /**
     * Reads and inverts the flag in one call, so successive clicks alternate false, true, false.
     */
    private static final UnitValue SecretTextField$lambda$6$0$0(MutableValue revealed) {
        SecretTextField$lambda$2(revealed, !SecretTextField$lambda$1(revealed));
        return UnitValue.instance;
    }

    /**
     * Restart entry for SecretTextField: forwards the stored arguments and defaults, forces bit 0
     * of changed and ignores changed1.
     */
    private static final UnitValue SecretTextField$lambda$7(String value, ValueListener onValueChange, String label,
            UiModifier modifier, String error, String hint, Callback onDone, int changed, int defaults,
            ComposerHandle composer, int changed1) {
        SecretTextField(value, onValueChange, label, modifier, error, hint, onDone, composer,
                ChangedFlags.update(changed | 1), defaults);
        return UnitValue.instance;
    }

    /**
     * Text field inside a grouped-list row: a card-coloured surface whose shape and outline follow
     * position, holding a padded text field. position, value, onValueChange and label are
     * required; defaults bits 0x10 to 0x4000 mark modifier through enabled as omitted. changed
     * carries the slots of position through singleLine, changed1 those of minLines through
     * enabled.
     */
    public static final void TextFieldRow(RowPosition position, String value, ValueListener onValueChange, String label,
            UiModifier modifier, String placeholder, String supportingText, String error, boolean isSecret,
            boolean singleLine, int minLines, int maxLines, KeyboardConfig keyboardOptions, ImageVector leadingIcon,
            boolean enabled, ComposerHandle composer, int changed, int changed1, int defaults) {
        // Required arguments are null-checked before any group is opened.
        position.getClass();
        value.getClass();
        onValueChange.getClass();
        label.getClass();
        ComposerRuntime runtime = (ComposerRuntime) composer;
        runtime.startRestartGroup(-416949142);
        int dirty;
        if ((changed & 6) == 0) {
            // position is compared by ordinal, so two positions count as equal exactly when they
            // are the same constant.
            dirty = (runtime.changedInt(position.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= runtime.changed(value) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= runtime.changedInstance(onValueChange) ? 256 : 128;
        }
        // leadingIconChangedFlag (2048) and enabledUnchangedFlag (8192) are plain constants reused
        // below in the changed1 slots of leadingIcon and enabled.
        int leadingIconChangedFlag = 2048;
        if ((changed & 0xc00) == 0) {
            dirty |= runtime.changed(label) ? 2048 : 1024;
        }
        int modifierDefault = defaults & 0x10;
        int enabledUnchangedFlag = 8192;
        if (modifierDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= runtime.changed(modifier) ? 16384 : 8192;
        }
        int placeholderDefault = defaults & 0x20;
        String placeholderValue;
        if (placeholderDefault != 0) {
            dirty |= 0x30000;
            placeholderValue = placeholder;
        } else {
            placeholderValue = placeholder;
            if ((changed & 0x30000) == 0) {
                dirty |= runtime.changed(placeholder) ? 131072 : 65536;
            }
        }
        int supportingDefault = defaults & 0x40;
        String supportingValue;
        if (supportingDefault != 0) {
            dirty |= 0x180000;
            supportingValue = supportingText;
        } else {
            supportingValue = supportingText;
            if ((changed & 0x180000) == 0) {
                dirty |= runtime.changed(supportingText) ? 1048576 : 524288;
            }
        }
        int errorDefault = defaults & 0x80;
        String errorValue;
        if (errorDefault != 0) {
            dirty |= 0xc00000;
            errorValue = error;
        } else {
            errorValue = error;
            if ((changed & 0xc00000) == 0) {
                dirty |= runtime.changed(error) ? 8388608 : 4194304;
            }
        }
        int isSecretDefault = defaults & 0x100;
        if (isSecretDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= runtime.changedBoolean(isSecret) ? 67108864 : 33554432;
        }
        int singleLineDefault = defaults & 0x200;
        if (singleLineDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= runtime.changedBoolean(singleLine) ? 536870912 : 268435456;
        }
        // dirty1 restarts the slot layout at bit 1 for minLines; a defaulted minLines sets both
        // slot bits (6).
        int minLinesDefault = defaults & 0x400;
        int dirty1;
        if (minLinesDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (runtime.changedInt(minLines) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        // For a defaulted maxLines (0x800) the && short-circuits, so the slot gets 16 (unchanged)
        // without asking the runtime; otherwise changedInt picks 32 or 16. Unlike the other
        // defaulted parameters it does not receive both slot bits.
        int dirty1WithMaxLines = (changed1 & 0x30) == 0
                ? dirty1 | ((defaults & 0x800) == 0 && runtime.changedInt(maxLines) ? 32 : 16) : dirty1;
        int keyboardOptionsDefault = defaults & 0x1000;
        int dirty1WithOptions;
        if (keyboardOptionsDefault != 0) {
            dirty1WithOptions = dirty1WithMaxLines | 0x180;
        } else {
            dirty1WithOptions = (changed1 & 0x180) == 0
                    ? dirty1WithMaxLines | (runtime.changed(keyboardOptions) ? 256 : 128) : dirty1WithMaxLines;
        }
        int leadingIconDefault = defaults & 0x2000;
        if (leadingIconDefault != 0) {
            dirty1WithOptions |= 0xc00;
        } else if ((changed1 & 0xc00) == 0) {
            dirty1WithOptions |= !runtime.changed(leadingIcon) ? 1024 : leadingIconChangedFlag;
        }
        int enabledDefault = defaults & 0x4000;
        int dirty1Final;
        if (enabledDefault != 0) {
            dirty1Final = dirty1WithOptions | 0x6000;
        } else {
            dirty1Final = (changed1 & 0x6000) == 0
                    ? dirty1WithOptions | (runtime.changedBoolean(enabled) ? 16384 : enabledUnchangedFlag)
                    : dirty1WithOptions;
        }
        UiModifier modifierValue;
        ImageVector leadingIconValue;
        KeyboardConfig keyboardOptionsValue;
        // dirty is masked to bit 0 plus the lower bit of its ten slots (expected 0x12492492),
        // dirty1Final to its five slots plus bit 0 (expected 0x2492). The second argument is false
        // only when both words match; a changed minLines alone (slot 4 instead of 2) is enough to
        // compose.
        if (runtime.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1Final & 0x2493) != 9362)) {
            runtime.startDefaults();
            // With bit 0 set, as every restart call sets it, and defaults still valid, resolution
            // is skipped and the passed values are used; the restart block stored them already
            // resolved.
            if ((changed & 1) != 0 && !runtime.getDefaultsInvalid()) {
                runtime.skipToGroupEnd();
                modifierValue = modifier;
                keyboardOptionsValue = keyboardOptions;
                leadingIconValue = leadingIcon;
            } else {
                if (modifierDefault != 0) {
                    modifierValue = UiModifierRoot.empty;
                } else {
                    modifierValue = modifier;
                }
                // leadingIcon defaults to null: it is cleared first and taken from the argument
                // only when not defaulted.
                leadingIconValue = null;
                if (placeholderDefault != 0) {
                    placeholderValue = null;
                }
                if (supportingDefault != 0) {
                    supportingValue = null;
                }
                if (errorDefault != 0) {
                    errorValue = null;
                }
                if (isSecretDefault != 0) {
                    isSecret = false;
                }
                if (singleLineDefault != 0) {
                    singleLine = true;
                }
                if (minLinesDefault != 0) {
                    minLines = 1;
                }
                // Ohne Angabe: einzeilig genau eine Zeile, sonst unbegrenzt
                if ((defaults & 0x800) != 0) {
                    // singleLine is resolved before this point, so omitting both gives singleLine
                    // true and maxLines 1; singleLine false with maxLines omitted gives
                    // Integer.MAX_VALUE. An explicit maxLines is kept even when it contradicts
                    // singleLine.
                    if (singleLine) {
                        maxLines = 1;
                    } else {
                        maxLines = Integer.MAX_VALUE;
                    }
                }
                if (keyboardOptionsDefault != 0) {
                    keyboardOptionsValue = KeyboardConfig.standard;
                } else {
                    keyboardOptionsValue = keyboardOptions;
                }
                if (leadingIconDefault == 0) {
                    leadingIconValue = leadingIcon;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
            }
            runtime.endDefaults();
            // Same factory pattern as in SecretTextField; each row holds its own saved reveal
            // flag.
            Object[] keys = new Object[0];
            Object factory = runtime.rememberedValue();
            if (factory == ComposerConstants.empty) {
                factory = new StateFactoryLambda((byte) 26);
                runtime.updateRememberedValue(factory);
            }
            MutableValue revealed = (MutableValue) SaveableState.rememberSaved(keys, (Callback) factory, runtime, 48);
            // Only secret rows can be hidden: with isSecret false, hidden is false whatever the
            // reveal flag holds.
            boolean hidden = isSecret && !TextFieldRow$lambda$1(revealed);
            // dirty & 0xe passes position's slot as the first argument of shape.
            RoundedShape shape = de.dalbevik.design.components.GroupedListKt.shape(position, runtime, dirty & 0xe);
            // The surface colour is the card colour of the provided design colours.
            long card_0d7_KjU = ((DesignColors) runtime.consume(DesignColorsKt.getLocalDesignColors())).getCard_0d7_KjU();
            // dirty << 3 & 0x70 moves position's slot from bits 1–2 to bits 4–5, matching position
            // as rowOutline's second argument; a changed position (4) becomes 32. The caller's
            // modifier goes to the surface, and the content lambda captures every resolved value
            // plus the reveal flag and label.
            Surfaces.surface(GroupedListKt.rowOutline(SizeModifiers.fillWidth(modifierValue, 1.0F), position, runtime,
                    dirty << 3 & 0x70), shape, card_0d7_KjU, 0L, 0.0F,
                    null,
                    ComposableLambdas.rememberLambda(-25761681, new TextFieldRowContentLambda(placeholderValue, errorValue,
                            supportingValue, leadingIconValue, isSecret, hidden, keyboardOptionsValue, value,
                            onValueChange, enabled, singleLine, maxLines, minLines, revealed, label, (byte) 1), runtime),
                    runtime, 12582912, 120);
        } else {
            // On a skipped pass the raw arguments are kept, so the restart block receives them
            // unchanged.
            runtime.skipToGroupEnd();
            modifierValue = modifier;
            keyboardOptionsValue = keyboardOptions;
            leadingIconValue = leadingIcon;
        }
        RestartScope scope = runtime.endRestartGroup();
        if (scope != null) {
            // The block keeps both flag words and defaults as given; TextFieldRow$lambda$4 later
            // forces bit 0 of changed only.
            scope.updateBlock = new TextFieldRowRestart(position, value, onValueChange, label, modifierValue,
                    placeholderValue, supportingValue, errorValue, isSecret, singleLine, minLines, maxLines,
                    keyboardOptionsValue, leadingIconValue, enabled, changed, changed1, defaults, (byte) 2);
        }
    }

    /**
     * A new row reveal flag also starts at false.
     */
    private static final MutableValue TextFieldRow$lambda$0$0() {
        return StateFactory.mutableState(Boolean.FALSE);
    }

    private static final boolean TextFieldRow$lambda$1(MutableValue revealed) {
        return (Boolean) revealed.getValue();
    }

    private static final void TextFieldRow$lambda$2(MutableValue revealed, boolean value) {
        revealed.setValue(value);
    }

    /**
     * Inner body of the row surface. Placeholder, supporting, leading and trailing slots each
     * become null when their input is absent; then a padded text field is drawn. hidden arrives
     * already computed by TextFieldRow, so it is false for non-secret rows, and no keyboard
     * actions are attached.
     */
    private static final UnitValue TextFieldRow$lambda$3(String placeholder, String error, String supportingText,
            ImageVector leadingIcon, boolean isSecret, boolean hidden, KeyboardConfig keyboardOptions, String value,
            ValueListener onValueChange, boolean enabled, boolean singleLine, int maxLines, int minLines,
            MutableValue revealed, String label, ComposerHandle composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerRuntime runtime = (ComposerRuntime) composer;
        if (runtime.shouldExecute(forceFlag, shouldRun)) {
            // Stays null unless the row is secret.
            ComposableContent trailingContent = null;
            ComposableContent placeholderContent;
            // Each branch opens and closes a replace group under its own key, so a placeholder
            // that appears or disappears swaps groups instead of misaligning later remembered
            // values.
            if (placeholder == null) {
                runtime.startReplaceGroup(1333081534);
                runtime.endGroup(false);
                placeholderContent = null;
            } else {
                runtime.startReplaceGroup(1333081535);
                placeholderContent = ComposableLambdas.rememberLambda(-588313019,
                        new StringComposableLambda(placeholder, (byte) 15), runtime);
                runtime.endGroup(false);
            }
            // Ein Fehlertext hat Vorrang vor dem Hinweis
            String shownSupportingText;
            if (error == null) {
                shownSupportingText = supportingText;
            } else {
                shownSupportingText = error;
            }
            ComposableContent supportingContent;
            if (shownSupportingText == null) {
                runtime.startReplaceGroup(1333158910);
                runtime.endGroup(false);
                supportingContent = null;
            } else {
                runtime.startReplaceGroup(1333158911);
                supportingContent = ComposableLambdas.rememberLambda(1148408589,
                        new StringComposableLambda(shownSupportingText, (byte) 16), runtime);
                runtime.endGroup(false);
            }
            // As in SecretTextField, only an error marks the field as erroneous; supporting text
            // alone never does.
            boolean isError = error != null;
            ComposableContent leadingContent;
            if (leadingIcon == null) {
                runtime.startReplaceGroup(1333389891);
                runtime.endGroup(false);
                leadingContent = null;
            } else {
                runtime.startReplaceGroup(1333389892);
                leadingContent = ComposableLambdas.rememberLambda(546428657,
                        new IconComposableLambda(leadingIcon, (byte) 2), runtime);
                runtime.endGroup(false);
            }
            // The non-secret branch still opens and closes an empty group of its own, so changing
            // isSecret keeps the groups after it aligned.
            if (isSecret) {
                runtime.startReplaceGroup(1333480226);
                trailingContent = ComposableLambdas.rememberLambda(836305989,
                        new RevealComposableLambda(hidden, revealed, (byte) 0), runtime);
                runtime.endGroup(false);
            } else {
                runtime.startReplaceGroup(1333565135);
                runtime.endGroup(false);
            }
            // hidden alone drives masking, so a revealed or non-secret row shows plain text.
            VisualTransform transformation = hidden ? new PasswordTransform() : VisualTransforms.none;
            // Secret rows pass the caller's options through secret(), which sets two fields to
            // fixed values; other rows use the options unchanged, KeyboardConfig.standard when
            // omitted.
            KeyboardConfig shownKeyboardOptions = isSecret ? secret(keyboardOptions) : keyboardOptions;
            FieldColors colors = deviceTextFieldColors(runtime, 0);
            RoundedShape shape = RoundedShapes.rounded(14.0F);
            // Padding 12 and 8 is applied to a fresh full-width modifier, not to the caller's
            // modifier, which already went onto the surface.
            TextInputs.textField(value, onValueChange,
                    PaddingModifiers.paddingSymmetric(SizeModifiers.fillWidth(UiModifierRoot.empty, 1.0F), 12.0F, 8.0F),
                    enabled, null,
                    ComposableLambdas.rememberLambda(-1895861879, new StringComposableLambda(label, (byte) 19), runtime),
                    placeholderContent, leadingContent, trailingContent, supportingContent, isError, transformation,
                    shownKeyboardOptions, null, singleLine, maxLines, minLines, shape,
                    colors, runtime, 1573248, 0, 1117232);
        } else {
            runtime.skipToGroupEnd();
        }
        return UnitValue.instance;
    }

    /**
     * Plain text with unset styling, the same body as the other text slots of this class.
     */
    private static final UnitValue TextFieldRow$lambda$3$0$0(String text, ComposerHandle composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerRuntime runtime = (ComposerRuntime) composer;
        if (runtime.shouldExecute(forceFlag, shouldRun)) {
            TextViews.text(text, null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, runtime, 0, 0,
                    262142);
        } else {
            runtime.skipToGroupEnd();
        }
        return UnitValue.instance;
    }

    private static final UnitValue TextFieldRow$lambda$3$1$0(String text, ComposerHandle composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerRuntime runtime = (ComposerRuntime) composer;
        if (runtime.shouldExecute(forceFlag, shouldRun)) {
            TextViews.text(text, null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, runtime, 0, 0,
                    262142);
        } else {
            runtime.skipToGroupEnd();
        }
        return UnitValue.instance;
    }

    /**
     * Leading icon drawn with a null description.
     */
    private static final UnitValue TextFieldRow$lambda$3$2$0(ImageVector icon, ComposerHandle composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerRuntime runtime = (ComposerRuntime) composer;
        if (runtime.shouldExecute(forceFlag, shouldRun)) {
            IconViews.icon(null, icon, 0L, null, 48, runtime, 12);
        } else {
            runtime.skipToGroupEnd();
        }
        return UnitValue.instance;
    }

    /**
     * Trailing content of a secret row: unlike the standalone field it takes hidden from the row
     * rather than reading the flag. The two agree because this content is built only when isSecret
     * is true, where hidden equals the inverted flag.
     */
    private static final UnitValue TextFieldRow$lambda$3$3(boolean hidden, MutableValue revealed, ComposerHandle composer,
            int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerRuntime runtime = (ComposerRuntime) composer;
        if (runtime.shouldExecute(forceFlag, shouldRun)) {
            boolean stateChanged = runtime.changed(revealed);
            Object toggle = runtime.rememberedValue();
            if (stateChanged || toggle == ComposerConstants.empty) {
                toggle = new StateToggleLambda(revealed, (byte) 18);
                runtime.updateRememberedValue(toggle);
            }
            RevealButton(hidden, (Callback) toggle, runtime, 0);
        } else {
            runtime.skipToGroupEnd();
        }
        return UnitValue.instance;
    }

    /**
     * Inverts the row's flag in one read-and-write step.
     */
    private static final UnitValue TextFieldRow$lambda$3$3$0$0(MutableValue revealed) {
        TextFieldRow$lambda$2(revealed, !TextFieldRow$lambda$1(revealed));
        return UnitValue.instance;
    }

    private static final UnitValue TextFieldRow$lambda$3$4(String text, ComposerHandle composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerRuntime runtime = (ComposerRuntime) composer;
        if (runtime.shouldExecute(forceFlag, shouldRun)) {
            TextViews.text(text, null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, runtime, 0, 0,
                    262142);
        } else {
            runtime.skipToGroupEnd();
        }
        return UnitValue.instance;
    }

    /**
     * Restart entry for TextFieldRow: bit 0 is forced on changed, changed1 passes through
     * ChangedFlags.update unchanged, and changed2 is ignored.
     */
    private static final UnitValue TextFieldRow$lambda$4(RowPosition position, String value,
            ValueListener onValueChange, String label, UiModifier modifier, String placeholder, String supportingText,
            String error, boolean isSecret, boolean singleLine, int minLines, int maxLines,
            KeyboardConfig keyboardOptions, ImageVector leadingIcon, boolean enabled, int changed, int changed1,
            int defaults, ComposerHandle composer, int changed2) {
        TextFieldRow(position, value, onValueChange, label, modifier, placeholder, supportingText, error, isSecret,
                singleLine, minLines, maxLines, keyboardOptions, leadingIcon, enabled, composer,
                ChangedFlags.update(changed | 1), ChangedFlags.update(changed1), defaults);
        return UnitValue.instance;
    }

    // Einstiegspunkte für die Lambda-Klassen
    public static UnitValue secretLabelText(String text, ComposerHandle composer, int changed) {
        // Forwards to the secret field's plain-text body.
        return SecretTextField$lambda$5(text, composer, changed);
    }

    public static UnitValue restartSecretTextField(String value, ValueListener onValueChange, String label,
            UiModifier modifier, String error, String hint, Callback onDone, int changed, int defaults,
            ComposerHandle composer, int changed1) {
        // Forwards the arguments stored by SecretTextField's restart block.
        return SecretTextField$lambda$7(value, onValueChange, label, modifier, error, hint, onDone, changed, defaults,
                composer, changed1);
    }

    public static UnitValue rowPlaceholderText(String text, ComposerHandle composer, int changed) {
        return TextFieldRow$lambda$3$0$0(text, composer, changed);
    }

    public static UnitValue secretTrailingIcon(MutableValue revealed, ComposerHandle composer, int changed) {
        // Forwards to the secret field's trailing reveal content.
        return SecretTextField$lambda$6(revealed, composer, changed);
    }

    /** Farben der Textfelder: nur Hintergrund, Cursor und Rahmen weichen von den Standardwerten ab. */
    public static final FieldColors deviceTextFieldColors(ComposerHandle composer, int changed) {
        // Reads two composition locals: the theme colours and the design colours.
        ProvidedLocal colorsLocal = ThemeLocals.colors;
        ComposerRuntime runtime = (ComposerRuntime) composer;
        ThemeColors themeColors = (ThemeColors) runtime.consume(colorsLocal);
        DesignColors colors = (DesignColors) runtime.consume(DesignColorsKt.getLocalDesignColors());
        // In dark design mode the graphite key colour is the container, otherwise the theme's
        // container colour; the same value fills three consecutive positions in copy.
        long container = colors.isDark() ? colors.getGraphiteKey_0d7_KjU() : themeColors.containerColor;
        // focusedBorder and accent hold the same theme accent but go to different positions in
        // copy.
        long focusedBorder = themeColors.accentColor;
        long aluKeyBorder_0d7_KjU = colors.getAluKeyBorder_0d7_KjU();
        long accent = themeColors.accentColor;
        long unset = ColorValues.unspecified;
        // The theme colours are consumed again to build the defaults that copy starts from; every
        // position not set above receives ColorValues.unspecified.
        return FieldColorDefaults.colors((ThemeColors) runtime.consume(colorsLocal), runtime)
                .copy(unset, unset, unset, unset, container, container, container, unset, accent, unset, null,
                focusedBorder, aluKeyBorder_0d7_KjU, unset, unset, unset, unset, unset, unset, unset, unset, unset,
                unset, accent, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset,
                unset, unset, unset, unset, unset, unset, unset);
    }

    public static UnitValue secretDoneAction(Callback onDone, KeyboardActionContext context) {
        // Forwards to the done action, which calls onDone only when it is non-null.
        return SecretTextField$lambda$4$0(onDone, context);
    }

    public static MutableValue newSecretRevealState() {
        // Creates a reveal flag initialised to false.
        return SecretTextField$lambda$0$0();
    }

    public static UnitValue rowSupportingText(String text, ComposerHandle composer, int changed) {
        return TextFieldRow$lambda$3$1$0(text, composer, changed);
    }

    public static UnitValue toggleRowReveal(MutableValue revealed) {
        // Flips a row's reveal flag.
        return TextFieldRow$lambda$3$3$0$0(revealed);
    }

    public static UnitValue rowLeadingIcon(ImageVector icon, ComposerHandle composer, int changed) {
        return TextFieldRow$lambda$3$2$0(icon, composer, changed);
    }

    public static UnitValue rowLabelText(String text, ComposerHandle composer, int changed) {
        return TextFieldRow$lambda$3$4(text, composer, changed);
    }

    public static UnitValue rowContent(String placeholder, String error, String supportingText,
            ImageVector leadingIcon, boolean isSecret, boolean hidden, KeyboardConfig keyboardOptions, String value,
            ValueListener onValueChange, boolean enabled, boolean singleLine, int maxLines, int minLines,
            MutableValue revealed, String label, ComposerHandle composer, int changed) {
        // Forwards every captured value of the row surface to its inner body.
        return TextFieldRow$lambda$3(placeholder, error, supportingText, leadingIcon, isSecret, hidden,
                keyboardOptions, value, onValueChange, enabled, singleLine, maxLines, minLines, revealed, label,
                composer, changed);
    }

    public static UnitValue toggleSecretReveal(MutableValue revealed) {
        return SecretTextField$lambda$6$0$0(revealed);
    }

    public static UnitValue secretSupportingText(String text, ComposerHandle composer, int changed) {
        return SecretTextField$lambda$3$0(text, composer, changed);
    }

    public static UnitValue restartRevealButton(boolean hidden, Callback onClick, int changed,
            ComposerHandle composer, int changed1) {
        // Forwards to RevealButton's restart entry.
        return RevealButton$lambda$1(hidden, onClick, changed, composer, changed1);
    }

    public static UnitValue restartTextFieldRow(RowPosition position, String value, ValueListener onValueChange,
            String label, UiModifier modifier, String placeholder, String supportingText, String error,
            boolean isSecret, boolean singleLine, int minLines, int maxLines, KeyboardConfig keyboardOptions,
            ImageVector leadingIcon, boolean enabled, int changed, int changed1, int defaults, ComposerHandle composer,
            int changed2) {
        // Forwards the arguments stored by TextFieldRow's restart block.
        return TextFieldRow$lambda$4(position, value, onValueChange, label, modifier, placeholder, supportingText,
                error, isSecret, singleLine, minLines, maxLines, keyboardOptions, leadingIcon, enabled, changed,
                changed1, defaults, composer, changed2);
    }

    public static UnitValue rowTrailingIcon(boolean hidden, MutableValue revealed, ComposerHandle composer,
            int changed) {
        return TextFieldRow$lambda$3$3(hidden, revealed, composer, changed);
    }

    public static MutableValue newRowRevealState() {
        // Creates a row reveal flag initialised to false.
        return TextFieldRow$lambda$0$0();
    }

    public static UnitValue revealButtonContent(boolean hidden, ComposerHandle composer, int changed) {
        // Forwards to the reveal button's icon content.
        return RevealButton$lambda$0(hidden, composer, changed);
    }

    // Tastaturoptionen für die Eingabe von Geheimnissen
    private static final KeyboardConfig secret(KeyboardConfig keyboardOptions) {
        // Both secret paths pass through here: the caller's options are copied with two fields set
        // to fixed values.
        return KeyboardConfig.copyWith(keyboardOptions, 7, 121);
    }
}
