/*
 * A single BodyBuilder that runs one of many small callbacks, chosen by the caseId byte. Each
 * constructor stores up to four captured objects, and invoke casts them to the types the chosen
 * branch expects. Some branches forward to a helper in another class, such as settings rows,
 * archive, backup, transfer, folder and vault code. The others run their logic in place: starting
 * a session, stepping tracked animations, summing packed sizes, binding an environment, settling a
 * drag offset, and closing an editor token. The meaning of each field depends entirely on caseId,
 * so a constructor and its branch must agree on which field holds what.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import de.dalbevik.design.components.SettingsGroupScope;
import de.dalbevik.design.settings.AppearanceSettingsKt;
import de.dalbevik.design.theme.ThemeSettings;
import de.dalbevik.design.theme.ThemeSettingsStore;
import de.dalbevik.needafile.archive.ArchiveFileSystem;
import de.dalbevik.needafile.archive.ExtractJob;
import de.dalbevik.needafile.backup.BackupDialogsKt;
import de.dalbevik.needafile.base.BaseActivity;
import de.dalbevik.needafile.files.FileOperations;
import de.dalbevik.needafile.files.FolderPickerKt;
import de.dalbevik.needafile.remote.TransferConnection;
import de.dalbevik.needafile.settings.Config;
import de.dalbevik.needafile.settings.SettingsPageKt;
import de.dalbevik.needafile.transfer.ResumableCopy;
import de.dalbevik.needafile.transfer.TransferControl;
import de.dalbevik.needafile.vault.VaultBiometrics;
import de.dalbevik.needafile.viewer.document.Sheet;
import de.dalbevik.needafile.viewer.document.TableContentKt;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Cipher;

public final class LambdaDispatcher implements BodyBuilder {
    /**
     * Selects the branch in invoke. Values 0 to 16 have their own case, and every other value
     * falls to the default branch.
     */
    public final byte caseId;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    /**
     * Builds case 13. The arguments are stored so that appearanceRows receives them back in the
     * same order as the constructor's parameters.
     */
    public LambdaDispatcher(BodyBuilder firstArg, ThemeSettings secondArg, BaseActivity fourthArg, Config thirdArg) {
        this.caseId = (byte) 13;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    @Override // unnamed.BodyBuilder
    public final Object invoke(Object input) {
        // Fields are copied to locals once. The counter i is used only by case 8's loop, and flag
        // keeps its default of true for case 16 when no close action is given.
        byte caseId = this.caseId;
        int i = 0;
        UnitValue unit = UnitValue.INSTANCE;
        boolean flag = true;
        Object fourthArg = this.fourthArg;
        Object thirdArg = this.thirdArg;
        Object firstArg = this.firstArg;
        Object secondArg = this.secondArg;
        switch (caseId) {
            case 0:
                return AppearanceSettingsKt.previewRow((ThemeSettings) secondArg, (ObservedState) firstArg, (LaunchScope) thirdArg, (ThemeSettingsStore) fourthArg, (SettingsGroupScope) input);
            case 1:
                return AppearanceSettingsKt.fontSettingsGroup((ThemeSettings) secondArg, (LaunchScope) thirdArg, (ThemeSettingsStore) fourthArg, (MutableValueHolder) firstArg, (SettingsGroupScope) input);
            case 2:
                return ArchiveFileSystem.resolveDownloadedFile((HashMap) secondArg, (ArchiveFileSystem) firstArg, (ObjectHolder) thirdArg, (IntHolder) fourthArg, (Integer) input);
            case 3:
                return BackupDialogsKt.ImportBackupFileOpened((Action) secondArg, (LaunchScope) thirdArg, (Context) firstArg, (MutableValueHolder) fourthArg, (Uri) input);
            case 4: {
                SessionHost host = (SessionHost) secondArg;
                SessionOwner owner = (SessionOwner) firstArg;
                SessionRequest request = (SessionRequest) thirdArg;
                SessionTarget target = (SessionTarget) fourthArg;
                SuspendScope coroutineScope = (SuspendScope) input;
                // A session is created only when the host reports ready. A ResultLambda is
                // returned in either case, so the caller cannot tell from the return value whether
                // a session started.
                if (host.isReady()) {
                    FrameClock choreographer = host.frameClock;
                    SessionConfig baseConfig = host.baseConfiguration;
                    SessionConfig requestConfiguration = host.requestConfiguration;
                    // sessionRef is captured by SessionLambda before it holds anything. It is
                    // filled only after start returns and the ActiveSession exists, so the lambda
                    // should not read it during start.
                    ObjectHolder sessionRef = new ObjectHolder();
                    SessionLambda sessionLambda = new SessionLambda(choreographer, baseConfig, sessionRef, (byte) 12);
                    SessionEngine instance = owner.engine;
                    instance.start(request, target, sessionLambda, requestConfiguration);
                    ActiveSession dispatchContext = new ActiveSession(owner, instance);
                    // The same ActiveSession is published to the owner, to the captured reference
                    // and to the host, so all three refer to one session.
                    owner.currentSession.set(dispatchContext);
                    sessionRef.value = dispatchContext;
                    host.session = dispatchContext;
                }
                return new ResultLambda((byte) 1);
            }
            case 5:
                return FileOperations.acceptPassword((FileOperations) secondArg, (List) firstArg, (List) thirdArg, (ExtractJob.Locked) fourthArg, (String) input);
            case 6:
                return FolderPickerKt.onCreateFolder((LaunchScope) thirdArg, (MutableValueHolder) secondArg, (BaseActivity) firstArg, (PickerState) fourthArg, (String) input);
            case 7: {
                ValueHolder frameOverride = (MutableValueHolder) secondArg;
                TrackedAnimations tracked = (TrackedAnimations) firstArg;
                FloatHolder frameMillis = (FloatHolder) fourthArg;
                LaunchScope scope = (LaunchScope) thirdArg;
                long frameTimeNanos = (Long) input;
                ValueHolder overrideValue = (ValueHolder) frameOverride.getValue();
                // If an override holder is present, its value replaces the frame time as the
                // target. The real frame time is still used when the timeline restarts.
                long targetFrameNanos = overrideValue != null ? ((Number) overrideValue.getValue()).longValue() : frameTimeNanos;
                long startTime = tracked.startTimeNanos;
                ItemList animations = tracked.animations;
                // Long.MIN_VALUE marks a timeline that has never started. A change in the duration
                // scale since the last frame also restarts it: the start time is reset and every
                // animation is flagged to re-take its offset.
                if (startTime == Long.MIN_VALUE || frameMillis.value != DurationScaleUtil.scaleOf(scope.scopeContext())) {
                    tracked.startTimeNanos = frameTimeNanos;
                    Object[] items = animations.items;
                    int count = animations.count;
                    for (int i3 = 0; i3 < count; i3++) {
                        ((TrackedAnimation) items[i3]).restart = true;
                    }
                    frameMillis.value = DurationScaleUtil.scaleOf(scope.scopeContext());
                }
                float scale = frameMillis.value;
                // With a scale of zero, every animation jumps straight to its spec's target value
                // and stays flagged for restart. The running state is not updated in this branch.
                if (scale == 0.0F) {
                    Object[] items2 = animations.items;
                    int count2 = animations.count;
                    for (int i5 = 0; i5 < count2; i5++) {
                        TrackedAnimation animation = (TrackedAnimation) items2[i5];
                        Object value = animation.spec.targetValue;
                        animation.value.setValue(value);
                        animation.restart = true;
                    }
                } else {
                    // Elapsed time is divided by the scale. For example, a target of 3,000,000 ns,
                    // a start of 1,000,000 ns and a scale of 0.5 give j2 = 4,000,000, so a larger
                    // scale slows animations down.
                    long j2 = (long) ((targetFrameNanos - tracked.startTimeNanos) / scale);
                    Object[] items3 = animations.items;
                    int count3 = animations.count;
                    boolean finished = true;
                    for (int i7 = 0; i7 < count3; i7++) {
                        TrackedAnimation animation = (TrackedAnimation) items3[i7];
                        boolean done = animation.finished;
                        if (!done) {
                            animation.controller.activeFlag.setValue(Boolean.FALSE);
                            // A restarted animation takes the current elapsed time as its offset,
                            // so its spec is sampled from zero again.
                            if (animation.restart) {
                                animation.restart = false;
                                animation.startOffset = j2;
                            }
                            Object valueFromNanos = animation.spec.valueAt(j2 - animation.startOffset);
                            animation.value.setValue(valueFromNanos);
                            done = animation.spec.isFinishedAt(j2 - animation.startOffset);
                            animation.finished = done;
                        }
                        if (!done) {
                            finished = false;
                        }
                    }
                    // running becomes true if at least one animation was unfinished after this
                    // frame, including any already marked finished earlier only when none remain.
                    tracked.running.setValue(Boolean.valueOf(!finished));
                }
                return unit;
            }
            case 8: {
                List totalWeight = (List) secondArg;
                IntHolder weightLeft = (IntHolder) firstArg;
                List placeables = (List) thirdArg;
                MeasureState measureScope = (MeasureState) fourthArg;
                MeasuredItem measurablePlaceable = (MeasuredItem) input;
                SizeList placeableAsResolved = measurablePlaceable.resolved;
                int placeableSize = 0;
                // A missing resolved list counts as zero entries, so the item contributes a size
                // of 0.
                int measuredWeight = placeableAsResolved != null ? placeableAsResolved.count() : 0;
                while (i < measuredWeight) {
                    LayoutAxis measurePolicy = measureScope.orientation;
                    SizeList measuredValue = measurablePlaceable.resolved;
                    long value2 = 0;
                    if (measurePolicy == LayoutAxis.Vertical) {
                        if (measuredValue != null) {
                            value2 = measuredValue.packedSizeAt(i);
                        }
                        // Each entry packs two 32-bit ints into a long. Vertical layouts add the
                        // low half and other orientations add the high half. For example, a packed
                        // value with high half 10 and low half 20 adds 20 when vertical and 10
                        // otherwise.
                        placeableSize += (int) (value2 & 4294967295L);
                    } else {
                        if (measuredValue != null) {
                            value2 = measuredValue.packedSizeAt(i);
                        }
                        placeableSize += (int) (value2 >> 32);
                    }
                    i++;
                }
                if (totalWeight != null) {
                    totalWeight.add(Integer.valueOf(placeableSize));
                }
                // The shared counter advances once per item, but it stops once it equals the
                // number of placeables.
                if (weightLeft.value != placeables.size()) {
                    weightLeft.value++;
                }
                return unit;
            }
            case 9: {
                BindingSlot slot = (BindingSlot) secondArg;
                HostConfig configuration = (HostConfig) firstArg;
                HostEnvironment environment = (HostEnvironment) thirdArg;
                ErrorCallback errorBlock = (ErrorCallback) fourthArg;
                SuspendScope coroutineScope2 = (SuspendScope) input;
                // The slot keeps the new binding until the returned ReleaseLambda is run.
                slot.binding = new EnvironmentBinding(configuration, environment, errorBlock);
                return new ReleaseLambda(slot, (byte) 9);
            }
            case 10: {
                FloatHolder offsetLimit = (FloatHolder) secondArg;
                DecayCalculator flingDecay = (DecayCalculator) firstArg;
                DensityScope density = (DensityScope) thirdArg;
                PositionCallback onSnappedPosition = (PositionCallback) fourthArg;
                AnimationHandle anchoredDraggableState = (AnimationHandle) input;
                // delta is how far the state's current value has moved past the last recorded
                // offset.
                float delta = ((Number) anchoredDraggableState.currentValue.getValue()).floatValue() - offsetLimit.value;
                if (!FloatChecks.isNegligible(delta)) {
                    // If the decay calculator does not consume almost all of delta, the animation
                    // is cancelled and the offset is left unchanged. Otherwise the offset catches
                    // up by delta.
                    if (!FloatChecks.isNegligible(delta - flingDecay.consume(density, delta))) {
                        anchoredDraggableState.cancelAnimation();
                        return unit;
                    }
                    offsetLimit.value += delta;
                }
                // Once the offset is settled, the callback decides from the new offset whether to
                // stop the animation.
                if (((Boolean) onSnappedPosition.invoke(Float.valueOf(offsetLimit.value))).booleanValue()) {
                    anchoredDraggableState.cancelAnimation();
                }
                return unit;
            }
            case 11:
                return ResumableCopy.Companion.downloadAll((List) secondArg, (File) firstArg, (TransferControl) thirdArg, (ResumableCopy) fourthArg, (TransferConnection) input);
            case 12:
                return ResumableCopy.Companion.uploadAll((String) secondArg, (List) firstArg, (TransferControl) thirdArg, (ResumableCopy) fourthArg, (TransferConnection) input);
            case 13:
                return SettingsPageKt.appearanceRows((BodyBuilder) firstArg, (ThemeSettings) secondArg, (Config) thirdArg, (BaseActivity) fourthArg, (SettingsGroupScope) input);
            case 14:
                return SettingsPageKt.moreSettingsRows((MutableValueHolder) secondArg, (MutableValueHolder) firstArg, (MutableValueHolder) thirdArg, (MutableValueHolder) fourthArg, (SettingsGroupScope) input);
            case 15:
                return TableContentKt.tableItems((List) secondArg, (String) firstArg, (Sheet) thirdArg, (List) fourthArg, (LazyListScope) input);
            case 16: {
                Action action = (Action) secondArg;
                Action close = (Action) firstArg;
                EditorSession editorInstance = (EditorSession) thirdArg;
                TextChunk chunk = (TextChunk) fourthArg;
                CloseableToken token = (CloseableToken) input;
                // The action always runs first. A null close action counts as true, so the token
                // is closed. The chunk is committed even when the token stays open.
                action.invoke();
                if (close != null) {
                    flag = ((Boolean) close.invoke()).booleanValue();
                }
                if (flag) {
                    token.close();
                }
                editorInstance.commit(chunk);
                return unit;
            }
            default:
                // Reached for caseId 17 and above, as well as any negative value, since no other
                // case matches.
                return VaultBiometrics.encryptAndStore((String) secondArg, (Activity) firstArg, (String) thirdArg, (BodyBuilder) fourthArg, (Cipher) input);
        }
    }

    /**
     * Builds case 6, putting scope in thirdArg, state in secondArg, activity in firstArg and
     * pickerState in fourthArg.
     */
    public LambdaDispatcher(LaunchScope scope, MutableValueHolder state, BaseActivity activity, PickerState pickerState) {
        this.caseId = (byte) 6;
        this.thirdArg = scope;
        this.secondArg = state;
        this.firstArg = activity;
        this.fourthArg = pickerState;
    }

    /**
     * Generic constructor for any case. The first parameter goes into the secondArg field and the
     * second into firstArg, matching how invoke passes secondArg as the leading argument in most
     * branches.
     */
    public LambdaDispatcher(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, byte caseId) {
        this.caseId = caseId;
        this.secondArg = firstArg;
        this.firstArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    public LambdaDispatcher(Action action, LaunchScope scope, Context context, MutableValueHolder state) {
        this.caseId = (byte) 3;
        this.secondArg = action;
        this.thirdArg = scope;
        this.firstArg = context;
        this.fourthArg = state;
    }

    /**
     * Builds case 8: sizes collects the per-item totals, and remaining is the counter capped at
     * the size of items.
     */
    public LambdaDispatcher(ArrayList sizes, IntHolder remaining, List items, int index, MeasureState measureState) {
        this.caseId = (byte) 8;
        this.secondArg = sizes;
        this.firstArg = remaining;
        this.thirdArg = items;
        this.fourthArg = measureState;
    }

    /**
     * Builds case 7. frameMillis holds the duration scale seen on the last restart, not a time in
     * milliseconds.
     */
    public LambdaDispatcher(MutableValueHolder frameOverride, TrackedAnimations tracked, FloatHolder frameMillis, LaunchScope scope) {
        this.caseId = (byte) 7;
        this.secondArg = frameOverride;
        this.firstArg = tracked;
        this.fourthArg = frameMillis;
        this.thirdArg = scope;
    }

    /**
     * Builds case 1. The theme settings go first when fontSettingsGroup is called, and the state
     * holder goes last before the scope.
     */
    public LambdaDispatcher(MutableValueHolder state, ThemeSettings themeSettings, LaunchScope scope, ThemeSettingsStore themeSettingsStore) {
        this.caseId = (byte) 1;
        this.secondArg = themeSettings;
        this.thirdArg = scope;
        this.fourthArg = themeSettingsStore;
        this.firstArg = state;
    }
}
