/*
 * Packs many one-argument callbacks into one class: a kind byte chosen at construction and up to
 * four captured values. invoke casts these values to the types the selected branch needs and
 * combines them with the call's argument. Most kinds forward to a screen or service helper, while
 * a few carry their own logic for animation frames, grid line sizes, scroll consumption, document
 * loading and vault session teardown. Each constructor stores its parameters in different slots,
 * so the slot a caller fills must match the cast in that kind's branch, or invoke fails with
 * ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import de.dalbevik.design.components.SettingsGroupScope;
import de.dalbevik.design.settings.AppearanceSettingsKt;
import de.dalbevik.design.theme.ThemeSettings;
import de.dalbevik.design.theme.ThemeSettingsStore;
import de.dalbevik.needafile.about.AboutActivityKt;
import de.dalbevik.needafile.about.AboutLogoState;
import de.dalbevik.needafile.archive.ArchiveFileSystem;
import de.dalbevik.needafile.archive.ExtractJob;
import de.dalbevik.needafile.backup.BackupDialogsKt;
import de.dalbevik.needafile.base.BaseActivity;
import de.dalbevik.needafile.files.FileOperations;
import de.dalbevik.needafile.files.FolderPickerKt;
import de.dalbevik.needafile.home.HomeActivity;
import de.dalbevik.needafile.home.HomeScreenKt;
import de.dalbevik.needafile.remote.RemoteServer;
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
import java.util.Map;

import javax.crypto.Cipher;

public final class CapturedLambda implements UnaryCallback {

    /**
     * Picks the branch in invoke. Any value without its own case, including 20 and above, reaches
     * the vault biometrics default.
     */
    public final byte kind;

    public final Object firstArg;

    public final Object secondArg;

    public final Object thirdArg;

    public final Object fourthArg;

    /**
     * Fixes kind 8, whose branch reads first as the TaskScope, second as the activity, third as
     * the state holder and fourth as the dialog state.
     */
    public CapturedLambda(TaskScope first, StateHolder third, BaseActivity second, DialogState fourth) {
        this.kind = 8;
        this.firstArg = first;
        this.thirdArg = third;
        this.secondArg = second;
        this.fourthArg = fourth;
    }

    /**
     * Takes the kind explicitly and puts the state holder in the third slot, even though it comes
     * ahead of the other captured values in the parameter list.
     */
    public CapturedLambda(byte index, StateHolder state, Object first, Object second, Object fourth) {
        this.kind = index;
        this.thirdArg = state;
        this.firstArg = first;
        this.secondArg = second;
        this.fourthArg = fourth;
    }

    /**
     * Fixes kind 16, whose branch passes the slots on in the order first, third, fourth, second.
     */
    public CapturedLambda(UnaryCallback first, ThemeSettings third, BaseActivity second, Config fourth) {
        this.kind = 16;
        this.firstArg = first;
        this.thirdArg = third;
        this.fourthArg = fourth;
        this.secondArg = second;
    }

    /**
     * Here the kind byte comes last, and the state holder again goes to the third slot.
     */
    public CapturedLambda(Object first, TaskScope second, Object fourth, StateHolder state, byte index) {
        this.kind = index;
        this.firstArg = first;
        this.secondArg = second;
        this.fourthArg = fourth;
        this.thirdArg = state;
    }

    public CapturedLambda(Object first, Object second, Object third, Object fourth, byte index) {
        this.kind = index;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
        this.fourthArg = fourth;
    }

    /**
     * Fixes kind 11, whose grid branch reads the collecting list, the index counter, the item list
     * and the grid state from these slots.
     */
    public CapturedLambda(ArrayList first, IntBox second, List third, int count, GridState fourth) {
        this.kind = 11;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
        this.fourthArg = fourth;
    }

    @Override
    public final Object invoke(Object argument) {
        byte index = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        Object fourth = this.fourthArg;
        Object third = this.thirdArg;
        Object second = this.secondArg;
        Object first = this.firstArg;
        switch (index) {
            case 0:
                return AboutActivityKt.logoItem((AboutLogoState) first, (BaseActivity) second, (StateHolder) third, (Map) fourth, (ListContentScope) argument);
            case 1:
                AnimatedValue animatedValue = (AnimatedValue) first;
                AnimationTarget target = (AnimationTarget) second;
                UnaryCallback onUpdate = (UnaryCallback) third;
                BooleanBox changed = (BooleanBox) fourth;
                AnimationFrame frame = (AnimationFrame) argument;
                // Case 1 first copies the frame into the animated value's internal state, then
                // checks whether the frame's value survives clampValue.
                EditUtils.syncState(frame, animatedValue.internalState);
                ObservableValue stateObject = frame.value;
                Object clamped = animatedValue.clampValue(stateObject.getValue());
                // When clamping changed the value, the clamped value is written to both the
                // internal state and the target. The optional listener is then told, the running
                // animation is cancelled and the caller's flag is raised. Otherwise only the
                // listener is told.
                if (!ObjectEquality.areEqual(clamped, stateObject.getValue())) {
                    animatedValue.internalState.valueState.setValue(clamped);
                    target.valueState.setValue(clamped);
                    if (onUpdate != null) {
                        onUpdate.invoke(animatedValue);
                    }
                    frame.cancelAnimation();
                    changed.value = true;
                } else {
                    if (onUpdate != null) {
                        onUpdate.invoke(animatedValue);
                    }
                }
                return unitValue;
            case 2:
                return AppearanceSettingsKt.themeModeRows((ThemeSettings) first, (SelectionState) second, (TaskScope) third, (ThemeSettingsStore) fourth, (SettingsGroupScope) argument);
            case 3:
                return AppearanceSettingsKt.accentRows((ThemeSettings) first, (TaskScope) second, (ThemeSettingsStore) fourth, (StateHolder) third, (SettingsGroupScope) argument);
            case 4:
                return ArchiveFileSystem.addEntry((HashMap) first, (ArchiveFileSystem) second, (ObjectBox) third, (IntBox) fourth, (Integer) argument);
            case 5:
                return BackupDialogsKt.onBackupTargetPicked((UnitCallback) first, (TaskScope) second, (Context) fourth, (StateHolder) third, (Uri) argument);
            case 6:
                LoaderRequest book = (LoaderRequest) first;
                LoaderRegistry bookViewModel = (LoaderRegistry) second;
                DocumentRef bookRef = (DocumentRef) third;
                LoadOptions readerOptions = (LoadOptions) fourth;
                DisposableScope scope = (DisposableScope) argument;
                // A request that should not open returns the same DisposableResult without
                // starting a load.
                if (!book.shouldOpen()) {
                    return new DisposableResult((byte) 1);
                }
                ContentSource source = book.source;
                LoadCallback onClose = book.closeCallback;
                LoadCallback createFont = book.fontCallback;
                // The box handed to the load task is filled only after open returns. The same
                // handle is also stored as the registry's active handle and on the request.
                ObjectBox session = new ObjectBox();
                LoadTask renderer = new LoadTask(source, onClose, session, (byte) 17);
                LoadEngine openBook = bookViewModel.engine;
                openBook.open(bookRef, readerOptions, renderer, createFont);
                LoadHandle loadHandle = new LoadHandle(bookViewModel, openBook);
                bookViewModel.activeHandle.set(loadHandle);
                session.value = loadHandle;
                book.handle = loadHandle;
                return new DisposableResult((byte) 1);
            case 7:
                return FileOperations.retryPasswordPrompt((FileOperations) first, (List) second, (List) third, (ExtractJob.Locked) fourth, (String) argument);
            case 8:
                return FolderPickerKt.createFolder((TaskScope) first, (StateHolder) third, (BaseActivity) second, (DialogState) fourth, (String) argument);
            case 9:
                return HomeScreenKt.connectServer((HomeActivity) first, (RemoteServer) second, (StateHolder) third, (DialogState) fourth, (String) argument);
            case 10:
                TransitionClock animatable = (TransitionClock) first;
                FloatBox phase = (FloatBox) second;
                ReadableState playTimeNanosState = (StateHolder) third;
                TaskScope infiniteRepeatable = (TaskScope) fourth;
                long frameMillis = (Long) argument;
                // An optional override clock in the holder supplies the time when present;
                // otherwise the frame time is used.
                ReadableState playTimeNanos = (ReadableState) playTimeNanosState.getValue();
                long longValue = playTimeNanos != null ? ((Number) playTimeNanos.getValue()).longValue() : frameMillis;
                // A start time of Long.MIN_VALUE means the clock has not run yet. That, or a
                // change of duration scale, restarts the clock at this frame's time and flags
                // every animation to take a new start offset.
                if (animatable.startTimeNanos == Long.MIN_VALUE || phase.value != EditUtils.durationScale(infiniteRepeatable.context())) {
                    animatable.startTimeNanos = frameMillis;
                    ItemList animations = animatable.animations;
                    Object[] items = animations.content;
                    int length = animations.size;
                    int i = 0;
                    while (i < length) {
                        ((TransitionAnimation) items[i]).needsReset = true;
                        i++;
                    }
                    phase.value = EditUtils.durationScale(infiniteRepeatable.context());
                }
                float scale = phase.value;
                // A scale of zero snaps every animation to its initial value and leaves
                // runningState untouched.
                if (scale == 0.0f) {
                    ItemList animations2 = animatable.animations;
                    Object[] items2 = animations2.content;
                    int length2 = animations2.size;
                    int i2 = 0;
                    while (i2 < length2) {
                        TransitionAnimation animation = (TransitionAnimation) items2[i2];
                        Object initial = animation.spec.initialValue;
                        animation.valueState.setValue(initial);
                        animation.needsReset = true;
                        i2++;
                    }
                } else {
                    // Elapsed time is divided by the scale. With start 1,000,000, time 3,000,000
                    // and scale 2.0, the scaled time is 1,000,000. An animation reset on this
                    // frame takes that as its offset, so at time 5,000,000 its play time is
                    // 2,000,000 minus 1,000,000, or 1,000,000.
                    long scaledTime = (long) ((longValue - animatable.startTimeNanos) / scale);
                    ItemList animations3 = animatable.animations;
                    Object[] items3 = animations3.content;
                    int length3 = animations3.size;
                    boolean allFinished = true;
                    int i3 = 0;
                    while (i3 < length3) {
                        TransitionAnimation animation2 = (TransitionAnimation) items3[i3];
                        boolean finished = animation2.finished;
                        if (!finished) {
                            // Each unfinished animation clears its owner's pending flag, takes its
                            // value at the play time and records whether it has finished. Finished
                            // ones are skipped, and runningState stays true while any remain
                            // unfinished.
                            animation2.owner.pendingState.setValue(Boolean.FALSE);
                            if (animation2.needsReset) {
                                animation2.needsReset = false;
                                animation2.startOffset = scaledTime;
                            }
                            long playTime = scaledTime - animation2.startOffset;
                            Object current = animation2.spec.valueAt(playTime);
                            animation2.valueState.setValue(current);
                            finished = animation2.spec.isFinishedAt(playTime);
                            animation2.finished = finished;
                        }
                        if (!finished) {
                            allFinished = false;
                        }
                        i3++;
                    }
                    animatable.runningState.setValue(Boolean.valueOf(!allFinished));
                    return unitValue;
                }
                return unitValue;
            case 11:
                List list = (List) first;
                IntBox itemIndex = (IntBox) second;
                List lazyListItemInfo = (List) third;
                GridState gridState = (GridState) fourth;
                GridLayoutInfo gridMeasureResult = (GridLayoutInfo) argument;
                LineSizes lines = gridMeasureResult.lineInfo;
                // A missing lineInfo counts as zero lines, so a total of 0 is still appended.
                int count = lines != null ? lines.count() : 0;
                int total = 0;
                for (int line = 0; line < count; line++) {
                    LayoutOrientation orientation = gridState.orientation;
                    LineSizes lineSizes = gridMeasureResult.lineInfo;
                    // Each line size is a packed long. The low 32 bits are summed for vertical
                    // orientation and the high 32 bits otherwise, so 0x00000064000000C8 adds 200
                    // vertically and 100 horizontally.
                    total = (int) ((orientation == LayoutOrientation.Vertical ? 4294967295L & (lineSizes != null ? lineSizes.sizeAt(line) : 0L) : (lineSizes != null ? lineSizes.sizeAt(line) : 0L) >> 32)) + total;
                }
                if (list != null) {
                    list.add(Integer.valueOf(total));
                }
                // The counter advances by one per call and stops once it equals the size of the
                // item list.
                if (itemIndex.value != lazyListItemInfo.size()) {
                    itemIndex.value++;
                }
                return unitValue;
            case 12:
                PlacementController player = (PlacementController) first;
                AnchorBounds fixedAt = (AnchorBounds) second;
                WindowMetrics windowMetrics = (WindowMetrics) third;
                PositionProvider positionProvider = (PositionProvider) fourth;
                DisposableScope it = (DisposableScope) argument;
                // Stores the anchor, window metrics and position provider as the controller's
                // placement, then returns the dispose action bound to that controller.
                player.placement = new Placement(fixedAt, windowMetrics, positionProvider);
                return new DisposeAction(player, (byte) 9);
            case 13:
                FloatBox valueHolder = (FloatBox) first;
                ScrollConsumer animationSpec = (ScrollConsumer) second;
                ScrollTarget scrollTarget = (ScrollTarget) third;
                StopCondition decay = (StopCondition) fourth;
                AnimationFrame scrollFrame = (AnimationFrame) argument;
                // The delta is how far the frame's value has moved past the amount already applied
                // in valueHolder.
                float floatValue = ((Number) scrollFrame.value.getValue()).floatValue() - valueHolder.value;
                if (!FloatChecks.isNegligible(floatValue)) {
                    // If the consumer leaves a remainder that isNegligible rejects, the animation
                    // is cancelled and valueHolder keeps its old value; otherwise the full delta
                    // is added. For example, consuming 3 of a delta of 4 leaves such a remainder
                    // of 1.
                    if (!FloatChecks.isNegligible(floatValue - animationSpec.consume(scrollTarget, floatValue))) {
                        scrollFrame.cancelAnimation();
                        return unitValue;
                    }
                    valueHolder.value += floatValue;
                }
                // After each accepted step the stop condition sees the accumulated value and may
                // end the animation.
                if (((Boolean) decay.invoke(Float.valueOf(valueHolder.value))).booleanValue()) {
                    scrollFrame.cancelAnimation();
                }
                return unitValue;
            case 14:
                return ResumableCopy.Companion.downloadAll((List) first, (File) second, (TransferControl) third, (ResumableCopy) fourth, (TransferConnection) argument);
            case 15:
                return ResumableCopy.Companion.uploadAll((String) first, (List) second, (TransferControl) third, (ResumableCopy) fourth, (TransferConnection) argument);
            case 16:
                return SettingsPageKt.appearanceRows((UnaryCallback) first, (ThemeSettings) third, (Config) fourth, (BaseActivity) second, (SettingsGroupScope) argument);
            case 17:
                // Here the third slot is passed first, ahead of the first, second and fourth
                // slots.
                return SettingsPageKt.moreSettingsRows((StateHolder) third, (StateHolder) first, (StateHolder) second, (StateHolder) fourth, (SettingsGroupScope) argument);
            case 18:
                return TableContentKt.sheetRows((List) first, (String) second, (Sheet) third, (List) fourth, (ListContentScope) argument);
            case 19:
                UnitCallback onAutoLock = (UnitCallback) first;
                UnitCallback shouldClose = (UnitCallback) second;
                VaultSession vaultSession = (VaultSession) third;
                SessionListener sessionListener = (SessionListener) fourth;
                LockableResource autoCloseable = (LockableResource) argument;
                // The lock callback always runs first. The resource is closed when shouldClose is
                // null or returns true, and the listener is then removed from the session.
                onAutoLock.invoke();
                if ((shouldClose != null ? (Boolean) shouldClose.invoke() : Boolean.TRUE).booleanValue()) {
                    autoCloseable.close();
                }
                vaultSession.removeListener(sessionListener);
                return unitValue;
            default:
                return VaultBiometrics.onCipherReady((String) first, (Activity) second, (String) third, (UnaryCallback) fourth, (Cipher) argument);
        }
    }
}
