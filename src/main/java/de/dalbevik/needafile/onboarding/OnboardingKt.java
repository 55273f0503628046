/*
 * Drives a step-by-step onboarding screen in Compose with welcome, files, notifications,
 * appearance and done steps. OnboardingFlow keeps a saveable step holder, two grant flags seeded
 * from the system, and a saveable blocked flag, then hands three composable lambdas to the shared
 * OnboardingScreen. Those lambdas call renderPreview, renderButtons and renderPage. Each branches
 * on the current step and reads the same MutableState objects, so one permission change redraws
 * the preview, buttons and page together. Button actions move the index, request notification
 * permission or open system settings, and a resume effect re-reads both grants. The restart
 * helpers replay Description, Summary and OnboardingFlow with bit 0 of the changed flags set.
 */
package de.dalbevik.needafile.onboarding;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;

import de.dalbevik.design.theme.DalbevikThemeKt;
import de.dalbevik.design.theme.ThemeSettings;
import de.dalbevik.design.theme.ThemeSettingsKt;
import de.dalbevik.needafile.R;
import de.dalbevik.needafile.base.BaseActivity;
import de.dalbevik.needafile.permissions.StorageAccess;
import de.dalbevik.needafile.settings.SettingsPageKt;

import unnamed.Action;
import unnamed.Animations;
import unnamed.ArrangementFunction;
import unnamed.BackHandlers;
import unnamed.BinaryFunction;
import unnamed.ButtonIcons;
import unnamed.CollectionUtils;
import unnamed.ColorLocal;
import unnamed.ColumnPolicy;
import unnamed.ComposableLambdaHolder;
import unnamed.ComposableLambda2;
import unnamed.ComposeUiNode;
import unnamed.ComposeUtils;
import unnamed.ComposedModifiers;
import unnamed.Composer;
import unnamed.ComposerConstants;
import unnamed.ComposerImpl;
import unnamed.CompositionLocalMap;
import unnamed.DescriptionUpdate;
import unnamed.DisposableEffectResult;
import unnamed.DisposableEffectScope;
import unnamed.EffectRunner;
import unnamed.EmptyMarker;
import unnamed.EnumEntries;
import unnamed.Exceptions;
import unnamed.Icons;
import unnamed.ImmutableList;
import unnamed.Initializer;
import unnamed.Layouts;
import unnamed.ListFactory;
import unnamed.Modifier;
import unnamed.ModifierFactory;
import unnamed.Motion;
import unnamed.MutableState;
import unnamed.NodeFactories;
import unnamed.NotificationCompatHelper;
import unnamed.PermissionCallback;
import unnamed.ReflectedFunction;
import unnamed.RecomposeBlock;
import unnamed.RecomposeScope;
import unnamed.Saveables;
import unnamed.Sized;
import unnamed.SpacedBy;
import unnamed.StateFactory;
import unnamed.StepCallback;
import unnamed.StepHolder;
import unnamed.StepHolderImpl;
import unnamed.StorageSettingsAction;
import unnamed.StringResources;
import unnamed.SummaryRecomposeBlock;
import unnamed.TernaryFunction;
import unnamed.TextFactory;
import unnamed.TextStyle;
import unnamed.ThemeColors;
import unnamed.Typography;
import unnamed.TypographyLocal;
import unnamed.UnaryFunction;
import unnamed.Unit;
import unnamed.Updater;

public final class OnboardingKt {

    /**
     * Renders one body-style paragraph in the theme's onBackground colour with a padding of 14. As
     * a restartable group, it skips when text is unchanged and leaves a DescriptionUpdate in its
     * scope for later replays.
     */
    private static final void Description(String text, ComposerImpl composerImpl, int changed) {
        composerImpl.startRestartGroup(1463161161);
        int dirty;
        // Slot 0 (bits 1-3) belongs to text. When the caller left it uncertain (0), the stored
        // value is compared: 4 marks it different, 2 marks it the same.
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.changed(text) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Worked case: unchanged text gives dirty 2, so (dirty & 3) == 2 and only a set bit 0 can
        // still run the body. Changed text gives 4, and the body runs.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            TextStyle style = ((Typography) composerImpl.consume(TypographyLocal.Current)).body;
            long color = ((ThemeColors) composerImpl.consume(ColorLocal.Current)).onBackground;
            // dirty & 14 forwards the text slot as text()'s slot 0. 48 is 3 << 4, which marks the
            // padding modifier in slot 1 as static.
            TextFactory.text(
                text,
                Motion.padding(
                    ModifierFactory.Default,
                    0.0f,
                    0.0f,
                    0.0f,
                    14.0f,
                    7
                ),
                color,
                null,
                0L,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                style,
                composerImpl,
                dirty & 14 | 48,
                0,
                131064);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup returns null when the body read nothing that could trigger a restart;
        // otherwise the scope stores a block holding the caller's original flags.
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope = new DescriptionUpdate(text, changed, (byte) 2);
        }
    }

    /**
     * Top-level composable. activity, settings and onFinished use the flag slots at bits 1-3, 4-6
     * and 7-9; a slot value of 4, 32 or 256 means different, and 2, 16 or 128 means the same.
     */
    public static final void OnboardingFlow(BaseActivity activity, ThemeSettings settings, Action onFinished,
            Composer composer, int changed) {
        ComposerImpl composerImpl = composer;
        composerImpl.startRestartGroup(1833461787);
        int dirty;
        // For activity and settings, bit 3 of the slot (8 or 0x40) asks for changedInstance
        // instead of changed. onFinished is always checked with changedInstance.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composerImpl.changed(activity) : composerImpl.changedInstance(activity))
                    ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composerImpl.changed(settings) : composerImpl.changedInstance(settings))
                    ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(onFinished) ? 256 : 128;
        }
        // 0x93 keeps bit 0 and the low bit of each slot. 146 is 2 + 16 + 128, meaning all three
        // parameters are the same, so the body is skipped unless bit 0 forces it.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // The empty input array means the saved holder is never re-keyed. The Initializer is
            // itself remembered, so the same factory object is passed on every pass.
            Object[] stepInputs = new Object[0];
            Object stepInit = composerImpl.rememberedValue();
            Object empty = ComposerConstants.Empty;
            if (stepInit == empty) {
                stepInit = new Initializer((byte) 2);
                composerImpl.updateRememberedValue(stepInit);
            }
            // stepState survives recomposition and saved-state restoration. Its index selects the
            // Step from the enum entries, so it must stay within 0..lastIndex.
            StepHolder stepState = (StepHolder) Saveables.rememberSaveable(stepInputs, (Action) stepInit, composerImpl, 48);
            EnumEntries entries = Step.getEntries();
            int index = stepIndex(stepState);
            Step step = (Step) ((ImmutableList) entries).get(index);
            // Seeded only once from the system's current answer. Later values come from the resume
            // effect and the permission callbacks, not from re-running this code.
            Object storageValue = composerImpl.rememberedValue();
            if (storageValue == empty) {
                storageValue = StateFactory.mutableStateOf(StorageAccess.INSTANCE.isGranted());
                composerImpl.updateRememberedValue(storageValue);
            }
            MutableState storageGranted = (MutableState) storageValue;
            Object notificationsValue = composerImpl.rememberedValue();
            if (notificationsValue == empty) {
                notificationsValue = StateFactory.mutableStateOf(notificationsAllowed(activity));
                composerImpl.updateRememberedValue(notificationsValue);
            }
            MutableState notificationsGranted = (MutableState) notificationsValue;
            // Unlike the two grant flags, which are plain remembered state, the blocked flag goes
            // through rememberSaveable. In this class only the permission result handler changes
            // it.
            Object[] blockedInputs = new Object[0];
            Object blockedInit = composerImpl.rememberedValue();
            if (blockedInit == empty) {
                blockedInit = new Initializer((byte) 3);
                composerImpl.updateRememberedValue(blockedInit);
            }
            MutableState notificationsBlocked = (MutableState) Saveables.rememberSaveable(blockedInputs,
                    (Action) blockedInit, composerImpl, 48);
            String brandName = StringResources.resolve(composerImpl, R.string.brand_name);
            // Rebuilt only when stepState reports a change; otherwise the same onNext instance is
            // handed to the buttons on every recomposition.
            boolean nextChanged = composerImpl.changed(stepState);
            Object nextValue = composerImpl.rememberedValue();
            if (nextChanged || nextValue == empty) {
                nextValue = new StepCallback(stepState, (byte) 2);
                composerImpl.updateRememberedValue(nextValue);
            }
            Action onNext = (Action) nextValue;
            // True when the activity slot reads 4 (different), or when bit 8 marks it for an
            // instance check that reports a new object. A new activity therefore gets a callback
            // bound to it.
            boolean activityChanged = (dirty & 14) == 4 || ((dirty & 8) != 0 && composerImpl.changedInstance(activity));
            Object effectValue = composerImpl.rememberedValue();
            if (activityChanged || effectValue == empty) {
                effectValue = new PermissionCallback(activity, storageGranted, notificationsGranted, (byte) 1);
                composerImpl.updateRememberedValue(effectValue);
            }
            UnaryFunction onResume = (UnaryFunction) effectValue;
            // Re-read both permissions whenever the screen comes back to the foreground
            EffectRunner.lifecycleResumeEffect(Unit.INSTANCE, null, onResume, composerImpl, 6);
            // Back is intercepted only while the index is above 0. On the first step the handler
            // is disabled and back is left to the host.
            boolean canGoBack = stepIndex(stepState) > 0;
            boolean backChanged = composerImpl.changed(stepState);
            Object backValue = composerImpl.rememberedValue();
            if (backChanged || backValue == empty) {
                backValue = new StepCallback(stepState, (byte) 3);
                composerImpl.updateRememberedValue(backValue);
            }
            BackHandlers.backHandler(canGoBack, (Action) backValue, 0, composerImpl, 0);
            int currentIndex = stepIndex(stepState);
            int stepCount = ((Sized) Step.getEntries()).getSize();
            String label = StringResources.resolve(composerImpl, step.getLabel());
            String title;
            // Each branch opens its own replace group with a distinct key, so switching steps
            // replaces the title's slots instead of reusing another step's. Only the welcome title
            // is formatted with the brand name.
            switch (step) {
                case WELCOME:
                    composerImpl.startReplaceGroup(1020239443);
                    title = StringResources.format(R.string.onboarding_welcome_title, new Object[]{brandName},
                            composerImpl);
                    composerImpl.end(false);
                    break;
                case FILES:
                    composerImpl.startReplaceGroup(1020242088);
                    title = StringResources.resolve(composerImpl, R.string.storage_access_title);
                    composerImpl.end(false);
                    break;
                case NOTIFICATIONS:
                    composerImpl.startReplaceGroup(1020244657);
                    title = StringResources.resolve(composerImpl, R.string.onboarding_step_notifications);
                    composerImpl.end(false);
                    break;
                case APPEARANCE:
                    composerImpl.startReplaceGroup(1020247406);
                    title = StringResources.resolve(composerImpl, R.string.onboarding_step_appearance);
                    composerImpl.end(false);
                    break;
                case DONE:
                    composerImpl.startReplaceGroup(1020249865);
                    title = StringResources.resolve(composerImpl, R.string.onboarding_done_title);
                    composerImpl.end(false);
                    break;
                // Reached only for a Step not listed above. The empty group keeps start and end
                // balanced before noWhenBranchMatched is called.
                default:
                    composerImpl.startReplaceGroup(1020238467);
                    composerImpl.end(false);
                    Exceptions.noWhenBranchMatched();
                    return;
            }
            String subtitle;
            // Only the notifications step gets a subtitle. The other branch still opens and closes
            // an empty group, so both paths emit a group.
            if (step == Step.NOTIFICATIONS) {
                composerImpl.startReplaceGroup(1020253255);
                subtitle = StringResources.resolve(composerImpl, R.string.onboarding_optional);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1563128194);
                composerImpl.end(false);
                subtitle = null;
            }
            // Skip is wired to onFinished on every step except DONE, where it is null. Skipping
            // therefore ends the whole flow instead of moving one step.
            Action onSkip = step != Step.DONE ? onFinished : null;
            // Each composable lambda has a fixed key. They pass this pass's step and the shared
            // state objects into renderPreview, renderButtons and renderPage.
            ComposableLambdaHolder preview = ComposableLambda2.composableLambda(-257792749,
                    (BinaryFunction) (given0, given1) -> renderPreview(step, storageGranted, (Composer) given0,
                            (Integer) given1), composerImpl);
            de.dalbevik.design.components.OnboardingKt.OnboardingScreen(currentIndex, stepCount, label, title, preview,
                    ComposableLambda2.composableLambda(-151659716,
                    (TernaryFunction) (given0, given1, given2) -> renderButtons(step, onNext, activity,
                            notificationsBlocked, onFinished, storageGranted, notificationsGranted, (RowScope) given0,
                            (Composer) given1, (Integer) given2), composerImpl), null, subtitle, onSkip,
                    ComposableLambda2.composableLambda(1667022120,
                    (TernaryFunction) (given0, given1, given2) -> renderPage(step, brandName, settings,
                            storageGranted, notificationsGranted, notificationsBlocked, (ColumnScope) given0,
                            (Composer) given1, (Integer) given2), composerImpl), composerImpl, 805527552, 64);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // Stores the caller's original changed flags, not dirty, so a replay redoes each
            // parameter comparison.
            recomposeScope.updateScope = new RecomposeBlock(activity, settings, onFinished, changed, (byte) 22);
        }
    }

    /**
     * Computes three preview flags. The first is the storage grant. The second is true only on
     * FILES while storage is missing. The third is true only on NOTIFICATIONS. Example: FILES with
     * storage granted gives true, false, false.
     */
    private static final Unit previewContent(Step step, MutableState storageGranted, Composer composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int skipFlag = changed & 1;
        ComposerImpl composerImpl = composer;
        if (composerImpl.shouldExecute(skipFlag, shouldRun)) {
            OnboardingPreviewKt.OnboardingPreview(
                isStorageGranted(storageGranted),
                step == Step.FILES && !isStorageGranted(storageGranted),
                step == Step.NOTIFICATIONS,
                composerImpl,
                0
            );
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Picks the buttons in this order. FILES without storage gets Later plus Allow. NOTIFICATIONS
     * without permission gets Later plus Allow or Open settings. DONE gets Start, which calls
     * onFinished. Every other case, including FILES or NOTIFICATIONS once granted, gets Next.
     */
    private static final Unit buttonsContent(Step step, Action onNext, BaseActivity activity,
            MutableState notificationsBlocked, Action onFinished, MutableState storageGranted,
            MutableState notificationsGranted, RowScope row, Composer composer, int changed) {
        // row occupies slot 0. An uncertain slot is resolved with changed(row) before the skip
        // test.
        if ((changed & 6) == 0) {
            changed |= ((ComposerImpl) composer).changed(row) ? 4 : 2;
        }
        boolean shouldRun = (changed & 0x13) != 18;
        int skipFlag = changed & 1;
        ComposerImpl composerImpl = composer;
        if (composerImpl.shouldExecute(skipFlag, shouldRun)) {
            Step filesStep = Step.FILES;
            Object empty = ComposerConstants.Empty;
            if (step == filesStep && !isStorageGranted(storageGranted)) {
                composerImpl.startReplaceGroup(211081133);
                String later = StringResources.resolve(composerImpl, R.string.onboarding_later);
                // rowFlags keeps only row's slot. 0x6000 is 3 << 13, which marks Later's fifth
                // argument, the literal false, as static.
                int rowFlags = changed & 14;
                de.dalbevik.design.components.OnboardingKt.OnboardingButton(row, later, onNext, null, false, null,
                        composerImpl, rowFlags | 0x6000, 20);
                String allow = StringResources.resolve(composerImpl, R.string.storage_access_allow);
                // The storage action is rebuilt whenever the activity instance changes, so the
                // click acts on the current activity.
                boolean activityChanged = composerImpl.changedInstance(activity);
                Object onAllow = composerImpl.rememberedValue();
                if (activityChanged || onAllow == empty) {
                    onAllow = new StorageSettingsAction(activity, (byte) 4);
                    composerImpl.updateRememberedValue(onAllow);
                }
                de.dalbevik.design.components.OnboardingKt.OnboardingButton(row, allow, (Action) onAllow, null, false,
                        ButtonIcons.allowIcon(), composerImpl, rowFlags, 12);
                composerImpl.end(false);
            } else if (step == Step.NOTIFICATIONS && !isNotificationsAllowed(notificationsGranted)) {
                composerImpl.startReplaceGroup(211465533);
                String later = StringResources.resolve(composerImpl, R.string.onboarding_later);
                int rowFlags = changed & 14;
                de.dalbevik.design.components.OnboardingKt.OnboardingButton(row, later, onNext, null, false, null,
                        composerImpl, rowFlags | 0x6000, 20);
                // Once blocked, the system dialog would not show, so the label switches to opening
                // notification settings. AskForNotificationsAction makes the same choice at click
                // time.
                String allow = StringResources.resolve(composerImpl,
                        isNotificationsBlocked(notificationsBlocked) ? R.string.onboarding_open_notification_settings
                        : R.string.onboarding_allow);
                // The non-short-circuit | makes both changed() calls run on every pass, which
                // keeps the composer's remembered-slot sequence aligned.
                boolean inputsChanged = composerImpl.changed(notificationsBlocked) | composerImpl.changedInstance(activity);
                Object onAllow = composerImpl.rememberedValue();
                if (inputsChanged || onAllow == empty) {
                    onAllow = new AskForNotificationsAction(activity, notificationsBlocked, notificationsGranted);
                    composerImpl.updateRememberedValue(onAllow);
                }
                de.dalbevik.design.components.OnboardingKt.OnboardingButton(row, allow,
                        (Action) (ReflectedFunction) onAllow, null, false, null, composerImpl, rowFlags, 28);
                composerImpl.end(false);
            } else if (step == Step.DONE) {
                composerImpl.startReplaceGroup(283929609);
                de.dalbevik.design.components.OnboardingKt.OnboardingButton(row,
                        StringResources.resolve(composerImpl, R.string.onboarding_start), onFinished, null, false, null,
                        composerImpl, changed & 14, 28);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(283932870);
                de.dalbevik.design.components.OnboardingKt.OnboardingButton(row,
                        StringResources.resolve(composerImpl, R.string.onboarding_next), onNext, null, false, null,
                        composerImpl, changed & 14, 28);
                composerImpl.end(false);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the page body for the current step. Every branch has its own keyed group, and the
     * grant and blocked flags choose nested groups within FILES and NOTIFICATIONS.
     */
    private static final Unit pageContent(Step step, String brandName, ThemeSettings settings,
            MutableState storageGranted, MutableState notificationsGranted, MutableState notificationsBlocked,
            ColumnScope column, Composer composer, int changed) {
        // Only bit 0 and bit 4 are tested here; column's slot is not compared.
        boolean shouldRun = (changed & 0x11) != 16;
        int skipFlag = changed & 1;
        ComposerImpl composerImpl = composer;
        if (composerImpl.shouldExecute(skipFlag, shouldRun)) {
            switch (step) {
                case WELCOME:
                    {
                        composerImpl.startReplaceGroup(-450799952);
                        String welcome = StringResources.resolve(composerImpl, R.string.onboarding_welcome_text);
                        TextStyle style = ((Typography) composerImpl.consume(TypographyLocal.Current)).body;
                        TextFactory.text(welcome, Motion.padding(ModifierFactory.Default, 0.0f, 0.0f, 0.0f, 6.0f, 7),
                                0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composerImpl, 48, 0,
                                131068);
                        de.dalbevik.design.components.OnboardingKt.OnboardingPoint(Saveables.phoneIcon(),
                                StringResources.resolve(composerImpl, R.string.onboarding_point_phone), composerImpl, 0);
                        de.dalbevik.design.components.OnboardingKt.OnboardingPoint(ComposableLambda2.serverIcon(),
                                StringResources.resolve(composerImpl, R.string.onboarding_point_servers), composerImpl,
                                0);
                        de.dalbevik.design.components.OnboardingKt.OnboardingPoint(ComposeUtils.vaultIcon(),
                                StringResources.resolve(composerImpl, R.string.onboarding_point_vaults), composerImpl, 0);
                        composerImpl.end(false);
                        break;
                    }
                // Granted shows a confirmation text and an allowed status row. Not granted shows
                // the access message with the brand name. The nested keyed groups keep the two
                // variants from sharing slots.
                case FILES:
                    composerImpl.startReplaceGroup(-14525470);
                    if (isStorageGranted(storageGranted)) {
                        composerImpl.startReplaceGroup(-450275525);
                        Description(StringResources.resolve(composerImpl, R.string.onboarding_files_done), composerImpl,
                                0);
                        de.dalbevik.design.components.OnboardingKt.OnboardingStatusRow(Animations.folderIcon(),
                                StringResources.resolve(composerImpl, R.string.onboarding_files_row),
                                StringResources.resolve(composerImpl, R.string.onboarding_allowed), true, null,
                                composerImpl, 3072, 16);
                        composerImpl.end(false);
                    } else {
                        composerImpl.startReplaceGroup(-450021449);
                        Description(StringResources.format(R.string.storage_access_message, new Object[]{brandName},
                                composerImpl), composerImpl, 0);
                        composerImpl.end(false);
                    }
                    composerImpl.end(false);
                    break;
                case NOTIFICATIONS:
                    composerImpl.startReplaceGroup(-449872339);
                    Description(StringResources.format(R.string.onboarding_notifications_text, new Object[]{brandName},
                            composerImpl), composerImpl, 0);
                    // Allowed takes priority over blocked. A blocked flag still set after
                    // notifications were enabled in settings therefore adds nothing, and with
                    // neither flag only the intro text remains.
                    if (isNotificationsAllowed(notificationsGranted)) {
                        composerImpl.startReplaceGroup(-14507198);
                        de.dalbevik.design.components.OnboardingKt.OnboardingStatusRow(Animations.bellIcon(),
                                StringResources.resolve(composerImpl, R.string.onboarding_step_notifications),
                                StringResources.resolve(composerImpl, R.string.onboarding_allowed), true, null,
                                composerImpl, 3072, 16);
                        composerImpl.end(false);
                    } else if (isNotificationsBlocked(notificationsBlocked)) {
                        composerImpl.startReplaceGroup(-14496946);
                        Description(StringResources.resolve(composerImpl, R.string.onboarding_notifications_blocked),
                                composerImpl, 0);
                        composerImpl.end(false);
                    } else {
                        composerImpl.startReplaceGroup(-449320198);
                        composerImpl.end(false);
                    }
                    composerImpl.end(false);
                    break;
                case APPEARANCE:
                    composerImpl.startReplaceGroup(-449268490);
                    Description(StringResources.resolve(composerImpl, R.string.onboarding_appearance_text), composerImpl,
                            0);
                    // Receives the same ThemeSettings that Summary reads on the DONE page,
                    // together with the styles list from the settings page.
                    de.dalbevik.design.components.OnboardingKt.OnboardingAppearance_FNF3uiM(settings,
                            SettingsPageKt.getAPP_STYLES(), 0L, composerImpl, ThemeSettings.$stable, 4);
                    composerImpl.end(false);
                    break;
                case DONE:
                    composerImpl.startReplaceGroup(-449078925);
                    Description(StringResources.format(R.string.onboarding_done_text, new Object[]{brandName},
                            composerImpl), composerImpl, 0);
                    // Passes the current boolean values, so Summary sees new arguments whenever
                    // either flag flips.
                    Summary(settings, isStorageGranted(storageGranted), isNotificationsAllowed(notificationsGranted),
                            composerImpl, ThemeSettings.$stable);
                    composerImpl.end(false);
                    break;
                default:
                    composerImpl.startReplaceGroup(-14541804);
                    composerImpl.end(false);
                    Exceptions.noWhenBranchMatched();
                    return null;
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * A fresh holder starts at index 0, the first Step entry.
     */
    private static final StepHolder newStepState() {
        return new StepHolderImpl(0);
    }

    public static StepHolder createStepState() {
        return newStepState();
    }

    /**
     * Precondition: the holder must be a StepHolderImpl, or the cast throws ClassCastException.
     */
    private static final int stepIndex(StepHolder stepState) {
        StepHolderImpl holder = (StepHolderImpl) stepState;
        return holder.getIndex();
    }

    private static final void setStepIndex(StepHolder stepState, int value) {
        StepHolderImpl holder = (StepHolderImpl) stepState;
        holder.setIndex(value);
    }

    /**
     * Clamps at the last entry. If lastIndex is 4, index 4 gives 5, which is clamped back to 4, so
     * a further Next leaves the step unchanged.
     */
    private static final Unit nextStep(StepHolder stepState) {
        int i = stepIndex(stepState) + 1;
        int last = ListFactory.lastIndex(Step.getEntries());
        setStepIndex(
            stepState,
            i > last ? last : i
        );
        return Unit.INSTANCE;
    }

    public static Unit advanceStep(StepHolder stepState) {
        return nextStep(stepState);
    }

    /**
     * Has no lower bound. It relies on being used only while the index is above 0, which is when
     * the back handler in OnboardingFlow is enabled.
     */
    private static final Unit previousStep(StepHolder stepState) {
        setStepIndex(stepState, stepIndex(stepState) - 1);
        return Unit.INSTANCE;
    }

    public static Unit goBack(StepHolder stepState) {
        return previousStep(stepState);
    }

    /**
     * Unboxes the state's value. The state must hold a non-null Boolean, or the unboxing throws.
     */
    private static final boolean isStorageGranted(MutableState state) {
        return (Boolean) state.getValue();
    }

    private static final void setStorageGranted(MutableState state, boolean value) {
        state.setValue(value);
    }

    private static final boolean isNotificationsAllowed(MutableState state) {
        return (Boolean) state.getValue();
    }

    private static final void setNotificationsAllowed(MutableState state, boolean value) {
        state.setValue(value);
    }

    private static final boolean isNotificationsBlocked(MutableState state) {
        return (Boolean) state.getValue();
    }

    private static final void setNotificationsBlocked(MutableState state, boolean value) {
        state.setValue(value);
    }

    /**
     * Blocked starts as false, meaning no denial has been seen yet.
     */
    private static final MutableState newBlockedState() {
        return StateFactory.mutableStateOf(Boolean.FALSE);
    }

    public static MutableState createBlockedState() {
        return newBlockedState();
    }

    /**
     * Reached through AskForNotificationsAction when the button is clicked. When blocked, the
     * dialog would not appear, so it opens the app's notification settings. Otherwise it asks the
     * activity for the permission with a callback holding both states.
     */
    static final void OnboardingFlow$askForNotifications(BaseActivity activity, MutableState notificationsBlocked,
            MutableState notificationsGranted) {
        if (isNotificationsBlocked(notificationsBlocked)) {
            openNotificationSettings(activity);
            return;
        }
        activity.withNotificationPermission(new PermissionCallback(activity, notificationsGranted, notificationsBlocked,
                (byte) 0));
    }

    private static final Unit onNotificationPermissionResult(BaseActivity activity, MutableState notificationsGranted,
            MutableState notificationsBlocked, boolean granted) {
        // The result comes from areNotificationsEnabled, not from the granted argument, so
        // notifications switched off in system settings still count as not allowed.
        setNotificationsAllowed(notificationsGranted, notificationsAllowed(activity));
        // Below API 33 there is no runtime dialog, so any disabled state counts as blocked. On 33
        // and up, once the user has denied for good, the rationale check returns false and blocked
        // becomes true. When notifications are allowed, blocked keeps its previous value.
        if (!isNotificationsAllowed(notificationsGranted)) {
            // Treat the permission as blocked when Android will not show the request dialog again
            setNotificationsBlocked(notificationsBlocked,
                    Build.VERSION.SDK_INT < 33
                    || !activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS"));
        }
        return Unit.INSTANCE;
    }

    public static Unit handleNotificationPermission(BaseActivity activity, MutableState notificationsGranted,
            MutableState notificationsBlocked, boolean granted) {
        return onNotificationPermissionResult(activity, notificationsGranted, notificationsBlocked, granted);
    }

    /**
     * Runs on each resume, so changes made in system settings appear when the user returns. The
     * returned result has nothing to undo.
     */
    private static final DisposableEffectResult refreshPermissions(BaseActivity activity, MutableState storageGranted,
            MutableState notificationsGranted, DisposableEffectScope scope) {
        setStorageGranted(storageGranted, StorageAccess.INSTANCE.isGranted());
        setNotificationsAllowed(notificationsGranted, notificationsAllowed(activity));
        return new PauseOrDisposeEffect(scope);
    }

    public static DisposableEffectResult onResumeEffect(BaseActivity activity, MutableState storageGranted,
            MutableState notificationsGranted, DisposableEffectScope scope) {
        return refreshPermissions(activity, storageGranted, notificationsGranted, scope);
    }

    /**
     * areNotificationsEnabled reflects the app-level switch on every API level, covering both the
     * 33+ runtime permission and the user's settings toggle.
     */
    private static final boolean notificationsAllowed(Context context) {
        return new NotificationCompatHelper(context).manager.areNotificationsEnabled();
    }

    /**
     * Opens this app's notification settings page. Any failure to start it, such as no activity
     * handling the intent, is caught and ignored, so the button does nothing.
     */
    private static final void openNotificationSettings(Context context) {
        try {
            context.startActivity(
                new Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                    .putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName())
            );
        } catch (Throwable throwable) {
        }
    }

    /**
     * Delegates to StorageAccess. The resulting grant is picked up by the resume effect when the
     * user comes back.
     */
    private static final Unit openStorage(BaseActivity activity) {
        StorageAccess.INSTANCE.openSettings(activity);
        return Unit.INSTANCE;
    }

    public static Unit openStorageSettings(BaseActivity activity) {
        return openStorage(activity);
    }

    /**
     * Restartable column listing the storage, notification and appearance outcomes on the DONE
     * page. settings, storageGranted and notificationsGranted take slots 0, 1 and 2.
     */
    private static final void Summary(
        ThemeSettings settings,
        boolean storageGranted,
        boolean notificationsGranted,
        ComposerImpl composerImpl,
        int changed
    ) {
        composerImpl.startRestartGroup(-1939325134);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composerImpl.changed(settings) : composerImpl.changedInstance(settings))
                    ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // The boolean slots use changedBoolean: 32 or 256 means the value flipped, 16 or 128
            // means it did not.
            dirty |= composerImpl.changedBoolean(storageGranted) ? 32 : 16;
        }
        int allDirty = (changed & 0x180) == 0
                ? dirty | (composerImpl.changedBoolean(notificationsGranted) ? 256 : 128) : dirty;
        // Same rule as OnboardingFlow: 146 in the 0x93 bits means all three inputs match, so only
        // bit 0 can force a run.
        if (composerImpl.shouldExecute(allDirty & 1, (allDirty & 0x93) != 146)) {
            // Chooses the dark or light world from the theme local, so the summary names the world
            // in use.
            int worldLabel = ((Boolean) composerImpl.consume(DalbevikThemeKt.getLocalIsDarkTheme())).booleanValue()
                    ? ThemeSettingsKt.getActiveDarkWorld(settings).getLabel()
                    : ThemeSettingsKt.getActiveLightWorld(settings).getLabel();
            // Joins the design, mode and world labels with a middle dot; labels A, B and C become
            // "A · B · C".
            String appearanceSummary = CollectionUtils.joinToString(
                ListFactory.listOf(
                    new String[]{
                        StringResources.resolve(composerImpl, settings.getDesign().getLabel()),
                        StringResources.resolve(composerImpl, settings.getMode().getLabel()),
                        StringResources.resolve(composerImpl, worldLabel)
                    }
                ),
                " · ",
                null, null, null, 62
            );
            // Builds the column layout node by hand with a spacing of 6 between rows. It creates a
            // node when inserting and reuses the existing one otherwise, then sets the measure
            // policy, locals, key hash and modifier before emitting any children.
            ColumnPolicy columnMeasurePolicy = Layouts.columnPolicy(
                new SpacedBy(6.0f, true, new ArrangementFunction((byte) 5)),
                ComposeUiNode.Constructor,
                composerImpl,
                6
            );
            int compositeKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier materialized = ComposedModifiers.materialize(composerImpl, ModifierFactory.Default);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(NodeFactories.LayoutNode);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, ComposeUiNode.SetMeasurePolicy, columnMeasurePolicy);
            Updater.set(composerImpl, ComposeUiNode.SetResolvedCompositionLocals, localMap);
            Integer keyHash = compositeKeyHash;
            Updater.set(composerImpl, ComposeUiNode.SetCompositeKeyHash, keyHash);
            Updater.commitKeyHash(composerImpl);
            Updater.set(composerImpl, ComposeUiNode.SetModifier, materialized);
            // Each row's flag argument is the boolean itself. Its slot moves into the row's fourth
            // slot (bits 10-12, 0x1c00): storageGranted from bits 4-6 by << 6, and
            // notificationsGranted from bits 7-9 by << 3.
            de.dalbevik.design.components.OnboardingKt.OnboardingStatusRow(
                Animations.folderIcon(),
                StringResources.resolve(composerImpl, R.string.onboarding_step_files),
                StringResources.resolve(
                    composerImpl,
                    storageGranted ?
                        R.string.onboarding_allowed : R.string.onboarding_not_allowed
                ),
                storageGranted,
                null,
                composerImpl,
                allDirty << 6 & 0x1c00,
                16
            );
            de.dalbevik.design.components.OnboardingKt.OnboardingStatusRow(
                Animations.bellIcon(),
                StringResources.resolve(composerImpl, R.string.onboarding_step_notifications),
                StringResources.resolve(
                    composerImpl,
                    notificationsGranted ?
                        R.string.onboarding_allowed : R.string.onboarding_off
                ),
                notificationsGranted,
                null,
                composerImpl,
                allDirty << 3 & 0x1c00,
                16
            );
            // 3072 is 3 << 10, which marks the literal false as static in the fourth slot.
            de.dalbevik.design.components.OnboardingKt.OnboardingStatusRow(
                Icons.palette(),
                StringResources.resolve(composerImpl, R.string.onboarding_step_appearance),
                appearanceSummary,
                false,
                null,
                composerImpl,
                3072,
                16
            );
            // end(true) closes the node group opened by startReusableNode.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope = new SummaryRecomposeBlock(settings, storageGranted, notificationsGranted,
                    changed, (byte) 2);
        }
    }

    /**
     * Replays OnboardingFlow with bit 0 of the original flags set, so dirty & 1 is 1 and the body
     * runs even if every parameter compares equal.
     */
    private static final Unit restartOnboardingFlow(BaseActivity activity, ThemeSettings settings, Action onFinished,
            int changed, Composer composer, int flags) {
        OnboardingFlow(activity, settings, onFinished, composer, ComposeUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit showOnboardingFlow(
        BaseActivity activity,
        ThemeSettings settings,
        Action onFinished,
        int changed,
        Composer composer,
        int flags
    ) {
        return restartOnboardingFlow(activity, settings, onFinished, changed, composer, flags);
    }

    /**
     * Same replay for Description, with bit 0 set to force its body.
     */
    private static final Unit restartDescription(String text, int changed, Composer composer, int flags) {
        Description(text, composer, ComposeUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit showDescription(String text, int changed, Composer composer, int flags) {
        return restartDescription(text, changed, composer, flags);
    }

    /**
     * Same replay for Summary, with bit 0 set to force its body.
     */
    private static final Unit restartSummary(ThemeSettings settings, boolean storageGranted,
            boolean notificationsGranted, int changed, Composer composer, int flags) {
        Summary(settings, storageGranted, notificationsGranted, composer, ComposeUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit showSummary(ThemeSettings settings, boolean storageGranted, boolean notificationsGranted,
            int changed, Composer composer, int flags) {
        return restartSummary(settings, storageGranted, notificationsGranted, changed, composer, flags);
    }

    /**
     * These public bridges are what the composable lambdas built in OnboardingFlow call; each one
     * only forwards its arguments.
     */
    public static Unit renderPreview(Step step, MutableState storageGranted, Composer composer, int changed) {
        return previewContent(step, storageGranted, composer, changed);
    }

    public static Unit renderButtons(Step step, Action onNext, BaseActivity activity,
            MutableState notificationsBlocked, Action onFinished, MutableState storageGranted,
            MutableState notificationsGranted, RowScope row, Composer composer, int changed) {
        return buttonsContent(step, onNext, activity, notificationsBlocked, onFinished, storageGranted,
                notificationsGranted, row, composer, changed);
    }

    public static Unit renderPage(Step step, String brandName, ThemeSettings settings, MutableState storageGranted,
            MutableState notificationsGranted, MutableState notificationsBlocked, ColumnScope column,
            Composer composer, int changed) {
        return pageContent(step, brandName, settings, storageGranted, notificationsGranted, notificationsBlocked,
                column, composer, changed);
    }
}
